/*
 * Loads a rewarded video through the ad SDK's mediation layer and shows it as soon as the load
 * callback delivers it, without waiting for caching. loadRewardVideoAd stores the activity and
 * location, registers the manager with AdLifecycleRegistry, builds the two SDK listeners and sends
 * the request. The load listener then stores the ad, attaches the interaction listener and starts
 * playback. Both listeners forward events to one optional RewardVideoAdListener and send $AdLoad,
 * $AdShow, $AdClick and $AdSkip tracking events keyed by the ad slot and location. destoryAd
 * releases the mediation manager and unregisters the manager.
 */
package com.ixvavik.ad.gromore.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.ixvavik.module.gravity.helper.GravityAnalytics;
import com.socks.library.a_2;

public class RewardVideoAdManager extends BaseAdManager implements DestroyableAdManager {
    private CSJSplashAd mCsjSplashAd;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private Activity activity;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    private AdSlot adslot;
    private RewardVideoAdListener listener = null;
    private TTRewardVideoAd mTTRewardVideoAd;
    private ViewGroup mSplashContainer;

    /**
     * Must run before the load request, because both listener fields are handed to the SDK and
     * read by showRewardVideoAd; each load call replaces them with fresh instances.
     */
    private void initListeners() {
        // 激励视频
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int errCode, String errMsg) {
                a_2.a("GROMORE_AD", 3, "reward load fail: "  +  "errCode: " + errCode + ", errMsg: " + errMsg);
                if (listener != null) {
                    listener.onError(errCode, errMsg);
                }
            }

