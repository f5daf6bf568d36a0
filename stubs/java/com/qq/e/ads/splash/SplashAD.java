/* Stand-in for the GDT ad SDK's splash ad (obfuscated ad-SDK internal, no behaviour). */
package com.qq.e.ads.splash;

import android.graphics.Bitmap;

import com.qq.e.ads.LiteAbstractAD;

public class SplashAD extends LiteAbstractAD {
    public void zoomOutAnimationFinish() {
    }

    public Bitmap getZoomOutBitmap() {
        return null;
    }
}
