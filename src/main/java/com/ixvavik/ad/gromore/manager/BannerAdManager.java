/*
 * Loads one banner express ad into a caller's FrameLayout and forwards the SDK's load, show,
 * click, render and dislike callbacks to an optional BannerAdListener. loadBannerAd registers the
 * manager with AdLifecycleRegistry, builds the AdSlot, recreates the three SDK listeners and
 * starts an asynchronous load; the load callback keeps the first returned ad and attaches its view
 * through showBannerAd. Load, click and show events also go to BaseAdManager.trackEvent with the
 * latest slot and location. destoryAd releases the ad and unregisters the manager.
 */
package com.ixvavik.ad.gromore.manager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.ixvavik.ad.gromore.constant.ADConstant;
import com.ixvavik.ad.gromore.utils.UIUtils;

import java.util.List;

/**
 *
 * 横幅原生模板广告管理
 *
 */
public class BannerAdManager extends BaseAdManager implements DestroyableAdManager {

    /**
     * Set on every load before any callback can fire, which the tracking path relies on because it
     * reads the code ID from it.
     */
    private AdSlot adSlot;
    private TTNativeExpressAd mBannerAd;
    private FrameLayout mBannerContainer;
    /**
     * Used for the dislike dialog and to reach AdStrategyManager when a show is reported.
     */
    private Activity activity;

    private TTAdNative.NativeExpressAdListener mBannerListener; //加载监听
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener; //展示监听
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback; //关闭监听

    // 外部监听器接口
    public interface BannerAdListener {
        void onNativeExpressAdLoad();
        void onLoadError(int code, String msg);
        void onAdShow();
        void onAdClicked();
        void onRenderSuccess();
        void onRenderFail();
        void onSelected();
        void onShow();
        void onCancel();
    }
    
    /**
     * May stay null; every forwarding site checks before calling it.
     */
    private BannerAdListener listener = null;
    /**
     * Overwritten on each load; show reports and tracked events read the current value.
     */
    String locationId; // 位置标识


    /**
     * Builds fresh anonymous listeners on each load; they read this manager's fields when invoked,
     * so they see the latest ad, container and listener.
     */
    private void initListeners() {
        //加载监听
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(ADConstant.TAG, "banner load fail: errCode: " + errCode + ", errMsg: " + errMsg);
                if (null != listener) {
                    listener.onLoadError(errCode, errMsg);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Only the first ad of the list is kept and shown; any others are ignored.
                if (list != null && list.size() > 0) {
                    Log.d(ADConstant.TAG, "banner load success");
                    mBannerAd = list.get(0);
                    showBannerAd();
                } else {
                    Log.d(ADConstant.TAG, "banner load success, but list is null");
                }
                // The external callback fires even when the list is empty, and tracking then gets
                // whatever mBannerAd holds, returning early if it is null.
                if (null != listener) listener.onNativeExpressAdLoad();
                
                // 上报广告加载事件
                trackEvent("$AdLoad", mBannerAd);
            }
        };

