/* Stand-in for the ad SDK's plugin helper com.bytedance.sdk.openadsdk.api.plugin.PluginHelper (called members only). */
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public class PluginHelper {
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
