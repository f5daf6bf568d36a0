/*
 * Loads feed ads through the ad SDK in one of two modes: a single ad rendered into a FrameLayout,
 * or several ads spliced into a RecyclerView's backing list at computed positions. Each loadFeedAd
 * overload registers with AdLifecycleRegistry, builds an AdSlot, rebuilds the listeners, then
 * starts a load. The load callback picks the mode by whether mFeedContainer is set. In list mode
 * each ad is wrapped in a new instance of the list's element class and inserted, and
 * mCurrentAdIndex counts insertions so the next position can be computed. Click, show and load
 * events go to analytics, and destoryAd releases every ad still held.
 */
package com.ixvavik.ad.gromore.manager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.ixvavik.ad.gromore.bean.HasTTFeedAd;
import com.ixvavik.ad.gromore.utils.UIUtils;
import com.ixvavik.module.gravity.helper.GravityAnalytics;
import com.socks.library.KLog;

import java.util.List;

/**
 * List elements must carry a feed ad, and the runtime class of the first element needs an
 * accessible no-argument constructor, because createAdItem builds ad rows by reflection.
 */
public class FeedAdManager<T extends HasTTFeedAd> extends BaseAdManager implements DestroyableAdManager {
    private static final int LIST_ITEM_COUNT = 3;      // 列表待展示的广告个数
    /**
     * Fallback first position, used when the stored first index is 0.
     */
    private static final int LIST_AD_FIRST_INDEX = 10;  // 首条广告标的位置（此为默认值，用户可修改）
    /**
     * Fallback number of content rows between ads, used when the stored interval is 0.
     */
    private static final int AD_COUNT = 3;             // 广告间隔的默认值（用户可修改）

    private Activity activity;
    private AdSlot adSlot;
    private String locationId;

    // 信息流广告对象
    private TTFeedAd mTTFeedAd;
    /**
     * The caller's own list: ads are inserted into it in place, so the adapter must be backed by
     * this same list for the notify calls to match.
     */
    private List<T> mData;
    private FrameLayout mFeedContainer;
    RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    /**
     * Number of ads inserted since the last list load or reset; it drives calculateAdPosition.
     */
    private int mCurrentAdIndex = 0;

    private int userFirstIndex = 0; // 首条广告位置
    private int userInterval = 0;   // 广告间隔
    private int userAdCount = 0;    // 广告数量

    private TTAdNative.FeedAdListener mFeedAdListener;
    private MediationExpressRenderListener mExpressAdInteractionListener;
    private TTNativeAd.AdInteractionListener mAdInteractionListener;

