/*
 * Empty final class in the app package, with no xml members.
 */
package com.ixvavik.rc;

public final class R$xml {}
