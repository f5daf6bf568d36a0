package com.ss.android.downloadlib;

/**
 * Holds two constant values; the code shown does not read them.
 */
public abstract class w {
    public static final int a = 1;
    public static final int b = 108000048;
}
