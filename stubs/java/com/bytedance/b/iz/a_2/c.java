/* Stand-in for the npth crash SDK's global holder (obfuscated com.bytedance.b.iz.a_2.c): g() readies it before an upload (no behaviour). */
package com.bytedance.b.iz.a_2;

public class c {
    public static void g() {
    }
}
