/* Stand-in for an OMID switch map (obfuscated utils.a_2): a, case numbers by device category ordinal (none set). */
package com.iab.omid.library.mmadbridge.utils;

public class a_2 {
    public static final int[] a = new int[3];
}
