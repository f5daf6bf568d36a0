/*
 * Empty holder class that declares no mipmap constants or methods.
 */
package com.galtatec.baseutils;

public final class R$mipmap {
}
