/* Stand-in for the ad SDK's ugeno template engine colour parser (no behaviour). */
package com.bytedance.adsdk.ugeno.util;

import android.graphics.Color;

public class ColorUtils {
    public static int parseColor(String value) {
        return Color.parseColor(value);
    }
}