    /**
     * Container mode asks for one ad sized to the screen width minus 80dp by 300dp. Once set,
     * mFeedContainer is never cleared, so a later list-mode load on the same instance still takes
     * the container path.
     */
    public void loadFeedAd(Activity activity, String codeId, FrameLayout container, String locationId) {
        this.activity = activity;
        this.mFeedContainer = container;
        this.locationId = locationId;

        // 注册生命周期监听
        AdLifecycleRegistry.register(this);
        // A null codeId falls back to the built-in id.
        adSlot = new AdSlot.Builder()
            .setCodeId(codeId == null ? "103603008" : codeId)
            // 期望模板广告view的尺寸
            .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity) - UIUtils.dp2px(activity, 80.0f), UIUtils.dp2px(activity, 300.0f))
            .setAdCount(1)
            .build();
        // If no TTAdNative is returned, no load starts and no callback ever arrives, but the
        // manager stays registered.
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);

        // 初始化监听器
        initListeners();

        if (mTTAdNative != null) {
            mTTAdNative.loadFeedAd(adSlot, mFeedAdListener);
        }
    }

    public void loadFeedAd(Activity activity,
                           RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
                           List<T> dataSource,
                           String codeId,
                           int userFirstIndex,
                           int userInterval,
                           int userCount,
                           String locationId
    ) {
        this.activity = activity;
        this.mAdapter = adapter;
        this.mData = dataSource;
        // Starting the count again means the first ad for the new data lands at the first index,
        // not after ads from a previous list.
        this.mCurrentAdIndex = 0;

        this.locationId = locationId;

        // 注册生命周期监听
        AdLifecycleRegistry.register(this);

        adSlot = new AdSlot.Builder()
            .setCodeId(codeId == null ? "103603008" : codeId)
            .setImageAcceptedSize(UIUtils.getScreenWidthInPx(activity), UIUtils.dp2px(activity, 340.0f))
            .setAdCount(Math.max(1, userCount))
            .build();

        // A first index of 0 or less is stored as 0, which firstIndex() then maps to 10, so an ad
        // can never be placed at row 0.
        this.userFirstIndex = Math.max(0, userFirstIndex);
        // An interval below 1 becomes 1, so ads are never adjacent; the requested ad count is
        // clamped the same way and also set on the slot.
        this.userInterval = Math.max(1, userInterval);
        this.userAdCount = Math.max(1, userCount);

        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);

        // 初始化监听器
        initListeners();

        if (mTTAdNative != null) {
            mTTAdNative.loadFeedAd(adSlot, mFeedAdListener);
        }
    }

    /**
     * Releases the ads held by list elements and the container ad. The ad rows themselves stay in
     * mData, so the caller must remove or rebuild them.
     */
    @Override
    public void destoryAd() {
        KLog.log("GROMORE_AD", 2, "======================FeedAd Destory======================");
        if (mData != null) {
            for (T item: mData) {
                if (item.getTTFeedAd() != null) item.getTTFeedAd().destroy();
            }
        }
        if (mTTFeedAd != null) {
            mTTFeedAd.destroy();
            mTTFeedAd = null;
        }
        // 取消注册生命周期监听
        AdLifecycleRegistry.unregister(this);
    }

    private int firstIndex() {
        return userFirstIndex > 0 ? userFirstIndex : LIST_AD_FIRST_INDEX;
    }

    private int interval() {
        return userInterval > 0 ? userInterval : AD_COUNT;
    }

    /**
     * Each earlier ad occupies a row of its own, so the step is interval + 1. With first 10 and
     * interval 3 the ads go to 10, 14 and 18, leaving three content rows between them. The result
     * is capped at mData.size(), which appends at the end of a short list. mData must be set, so
     * this is for list mode only.
     */
    private int calculateAdPosition() {
        int itemElementIndex = 0;
        int START_AD_INDEX = firstIndex();
        int INTERVAL_AD_COUNT = interval();
        if (mCurrentAdIndex == 0) {
            itemElementIndex = START_AD_INDEX;
        } else {
            itemElementIndex = START_AD_INDEX + (INTERVAL_AD_COUNT + 1) * mCurrentAdIndex;
        }
        return Math.min(itemElementIndex, mData.size());
    }

    /**
     * Instantiates the runtime class of the first element and attaches the ad. It returns null on
     * an empty list or when reflection fails; any exception is logged, not thrown.
     */
    private T createAdItem(TTFeedAd feedAd) {
        try {
            if (!mData.isEmpty()) {
                Class<?> itemClass = mData.get(0).getClass();
                HasTTFeedAd item = (HasTTFeedAd) itemClass.newInstance();
                item.setTTFeedAd(feedAd);
                return (T) item;
            }
        } catch (Exception e) {
            KLog.log("GROMORE_AD", 5, "Error creating ad item: " + e);
        }
        return null;
    }

    private void initListeners() {
        // The SDK delivers a batch; an empty or null batch is only logged.
        mFeedAdListener = new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.log("GROMORE_AD", 5, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    KLog.log("GROMORE_AD", 5, "on FeedAdLoaded: ad is null!");
                    return;
                }

                if (mFeedContainer != null) {
                    // The previous container ad is destroyed only when a different object arrives,
                    // so the ad being shown is not destroyed when the same instance comes back.
                    if (mTTFeedAd != null && mTTFeedAd != ads.get(0)) {
                        mTTFeedAd.destroy();
                    }
                    mTTFeedAd = ads.get(0);
                    showFeedAd();
                } else {
                    // 遍历所有广告并设置监听器
                    for (final TTFeedAd ad : ads) {
                        if (ad != null) {
                            final MediationNativeManager nativeManager = ad.getMediationManager();
                            if (nativeManager != null && nativeManager.isExpress()) {
                                ad.setExpressRenderListener(new MediationExpressRenderListener() {
                                    @Override
                                    public void onAdClick() {
                                        KLog.log("GROMORE_AD", 2, "feed express click");
                                        trackEvent("$AdClick", ad);
                                    }

                                    @Override
                                    public void onAdShow() {
                                        KLog.log("GROMORE_AD", 2, "feed express show");
                                        trackEvent("$AdShow", ad);
                                    }

                                    @Override
                                    public void onRenderFail(View view, String message, int code) {
                                        KLog.log("GROMORE_AD", 2, "feed express render fail, errCode: " + code + ", errMsg: " + message);
                                    }

                                    @Override
                                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                                        KLog.log("GROMORE_AD", 2, "feed express render success");
                                        // Insertion waits until rendering succeeds, so a failed
                                        // render never leaves an empty ad row.
                                        updateListView(ad);

                                        MediationBaseManager manager = ad.getMediationManager();
                                        if (manager != null) {
                                            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                                            if (showEcpm != null) {
                                                String ecpmRevenue = showEcpm.getEcpm();
                                                // The eCPM string is divided by 100 and truncated.
                                                // For example, "1234.5" gives 12, and a null or
                                                // empty value gives 0.
                                                int ecpmInt = ecpmRevenue != null && !ecpmRevenue.isEmpty() ?
                                                    (int) (Double.parseDouble(showEcpm.getEcpm()) / 100) : 0;

                                                // A load event is reported only on this list-mode
                                                // express path, once per rendered ad.
                                                GravityAnalytics.trackAdEvent("$AdLoad",
                                                    adSlot.getCodeId(),
                                                    locationId,
                                                    showEcpm.getRitType(),
                                                    showEcpm.getSdkName(),
                                                    ecpmInt
                                                );
                                            }
                                        }

                                    }
                                });
                                ad.render();
                            } else {
                                updateListView(ad);
                            }
                        }
                    }
                }
            }
        };

        // Shared by the single container ad; it always reads mTTFeedAd, so events refer to
        // whichever ad is currently held.
        mExpressAdInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onAdClick() {
                KLog.log("GROMORE_AD", 2, "feed express click");
                trackEvent("$AdClick", mTTFeedAd);
            }

            @Override
            public void onAdShow() {
                KLog.log("GROMORE_AD", 2, "feed express show");
                trackEvent("$AdShow", mTTFeedAd);
                // Only container-mode shows are also reported to AdStrategyManager under the
                // location id.
                AdStrategyManager.get(activity).onFeedShown(locationId);
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
                KLog.log("GROMORE_AD", 2, "feed express render fail, errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                KLog.log("GROMORE_AD", 2, "feed express render success");
                if (mTTFeedAd != null) {
                    View adView = mTTFeedAd.getAdView();
                    // The ad view must be detached from any previous parent before it can be added
                    // again; clearing the container keeps exactly one ad in it.
                    UIUtils.removeFromParent(adView);
                    mFeedContainer.removeAllViews();
                    mFeedContainer.addView(adView);
                }
            }
        };

        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                KLog.log("GROMORE_AD", 2, "feed click");
                trackEvent("$AdClick", mTTFeedAd);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                KLog.log("GROMORE_AD", 2, "feed creative click");
                trackEvent("$AdClick", mTTFeedAd);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                KLog.log("GROMORE_AD", 2, "feed show");
                trackEvent("$AdShow", mTTFeedAd);
            }
        };
    }

    /**
     * Inserts one ad row at the computed position and notifies the adapter. The counter advances
     * only after a successful insert, so a failed item does not shift later positions.
     */
    private void updateListView(TTFeedAd ad) {

        // 检查入参
        if (mData == null || mData.isEmpty()) {
            KLog.log("GROMORE_AD", 5, "mData is null or empty, cannot insert ad");
            return;
        }

        // 计算广告在 mData 中插入的位置
        int targetPosition = calculateAdPosition();

        // 检查目标位置是否有效
        if (targetPosition > mData.size()) {
            KLog.log("GROMORE_AD", 4, "Target position " + targetPosition + " exceeds data size " + mData.size());
            return;
        }

        try {
            T newItem = createAdItem(ad);

            if (newItem != null) {
                mData.add(targetPosition, newItem);
                // The adapter is notified after the list has been changed, so adapter positions
                // match mData.
                mAdapter.notifyItemInserted(targetPosition);
                mCurrentAdIndex++;
                KLog.log("GROMORE_AD", 2, "Ad inserted at position: " + targetPosition);
            } else {
                KLog.log("GROMORE_AD", 5, "Failed to create ad item");
            }
        } catch (Exception e) {
            KLog.log("GROMORE_AD", 5, "Error inserting ad: " + e);
        }

    }

    /**
     * Only an express ad gets a render listener and a render call here; its view reaches the
     * container from onRenderSuccess.
     */
    private void showFeedAd() {
        if (mTTFeedAd == null) {
            KLog.log("GROMORE_AD", 3, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        // 上报 dislike 事件
        mTTFeedAd.uploadDislikeEvent("mediation_dislike_event");

        final MediationNativeManager nativeManager = mTTFeedAd.getMediationManager();
        // 判断是否为模板广告
        if (nativeManager != null && nativeManager.isExpress()) {
            mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);
            mTTFeedAd.render();
        }
    }

    // 重置广告计数器
    public void resetAdIndex() {
        mCurrentAdIndex = 0;
        KLog.log("GROMORE_AD", 2, "Ad index reset to 0");
    }

    // 获取当前广告数量
    public int getCurrentAdCount() {
        return mCurrentAdIndex;
    }

    // 预计算下一个广告位置
    public int getNextAdPosition() {
        return calculateAdPosition();
    }

    /**
     * Reports an event only when the ad has a mediation manager, passing the slot and location id
     * to the inherited trackEvent overload.
     */
    private void trackEvent(String mEventName, TTFeedAd mTTFeedAd) {
        MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();
        if (mediationManager != null) {
            trackEvent(mEventName, mediationManager, adSlot, locationId);
        }
    }
}
