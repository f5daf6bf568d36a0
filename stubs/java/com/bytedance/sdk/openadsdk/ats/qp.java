/* Stand-in for the ad SDK's preferences helper (obfuscated openadsdk.ats.qp): b(context, name, mode) is the named SharedPreferences. */
package com.bytedance.sdk.openadsdk.ats;

import android.content.Context;
import android.content.SharedPreferences;

public class qp {
    public static SharedPreferences b(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
