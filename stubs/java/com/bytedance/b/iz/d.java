/*
 * Stand-in for com.bytedance.b.iz.d, an obfuscated ad-SDK helper that can't be had: the screen density
 * values MainActivity stores, and o(mode, pattern), which hands the IR pulse pattern on unchanged.
 */
package com.bytedance.b.iz;

public class d {
    public static float e;
    public static float d_3;

    public static int[] o(int mode, int[] pattern) {
        return pattern == null ? new int[0] : pattern.clone();
    }
}
