// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTNativeExpressAd (the express banner):
// its view is the placeholder; attached, it reports render success and show; tapped, a click.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public class TTNativeExpressAd {
    private final MediationNativeManager mediationManager;
    private final View view;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        mediationManager = new MediationNativeManager(slot);
        view = TTAdNative.placeholderView(context, slot, () -> {
            if (listener == null) return;
            View adView = getExpressAdView();
            listener.onRenderSuccess(adView, adView.getWidth(), adView.getHeight());
            listener.onAdShow(adView, 1);
        }, () -> {
            if (listener != null) listener.onAdClicked(getExpressAdView(), 1);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The body is empty, so the callback is never invoked, whereas the real express ad calls it
     * when the user uses its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void uploadDislikeEvent(String event) {
        Log.d("TTNativeExpressAd", "dislike event " + event);
    }

    public View getExpressAdView() {
        return view;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
