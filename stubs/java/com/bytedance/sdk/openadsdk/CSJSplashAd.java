// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.CSJSplashAd: a placeholder splash view
// that reports its show when attached, a click (and a click-through close, type 3) when tapped, and closes with
// type 2 (countdown over) after TTAdNative.PLAY_MILLIS.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public class CSJSplashAd {
    private final MediationSplashManager mediationManager;
    private final View splashView;
    private SplashAdListener listener;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context, AdSlot slot) {
        mediationManager = new MediationSplashManager(slot);
        splashView = TTAdNative.placeholderView(context, slot, () -> {
            if (listener != null) listener.onSplashAdShow(this);
            TTAdNative.MAIN.postDelayed(() -> close(2), TTAdNative.PLAY_MILLIS);
        }, () -> {
            if (listener != null) listener.onSplashAdClick(this);
            close(3);
        });
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }
}
