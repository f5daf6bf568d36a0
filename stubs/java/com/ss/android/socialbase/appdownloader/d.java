/* Stand-in for the download SDK's download task builder (obfuscated socialbase.appdownloader.d): the context and URL it was
   made with, and the fields the start handler sets (defaults). */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class d {
    public final Context context;
    public final String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public List<com.ss.android.socialbase.downloader.l.nr> g;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    public String l_3;
    public String m;
    public boolean n;
    public String q;
    public boolean r;
    public String s;
    public int u;
    public int v;
    public boolean w;
    public String x;
    public boolean y;
    public boolean z;
    public boolean A;
    public boolean B;
    public int D;
    public int E;
    public boolean F;
    public boolean G;
    public com.bykv.a_2 H;
    public boolean I;
    public JSONObject J;
    public String K;
    public int M;
    public int N;
    public boolean O;
    public boolean P;
    public String Q;
    public boolean S;
    public final List<com.ss.android.downloadlib.qp.d> interceptors = new ArrayList<>();

    public d(Context context, String url) {
        this.context = context;
        this.b = url;
    }

    public Context getContext() {
        return context;
    }

    /** Adds a download interceptor. */
    public void a(com.ss.android.downloadlib.qp.d interceptor) {
        interceptors.add(interceptor);
    }
}
