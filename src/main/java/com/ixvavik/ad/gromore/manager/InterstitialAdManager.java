/*
 * Loads a vertical full-screen video ad and shows it as soon as the load callback fires. Each SDK
 * callback is relayed to an optional InterstitialAdListener, and show, click and skip events are
 * sent to analytics. loadAndShowAd stores the activity and location, registers with
 * AdLifecycleRegistry, builds the slot and listeners, then requests the ad. The load listener
 * stores the ad and calls showInterstitialFullAd, which attaches the interaction listener before
 * showing. Set the listener before loading to receive every relayed callback.
 */
package com.ixvavik.ad.gromore.manager;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.socks.library.KLog;

public class InterstitialAdManager extends BaseAdManager implements DestroyableAdManager {
    private Activity activity;
    private AdSlot adSlot;
    /**
     * Sent with every analytics event for this ad.
     */
    String locationId;

    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    /**
     * Optional; every relay checks it for null, so leaving it unset only drops the callbacks.
     */
    private InterstitialAdListener listener = null;

    public interface InterstitialAdListener {
        void onFullScreenVideoAdLoad();

        void onError(int code, String message);

        void onFullScreenVideoCached();

        void onClose();

        void onAdShow();

        void onClick();

        void onSkippedVideo();

        void onVideoComplete();
    }

    // 注册 set listener
    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    // 创建广告并展示
    public void loadAndShowAd(Activity activity, String codeId, String locationId) {
        this.activity = activity;
        this.locationId = locationId;

        // 注册生命周期监听
        AdLifecycleRegistry.register(this);

        // 创建一个AdSlot对象
        adSlot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .build();
        // 创建加载管理类TTAdNative
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);

        // Initialize listeners
        initListeners();

        // If no TTAdNative is returned, nothing loads and no listener callback fires.
        if (mTTAdNative != null) {
            mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
        }
    }

    /**
     * Destroys the ad through its mediation manager, if there is one, and unregisters; the ad
     * reference itself is kept.
     */
    @Override
    public void destoryAd() {
        KLog.log("GROMORE_AD", 2,"======================InterstitialFull Destory======================");
        if (mTTFullScreenVideoAd != null) {
            MediationFullScreenManager fullVideoManager = mTTFullScreenVideoAd.getMediationManager();
            if (fullVideoManager != null) {
                // 销毁广告
                fullVideoManager.destroy();
            }
        }
        AdLifecycleRegistry.unregister(this);
    }

    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.log("GROMORE_AD", 2,"InterstitialFull onError code = " + code + " msg = " + message);
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                KLog.log("GROMORE_AD", 2,"InterstitialFull onFullScreenVideoLoaded");
                mTTFullScreenVideoAd = ad;
                mTTFullScreenVideoAd.getMediationManager();
                // The ad is shown before the caller hears about the load, so
                // onFullScreenVideoAdLoad arrives after showing has started.
                showInterstitialFullAd(activity);
                if (listener != null) {
                    listener.onFullScreenVideoAdLoad();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                KLog.log("GROMORE_AD", 2,"InterstitialFull onFullScreenVideoCached");
                if (listener != null) {
                    listener.onFullScreenVideoCached();
                }
            }

            // This overload also replaces the stored ad with the cached one, so later tracking and
            // destruction act on it.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                KLog.log("GROMORE_AD", 2,"InterstitialFull onFullScreenVideoCached");
                mTTFullScreenVideoAd = ad;
                if (listener != null) {
                    listener.onFullScreenVideoCached();
                }
            }
        };

        // Only show, click and skip are sent to analytics; close and completion are only relayed.
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClose() {
                KLog.log("GROMORE_AD", 2,"InterstitialFull onAdClose");
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAdShow() {
                KLog.log("GROMORE_AD", 2,"InterstitialFull onAdShow");
                if (listener != null) {
                    listener.onAdShow();
                }
                // 事件打点
                trackEvent("$AdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                KLog.log("GROMORE_AD", 2,"InterstitialFull onAdVideoBarClick");
                if (listener != null) {
                    listener.onClick();
                }
                // 事件打点
                trackEvent("$AdClick");
            }

            @Override
            public void onSkippedVideo() {
                KLog.log("GROMORE_AD", 2,"InterstitialFull onSkippedVideo");
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                // 事件打点
                trackEvent("$AdSkip");
            }

            @Override
            public void onVideoComplete() {
                KLog.log("GROMORE_AD", 2,"InterstitialFull onVideoComplete");
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }
        };
    }

    private void showInterstitialFullAd(Activity activity) {
        if (mTTFullScreenVideoAd == null) {
            KLog.log("GROMORE_AD", 2,"请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The interaction listener is attached before showing so the show callback is not missed.
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    /**
     * Reads the stored ad, which is set before showing, so interaction callbacks always find it;
     * nothing is reported without a mediation manager.
     */
    private void trackEvent(String mEventName) {
        MediationFullScreenManager mediationManager = mTTFullScreenVideoAd.getMediationManager();
        if (mediationManager != null) {
            trackEvent(mEventName, mediationManager, adSlot, locationId);
        }
    }
}
