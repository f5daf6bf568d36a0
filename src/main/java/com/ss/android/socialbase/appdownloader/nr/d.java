package com.ss.android.socialbase.appdownloader.nr;

/**
 * Kind 7: holds the MainActivity for the interstitial-ad callbacks (InterstitialAdAdapter reads b_4).
 */
public final class d {
    public final Object b_4;
    public final int kind;

    public d(Object target, int kind) {
        this.b_4 = target;
        this.kind = kind;
    }
}
