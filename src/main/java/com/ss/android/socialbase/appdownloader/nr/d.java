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
        if (iconLoader == null) {
            iconLoader = new d(new c(), 0);
        }
        return iconLoader;
    }

    public d(Object target, int kind) {
        this.b_4 = target;
        this.kind = kind;
    }
}
