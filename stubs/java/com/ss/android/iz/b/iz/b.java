/* Stand-in for the download SDK's native download model (obfuscated com.ss.android.iz.b.iz.b; no behaviour): an a_2 that may
   not open the app from the background; j, the install extra that InstallOptimiseHandler hands to the download record. */
package com.ss.android.iz.b.iz;

public class b implements a_2 {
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
    public String j;
    public boolean invokeFromBackground;

    @Override
    public boolean yk() {
        return invokeFromBackground;
    }
    /** The pause time, and whether the ad's download may wait for Wi-Fi. */
    public long W;
    public boolean F;
}
