/*
 * Empty holder class that declares no id constants or methods.
 */
package com.galtatec.baseutils;

public final class R$id {
}
