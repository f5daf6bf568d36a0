/* Stand-in for the live-metrics "enter from" value of the ad SDK (obfuscated): a() gives its text. */
package com.bytedance.android.metrics;

public class a {
    public String value;

    public String a() {
        return value;
    }
}
