/*
 * Empty holder class that declares no color constants or methods.
 */
package com.galtatec.baseutils;

public final class R$color {
}
