// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTFeedAd (a feed ad, always an express
// one here): render() reports render success on the main looper; its placeholder view reports show when attached
// and a click when tapped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTFeedAd implements TTNativeAd {
    private final MediationNativeManager mediationManager;
    private final View view;
    private MediationExpressRenderListener listener;

    TTFeedAd(Context context, AdSlot slot) {
        mediationManager = new MediationNativeManager(slot);
        view = TTAdNative.placeholderView(context, slot, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdClick();
        });
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.listener = listener;
    }

    /**
     * Render always succeeds, so onRenderFail is never called, unlike the real SDK, where
     * rendering can fail.
     */
    public void render() {
        TTAdNative.MAIN.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
        });
    }

    public View getAdView() {
        return view;
    }

    public void uploadDislikeEvent(String event) {
        Log.d("TTFeedAd", "dislike event " + event);
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
