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
}
