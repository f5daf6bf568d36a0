/*
 * Stand-in for com.bumptech.glide.g, an obfuscated supertype (not in the served Glide) that d.kt's
 * class d names; nothing is called on it.
 */
package com.bumptech.glide;

public interface g {
}
