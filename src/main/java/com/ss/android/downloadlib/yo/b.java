/*
 * Pairs a target with a kind tag; c() casts b_4 to qp.g and calls its b(), so c() may only be
 * called on an instance whose b_4 has that type, or it throws ClassCastException.
 */
package com.ss.android.downloadlib.yo;

/**
 * Kind 6: holds the MainActivity for the splash-ad callbacks (SplashAdAdapter reads b_4).
 */
public final class b {
    public final Object b_4;
    public final int kind;

    public b(Object target, int kind) {
        this.b_4 = target;
        this.kind = kind;
    }

    /** Kind 8: the install chain's finish action; b_4 is the chain's continuation, handed on here. */
    public final void c() {
        ((com.ss.android.socialbase.appdownloader.qp.g) b_4).b();
    }
}