            // 视频广告加载后， 视频素材可能还没有下载完全
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                a_2.a("GROMORE_AD", 3, "reward load success");
                // Assigned before showRewardVideoAd and trackEvent because both read this field
                // rather than the callback argument; in the reverse order the first load would
                // find it null.
                mTTRewardVideoAd = ad;
                // The ad is shown from the load callback, so the video may still be downloading
                // when playback starts.
                showRewardVideoAd();
                trackEvent("$AdLoad");
                if (listener != null) {
                    listener.onAdLoad();
                }

            }

            @Override
            public void onRewardVideoCached() {
                a_2.a("GROMORE_AD", 3, "reward cached success");

            }

            // 视频广告加载后， 视频素材已经下载完全
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                a_2.a("GROMORE_AD", 3, "reward cached success 2");
                // Replaces the stored ad with the cached instance, which later tracking, reward
                // reporting and destoryAd then use.
                mTTRewardVideoAd = ad;
            }
        };
        // 激励广告展示监听器
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdClose() {
                a_2.a("GROMORE_AD", 3, "reward close");
                if(listener != null) {
                    listener.onClose();
                }


            }

            @Override
            public void onAdShow() {
                a_2.a("GROMORE_AD", 3, "reward show");
                if (listener != null) {
                    listener.onAdShow();
                }
                trackEvent("$AdShow");

            }

            @Override
            public void onAdVideoBarClick() {
                a_2.a("GROMORE_AD", 3, "reward click");
                if (listener != null) {
                    listener.onClick();
                }

                trackEvent("$AdClick");

            }

            // 激励视频播放完毕
            @Override
            public void onVideoComplete() {
                a_2.a("GROMORE_AD", 3, "reward onVideoComplete");
                if (listener != null) {
                    listener.onVideoComplete();
                }


            }

            // 激励视频播放有错误
            @Override
            public void onVideoError() {
                a_2.a("GROMORE_AD", 3, "reward onVideoError");
                if (listener != null) {
                    listener.onVideoError();
                }
            }

            // 用户完成激励视频播放任务，达成激励条件
            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                a_2.a("GROMORE_AD", 3, "reward onRewardArrived");
                if (listener != null) {
                    listener.onRewardArrived(b, i, bundle);
                }
                // Reward reporting reads the eCPM of the ad that was shown; nothing is reported
                // when the mediation manager or its eCPM info is absent.
                MediationBaseManager mediationRewardManager =
                        mTTRewardVideoAd.getMediationManager();
                if (mediationRewardManager != null) {
                    MediationAdEcpmInfo showEcpm = mediationRewardManager.getShowEcpm();
                    if(showEcpm != null) {
                        float cpm = 0;
                        if(showEcpm.getEcpm() != null && !showEcpm.getEcpm().isEmpty()) {
                            // The eCPM string is parsed and divided by 100, e.g. "1234" gives
                            // 12.34; a null or empty string leaves 0, and a non-numeric one makes
                            // parseDouble throw NumberFormatException.
                            cpm = (float) (Double.parseDouble(showEcpm.getEcpm())/100);
                        }
                        // The reward flag b from the SDK is passed through as the last argument,
                        // while adslot and locationId come from the latest loadRewardVideoAd call.
                        GravityAnalytics.engine.trackAdPlayEndEvent("gromore", adslot.getCodeId(), locationId, showEcpm.getRitType(), showEcpm.getSdkName(), cpm, 0, b );
                    }
                }
            }

            // 视频广告播放完成，达成激励条件回调
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                a_2.a("GROMORE_AD", 3, "reward onRewardVerify");

            }

            // 用户在观看广告过程中点击skip按钮，直接跳过广告
            @Override
            public void onSkippedVideo() {
                a_2.a("GROMORE_AD", 3, "reward onSkippedVideo");
                if (listener != null) {
                    listener.onSkippedVideo();
                }

                trackEvent("$AdSkip");
            }
        };
    }

    /**
     * Set on each load and used as the location key for every tracking and reward event of that
     * load.
     */
    String locationId;

    /**
     * 加载激励视频广告并且展示
     */
    public void loadRewardVideoAd(Activity activity, String codeId, String locationId) {
        this.activity = activity;
        this.locationId = locationId;
        // Registered before the request so the registry holds this manager even if the load fails;
        // destoryAd removes it again.
        AdLifecycleRegistry.register(this);

        //step3:创建广告请求参数AdSlot
        // 激励视频广告参数设置
        adslot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // Created after the AdSlot but before the request so non-null listener fields are passed
        // to loadRewardVideoAd.
        initListeners();

        //step4:请求广告，对请求回调的广告作渲染处理
        if (mTTAdNative != null) {
            mTTAdNative.loadRewardVideoAd(adslot, mRewardVideoListener);
        } else if (listener != null) {
            listener.onError(-1, "reward video ad native not available");
        }
    }

    /**
     * 展示广告
     */
    private void showRewardVideoAd() {
        TTRewardVideoAd ad = mTTRewardVideoAd;
        if (ad == null) {
            a_2.a("GROMORE_AD", 3, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The interaction listener is attached before showing so onAdShow and every later playback
        // callback reach this manager.
        ad.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        ad.showRewardVideoAd(activity);
    }

    /**
     * 广告点击、展示等埋点
     */
    private void trackEvent(String action) {
        // Reads the stored ad, so it may only run after onRewardVideoAdLoad has set it; each
        // caller is a load or interaction callback of a delivered ad. Events go to the
        // four-argument trackEvent overload only when a mediation manager exists.
        MediationRewardManager mediationRewardManager =
                mTTRewardVideoAd.getMediationManager();
        if (mediationRewardManager != null) {
            trackEvent(action, mediationRewardManager, adslot, locationId);
        }
    }

    /**
     * 设置激励视频广告回调
     */
    public void setRewardVideoAdListener(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * 设置激励视频广告回调
     */
    public void setSplashListener(RewardVideoAdListener listener) {
        // Only delegates, so this setter and setRewardVideoAdListener write one shared field and
        // the last call wins.
        setRewardVideoAdListener(listener);
    }

    @Override
    public void destoryAd() {
        a_2.a("GROMORE_AD", 2, "======================RewardVideoAd Destory======================");
        // Only the mediation manager is destroyed and the ad reference is kept; unregistering
        // happens even when no ad was ever loaded.
        if (mTTRewardVideoAd != null
                && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
        AdLifecycleRegistry.unregister(this);
    }

    /**
     * 激励视频广告回调
     */
    public interface RewardVideoAdListener {
        void onAdLoad();
        void onAdShow();
        void onClose();
        void onClick();
        void onSkippedVideo();
        void onVideoComplete();
        void onVideoError();
        void onRewardArrived(boolean b, int i, Bundle bundle);
        void onAdVideoBarClick();
        void onError(int errCode, String errMsg);
        void onAdClose();
    }
}
