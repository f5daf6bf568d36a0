/*
 * Shows two kinds of ad UI for an activity. showBannerAd builds a fresh BannerAdManager on each
 * call, wraps the optional callback in a BannerAdAdapter and loads the banner into the given
 * container. showRewardGuideDialog opens a RewardAdGuideDialog and gives it an a_2 object built
 * from the activity and callback. Neither method keeps state between calls.
 */
package com.ixvavik.rc.manager;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.ad.gromore.manager.BannerAdManager;
import com.ixvavik.rc.R;
import com.ixvavik.rc.ui.dialog.RewardAdGuideDialog;

/**
 * 广告展示辅助类（横幅广告、激励广告引导弹框）。
 */
public abstract class AdDisplayHelper {

    /** 展示横幅广告并注册回调。 */
    public static void showBannerAd(@NonNull FragmentActivity activity,
                                    @NonNull FrameLayout container,
                                    @Nullable String slotId,
                                    @Nullable BannerCallback callback) {
        // The listener is set before loadBannerAd so that events raised while loading reach the
        // adapter. AdStrategyManager looks up the ad id for slotId, and slotId itself is passed
        // along as well.
        BannerAdManager manager = new BannerAdManager();
        manager.setBannerAdListener(new BannerAdAdapter(callback));
        manager.loadBannerAd(activity, container, AdStrategyManager.get(activity).getBannerAdId(slotId), slotId);
    }

    /** 显示激励广告引导弹框。 */
    public static void showRewardGuideDialog(@Nullable Activity activity,
                                              @Nullable RewardVideoCallback callback) {
        com.bytedance.b.iz.iz.a_2 adFactory = new com.bytedance.b.iz.iz.a_2(activity, callback, 6, false);
        // With a null activity no dialog is created, so the callback is never attached to one.
        if (activity == null) {
            Log.e("RewardAdGuideDialog", "Activity为null，无法显示弹框");
            return;
        }
        // 弹框主题样式
        RewardAdGuideDialog dialog = new RewardAdGuideDialog(activity, R.style.TransparentDialog);
        // The dialog gets both the a_2 object and the activity before show(), so both are in place
        // from the moment it appears.
        dialog.rewardCallback = adFactory;
        dialog.activity = activity;
        Log.d("RewardAdGuideDialog", "成功保存Activity引用: ".concat(activity.getClass().getSimpleName()));
        // A failure inside show() is only logged. The caller gets no signal, and nothing here
        // calls the callback in that case.
        try {
            dialog.show();
            Log.d("RewardAdGuideDialog", "激励广告引导弹框显示成功");
        } catch (Exception e) {
            Log.e("RewardAdGuideDialog", "显示弹框异常", e);
        }
    }
}
