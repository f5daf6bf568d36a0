/*
 * Loads a splash ad through the ad SDK's mediation layer and, once the SDK reports it rendered,
 * places its view into a caller-supplied container. loadAndShowSplashAd registers the manager,
 * stores the container, builds a full-screen AdSlot and sends the request. The render callback
 * stores the ad and attaches the interaction listener, which forwards show, click and close to an
 * optional SplashListener. Show, click and skip are tracked under the fixed location
 * "Splash_Android_splash", and destoryAd releases the mediation manager and unregisters the
 * manager.
 */
package com.ixvavik.ad.gromore.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;
import com.ixvavik.ad.gromore.utils.UIUtils;
import com.socks.library.a_2;

public class SplashAdManager extends BaseAdManager implements DestroyableAdManager {
    private CSJSplashAd mCsjSplashAd;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private ViewGroup mSplashContainer;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private SplashListener listener = null;
    private AdSlot adSlot;

    private void initListeners() {
        // 开屏广告
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            // Has no @Override and only logs; the ad is captured later, in onSplashRenderSuccess.
            public void onSplashLoadSuccess() {
                a_2.a("GROMORE_AD", 2, "splash load success");
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                a_2.a("GROMORE_AD", 2, "splash load fail, errCode: "  + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());

                // Load and render failures both reach onError with the SDK's own code and message.
                if ( listener != null ) {
                    listener.onError(csjAdError.getCode(), csjAdError.getMsg());
                }

            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                a_2.a("GROMORE_AD", 2, "splash render success");
                // Stored before the interaction listener is attached, since trackEvent and
                // destoryAd read this field.
                mCsjSplashAd = csjSplashAd;

                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                View splashView = csjSplashAd.getSplashView();
                // Android refuses to add a view that already has a parent, so the view is detached
                // first, and the container is cleared so only this splash view remains.
                UIUtils.removeFromParent(splashView);
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(splashView);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                a_2.a("GROMORE_AD", 2, "splash render fail, errCode: "  + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());

                if (listener != null) {
                    listener.onError(csjAdError.getCode(), csjAdError.getMsg());
                }

            }
        };
        // 开屏广告展示监听器
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                a_2.a("GROMORE_AD", 2, "splash show");
                if (listener != null) {
                    listener.onShow();
                }
                trackEvent("$AdShow");

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                // closeType 1 is a skip, 2 is the countdown ending and 3 is a click-through; only
                // the skip is tracked here (the click was tracked on click). All types reach the listener.
                if (closeType == 1) {
                    a_2.a("GROMORE_AD", 2, "开屏广告点击跳过");
                    trackEvent("$AdSkip");
                } else if (closeType == 2) {
                    a_2.a("GROMORE_AD", 2, "开屏广告点击倒计时结束");
                } else if (closeType == 3) {
                    a_2.a("GROMORE_AD", 2, "点击跳转");
                }

                if (listener != null) {
                    listener.onClose(closeType);
                }

            }


            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                a_2.a("GROMORE_AD", 2, "splash click");
                if (listener != null) {
                    listener.onClick();
                }

                trackEvent("$AdClick");
            }
        };
    }

    /**
     * 加载并显示开屏广告
     */
    public void loadAndShowSplashAd(Context context, String codeId, ViewGroup viewById) {
        AdLifecycleRegistry.register(this);
        // Stored before the request because onSplashRenderSuccess adds the view to it; a null
        // container makes that callback fail on removeAllViews.
        mSplashContainer = viewById;
        //step3:创建广告请求参数AdSlot
        adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(
                        UIUtils.getScreenWidthInPx(context),
                        UIUtils.getScreenHeightInPx(context))
                .build();
        //step2:创建TTAdNative对象，用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        initListeners();
        //step4:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        if (mTTAdNative != null) {
            // 3500 is passed as the SDK's load timeout argument; with no ad native the request is
            // skipped and -1 goes only to a listener set beforehand.
            mTTAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);
        } else if (listener != null) {
            listener.onError(-1, "splash ad native not available");
        }
    }

    /**
     * 广告点击、展示等埋点
     */
    private void trackEvent(String action) {
        // Needs mCsjSplashAd, which is assigned before the interaction listener is attached, so
        // the show, click and close callbacks that call this always find it.
        MediationSplashManager mediationManager =
                mCsjSplashAd.getMediationManager();
        if (mediationManager != null) {
            trackEvent(action, mediationManager, adSlot, "Splash_Android_splash");
        }
    }

    /**
     * 设置开屏广告回调
     */
    public void setSplashListener(SplashListener listener) {
        this.listener = listener;
    }
    @Override
    public void destoryAd() {
        a_2.a("GROMORE_AD", 2, "======================SplashAd Destory======================");
        // Only the mediation manager is destroyed, and only after an ad rendered; the manager is
        // unregistered in every case.
        if (mCsjSplashAd!=null&&mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
        AdLifecycleRegistry.unregister(this);
    }

    /**
     * 开屏广告回调
     */
    public interface SplashListener {
        void onClick();
        void onShow();
        void onClose(int closeType);
        void onError(int csjAdError, String msg);
    }
}
