/* Stand-in for the download SDK's native download model (obfuscated com.ss.android.iz.b.iz.b; no behaviour). */
package com.ss.android.iz.b.iz;

public class b {
    /** The download model the ad model carries (a com.ss.android.iz.b.b.d). */
    public Object b;
    public String e;
    public boolean d0;
    public boolean a0;
    public long i0;
    public long a;
    public String g;
    public int s_2;
    public int Q;
}
