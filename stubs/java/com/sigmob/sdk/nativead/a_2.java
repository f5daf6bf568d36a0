/* Stand-in for a Sigmob SDK native-ad loader (obfuscated internal; no behaviour). */
package com.sigmob.sdk.nativead;

import android.content.Context;

import com.sigmob.sdk.base.models.rtb.BidResponse;

public class a_2 {
    public static void c(a_2 loader, BidResponse response, Context context) {
    }
}
