/*
 * Empty holder class that declares no style constants or methods.
 */
package com.galtatec.baseutils;

public final class R$style {
}
