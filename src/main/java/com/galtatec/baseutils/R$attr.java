/*
 * Empty holder class that declares no attribute constants or methods.
 */
package com.galtatec.baseutils;

public final class R$attr {
}
