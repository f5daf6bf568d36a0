/* Stand-in for the download SDK's Wi-Fi reserve record (obfuscated com.bykv.b.b.b.b.e): download id, whether the pause
   was cancelled, the ad model and the pause handler. */
package com.bykv.b.b.b.b;

public class e {
    public int a;
    public boolean b;
    public Object c;
    public Object d;
}
