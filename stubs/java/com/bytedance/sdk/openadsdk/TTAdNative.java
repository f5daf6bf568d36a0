// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTAdNative (ad loading) and its load
// listeners. Every load answers on the main looper with ads whose view is a plain placeholder (a "广告" label on
// a coloured background); a shown ad reports its show when its view is attached, a click when it is tapped, and
// a full-screen ad (interstitial, reward video) plays for PLAY_MILLIS, completes and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    static final long PLAY_MILLIS = 3000L;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout argument is ignored and every load succeeds at once on the main looper. The real
     * SDK gives up after the timeout and can report a load failure, for example when there is no
     * fill.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        MAIN.post(() -> {
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    /**
     * This always answers with exactly one banner, and the listener's onError is never called. The
     * real loader can fail to load an ad.
     */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        MAIN.post(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            ads.add(new TTNativeExpressAd(context, slot));
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        MAIN.post(() -> {
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTFeedAd(context, slot));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    /** The placeholder ad view: runs onShow the first time it is attached and onClick when tapped. */
    static View placeholderView(Context context, AdSlot slot, Runnable onShow, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFF4A90D9);
        if (slot != null && slot.height > 0) {
            view.setMinHeight(slot.height);
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (onShow != null) onShow.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(v -> {
            if (onClick != null) onClick.run();
        });
        return view;
    }

    /**
     * Plays a full-screen placeholder "video" over the activity: onShow at once, after PLAY_MILLIS onComplete,
     * then the dialog closes and onClose runs.
     */
    static void playFullScreen(Activity activity, Runnable onShow, Runnable onClick,
                               Runnable onComplete, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholderView(activity, null, null, onClick));
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
        MAIN.postDelayed(() -> {
            onComplete.run();
            dialog.dismiss();
        }, PLAY_MILLIS);
    }
}
