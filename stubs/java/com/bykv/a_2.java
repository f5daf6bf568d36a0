/* Stand-in for the download SDK's disk-space handler (obfuscated com.bykv.a_2; no behaviour): a, its download id. */
package com.bykv;

public class a_2 {
    public int a;
}
