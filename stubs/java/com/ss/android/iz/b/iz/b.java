/* Stand-in for the download SDK's native download model (obfuscated com.ss.android.iz.b.iz.b; no behaviour): an a_2 that may
   not open the app from the background; j, the install extra that InstallOptimiseHandler hands to the download record. */
package com.ss.android.iz.b.iz;

public class b implements a_2 {
    /** The download model the ad model carries (a com.ss.android.iz.b.b.d), its event config and its controller. */
    public com.ss.android.b.b.qp.e b;
    public com.ss.android.b.b.qp.c c;
    public com.ss.android.b.b.qp.b d;
    /** Whether the app was installed at the start, and the start and pause times. */
    public boolean C;
    public long S;
    public long T;

    public b() {
    }

    public b(com.ss.android.b.b.qp.e model, com.ss.android.b.b.qp.c config, com.ss.android.b.b.qp.b controller, int downloadId) {
        this.b = model;
        this.c = config;
        this.d = controller;
        this.s_2 = downloadId;
    }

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
