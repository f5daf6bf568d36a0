/* Stand-in for the download SDK's download options (obfuscated com.ss.android.iz.b.b.a_2): flags h, j, k, l, m and n. */
package com.ss.android.iz.b.b;

public class a_2 {
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public Object n;
}
