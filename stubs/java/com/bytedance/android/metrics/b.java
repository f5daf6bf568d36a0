/* Stand-in for the live-metrics enter method of the ad SDK (obfuscated enum). */
package com.bytedance.android.metrics;

public enum b {
    CLICK, DRAW
}