        //展示监听
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int i) {
                Log.d(ADConstant.TAG, "banner clicked");
                if (null != listener) listener.onAdClicked();
                
                // 上报广告点击事件
                trackEvent("$AdClick", mBannerAd);
            }

            @Override
            public void onAdShow(android.view.View view, int i) {
                Log.d(ADConstant.TAG, "banner showed");
                if (null != listener) listener.onAdShow();
                // Reports the show under the current locationId, using the stored activity to
                // reach AdStrategyManager.
                AdStrategyManager.get(activity).onBannerShown(locationId);
                
                // 上报广告曝光事件
                trackEvent("$AdShow", mBannerAd);
            }

            @Override
            public void onRenderFail(android.view.View view, String s, int i) {
                if (null != listener) listener.onRenderFail();
            }

            @Override
            public void onRenderSuccess(android.view.View view, float v, float v1) {
                if (null != listener) listener.onRenderSuccess();
            }
        };

        //关闭监听
        mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int index, String s, boolean isUser) {
                // The container is emptied before the listener hears of the choice, so the ad view
                // is gone by then.
                if (mBannerContainer != null) mBannerContainer.removeAllViews();
                Log.d(ADConstant.TAG, "banner closed");
                if (null != listener) listener.onSelected();
            }

            @Override
            public void onCancel() {
                if (null != listener) listener.onCancel();
            }

            @Override
            public void onShow() {
                if (null != listener) listener.onShow();
            }
        };
    }

    /**
     * 设置联盟广告监听
     * @param listener
     */
    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Attaches the interaction and dislike callbacks, then swaps the container's contents for the
     * ad view; with no ad, or no view or container, nothing is added.
     */
    private void showBannerAd() {
        if (mBannerAd != null) {
            //设置广告互动监听回调
            mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
            //设置dislike回调
            mBannerAd.setDislikeCallback(activity, mDislikeCallback);

            //上报dislike事件
            mBannerAd.uploadDislikeEvent("mediation_dislike_event");

            //渲染原生广告
            View expressAdView = mBannerAd.getExpressAdView();
            if (expressAdView != null && mBannerContainer != null) {
                // Clearing first keeps the container to a single ad view when loads repeat.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(expressAdView);
            }

        } else {
            Log.d(ADConstant.TAG, "请先加载广告或等待广告加载完毕后再展示广告");
        }
    }

    @Override
    public void destoryAd() {
        Log.d(ADConstant.TAG, "======================BannerAd Destory======================");
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        AdLifecycleRegistry.unregister(this);
    }

    /**
     * 使用默认广告ID加载原生横幅广告
     * @param activity 上下文
     * @param container 广告容器
     * @param locationId 位置标识
     */
    public void loadBannerAd(Activity activity, FrameLayout container, String locationId) {
        this.locationId = locationId;
        loadBannerAd(activity, container, ADConstant.BANNER_AD_ID, locationId);
    }


    /**
     * 加载原生横幅广告
     * @param activity 上下文
     * @param container 广告容器
     * @param adId 广告ID
     * @param location 位置标识
     */
    public void loadBannerAd(Activity activity, FrameLayout container, String adId, String location) {
        this.locationId = location;
        // Registering on each load adds nothing new because the registry is a set.
        AdLifecycleRegistry.register(this);
        this.activity = activity;
        this.mBannerContainer = container;

        // 1. 设置广告请求参数AdSlot
        int expectWidth = UIUtils.getScreenWidthInPx(activity) - UIUtils.dp2px(activity, 30f);
        // Requested width is the screen width less 30dp from UIUtils; the height is a fixed 180dp,
        // both in pixels.
        int expectHeight = UIUtils.dp2px(activity, 180f);

        adSlot = new AdSlot.Builder()
                // 广告位id
                .setCodeId(adId != null ? adId : ADConstant.BANNER_AD_ID)
                // 期望的广告尺寸，单位px
                .setImageAcceptedSize(expectWidth, expectHeight)
                .build();

        // 2. 创建TTAdNative对象
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(activity);

        // 3. 初始化加载、展示、关闭监听
        initListeners();
        
        // 4. 开始加载原生横幅广告，mBannerListener为加载监听，是异步方法
        if (ttAdNative != null) {
            // When the SDK holder returns no TTAdNative, nothing loads and no callback, error
            // included, reaches the listener.
            ttAdNative.loadBannerExpressAd(adSlot, mBannerListener);
        }
    }

    /**
     * 上报广告统计事件
     * @param action 事件类型
     * @param expressAd 广告对象
     */
    private void trackEvent(String action, TTNativeExpressAd expressAd) {
        // Skips tracking when there is no ad yet or the ad has no mediation manager.
        if (expressAd == null) {
            return;
        }
        MediationNativeManager manager = expressAd.getMediationManager();
        if (manager != null) {
            trackEvent(action, manager, adSlot, locationId);
        }
    }
}
