/* Stand-in for the npth crash SDK's global holder (obfuscated com.bytedance.b.iz.a_2.c): g() readies it before an upload (no behaviour). */
package com.bytedance.b.iz.a_2;

public class c {
    /** The common-parameters source (a com.bytedance.b.iz.e), when the host set one. */
    public static Object b;

    public static void g() {
    }
}
