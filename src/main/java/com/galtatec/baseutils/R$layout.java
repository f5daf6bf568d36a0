/*
 * Empty holder class that declares no layout constants or methods.
 */
package com.galtatec.baseutils;

public final class R$layout {
}
