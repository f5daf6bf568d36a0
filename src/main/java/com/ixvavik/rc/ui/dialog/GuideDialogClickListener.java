/*
 * Handles taps on the reward-ad guide dialog, one listener per button, with the action picked by
 * the mode fixed at construction. Every mode dismisses the dialog first. Mode 0 then loads a
 * rewarded video under the Reward_Android_AddDevice placement, but only when the dialog holds a
 * rewardCallback. The load casts the callback's b_4 to the host Activity and wraps its c_3 as the
 * result callback.
 */
package com.ixvavik.rc.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.ad.gromore.manager.RewardVideoAdManager;
import com.ixvavik.rc.manager.RewardVideoAdAdapter;
import com.ixvavik.rc.manager.RewardVideoCallback;

/**
 * 引导对话框点击监听器
 */
public final class GuideDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final RewardAdGuideDialog dialog;
    
    public GuideDialogClickListener(RewardAdGuideDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Dismiss dialog and load reward ad
                dialog.dismiss();
                
                // When rewardCallback is null there is no Activity or callback to load with, so
                // the tap only closes the dialog.
                if (dialog.rewardCallback != null) {
                    RewardVideoAdManager rewardAdManager = new RewardVideoAdManager();
                    rewardAdManager.setRewardVideoAdListener(
                            new RewardVideoAdAdapter((RewardVideoCallback) dialog.rewardCallback.c_3));
                    // The ad id is looked up under the same placement name that is passed next to
                    // it, so the two must stay in step.
                    rewardAdManager.loadRewardVideoAd((Activity) dialog.rewardCallback.b_4,
                            AdStrategyManager.get(dialog.getContext()).getRewardAdId("Reward_Android_AddDevice"), "Reward_Android_AddDevice");
                }
                break;

            default:
                // Only dismiss dialog
                dialog.dismiss();
                
                if (dialog.rewardCallback != null) {
                }
                break;
        }
    }
}
