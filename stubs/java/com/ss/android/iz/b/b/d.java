/* Stand-in for the download SDK's download model (obfuscated com.ss.android.iz.b.b.d): k is the key of its controller (its
   download URL); the other fields are the model's settings as the start handler reads them (defaults). */
package com.ss.android.iz.b.b;

import java.util.Map;

import org.json.JSONObject;

public class d implements com.ss.android.b.b.qp.e {
    public String k;
    public long a;
    public boolean c;
    public int d;
    public String e;
    public String f;
    public String g;
    public String l;
    public String m;
    public String n;
    public String o;
    public Map<String, String> p;
    public boolean q;
    public boolean r;
    public boolean s;
    public boolean t;
    public JSONObject u;
    public String v;
    public String w;
    public boolean x;
    public boolean B;
    public boolean C;
    public boolean D;
    public String E;
    public int F;
    public String G;
    public boolean H;
    public boolean I;
    public String K;
}
