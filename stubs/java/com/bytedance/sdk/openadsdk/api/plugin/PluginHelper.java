// Stand-in for the Pangle ad SDK's plugin helper (com.bytedance.sdk.openadsdk.api.plugin.PluginHelper):
// only the shared-preferences lookup NpthHelper calls, handed on to the context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

public final class PluginHelper {
    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
