/* Stand-in for a Sigmob SDK video-ad class (obfuscated com.sigmob.sdk.videoAd.m): d0 hands it a cover bitmap; no behaviour. */
package com.sigmob.sdk.videoAd;

import android.graphics.Bitmap;

public class m {
    public static void d0(m videoAd, Bitmap bitmap) {
    }
}
