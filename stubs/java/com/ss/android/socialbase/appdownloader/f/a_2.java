/* Stand-in for the download SDK's market-feature check (obfuscated socialbase.appdownloader.f.a_2): c(settings, context, market)
   answers whether the market app supports the jump (no behaviour: false). */
package com.ss.android.socialbase.appdownloader.f;

import android.content.Context;

import org.json.JSONObject;

public class a_2 {
    /** Whether an install plan applies on this device (no: false). */
    public static boolean b(JSONObject plan) {
        return false;
    }

    public static boolean c(JSONObject settings, Context context, String market) {
        return false;
    }
}
