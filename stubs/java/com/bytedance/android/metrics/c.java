/* Stand-in for a live-metrics event of the ad SDK (obfuscated com.bytedance.android.metrics.c): its fields. */
package com.bytedance.android.metrics;

public class c {
    public long a;
    public String b;
    public String c;
    public a d;
    public b e;
    public int f;
    public long g;
}
