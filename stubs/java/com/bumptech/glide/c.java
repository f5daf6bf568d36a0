/* Stand-in for an obfuscated ad/download-SDK helper named com.bumptech.glide.c (not in the served Glide): r() is its ROM
   check, false here. */
package com.bumptech.glide;

public class c {
    public static boolean r() {
        return false;
    }
}
