/*
 * Empty holder class that declares no drawable constants or methods.
 */
package com.galtatec.baseutils;

public final class R$drawable {
}
