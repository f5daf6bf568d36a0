/*
 * Holds a target and a kind tag. b() lazily creates one shared instance wrapping a new c with kind
 * 0, under the class lock. c() casts b_4 to yo.b and calls its c(), which in turn calls b() on the
 * qp.g held there, so it requires b_4 to be a yo.b.
 */
package com.ss.android.socialbase.appdownloader.nr;

/**
 * Kind 7: holds the MainActivity for the interstitial-ad callbacks (InterstitialAdAdapter reads b_4).
 */
public final class d {
    public final Object b_4;
    public final int kind;

    private static d iconLoader;

    /** The download SDK's notification icon loader (b_4 holds its icon cache). */
    public static synchronized d b() {
        // Checked under the synchronized class lock, so concurrent first calls share one instance.
        if (iconLoader == null) {
            iconLoader = new d(new c(), 0);
        }
        return iconLoader;
    }

    public d(Object target, int kind) {
        this.b_4 = target;
        this.kind = kind;
    }

    /** Kind 9: the optimised install's callback; b_4 is the install chain's finish action, run here. */
    public final void c() {
        ((com.ss.android.downloadlib.yo.b) b_4).c();
    }
}
