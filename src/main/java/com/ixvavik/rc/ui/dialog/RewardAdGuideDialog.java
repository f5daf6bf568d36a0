/*
 * Shows a guide dialog that cannot be cancelled and is sized by its layout. When an Activity is
 * set and the Feed_Android_Dialog strategy allows it, the dialog loads a feed ad into its
 * container. The activity field must be assigned before onCreate runs, because onCreate reads it.
 * rewardCallback must be set before the title is tapped. The title and confirm views get
 * GuideDialogClickListener instances in modes 0 and 1, and both dismiss the dialog.
 */
package com.ixvavik.rc.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.ad.gromore.manager.FeedAdManager;
import com.ixvavik.rc.R;

public final class RewardAdGuideDialog
        extends Dialog {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.reward_ad_guide_dialog_layout);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width and height are set to wrap content (-2), so the window takes the size of the
            // layout.
            layoutParams.width = -2;
            layoutParams.height = -2;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(17170445);
        }
        // Neither outside taps nor the back key close the dialog, so it can only be left through
        // the two buttons, and both of them dismiss it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.titleView = this.findViewById(R.id.dialog_title);
        this.confirmView = this.findViewById(R.id.dialog_confirm);
        this.adContainer = this.findViewById(R.id.ad_container);
        // 加载Feed广告预览
        Log.d("RewardAdGuideDialog", "开始加载Feed广告预览");
        Activity currentActivity = this.activity;
        // With no Activity the feed ad cannot load, so the container is hidden instead of leaving
        // an empty gap.
        if (currentActivity == null) {
            Log.w("RewardAdGuideDialog", "没有Activity引用，无法加载Feed广告");
            if (this.adContainer != null) {
                this.adContainer.setVisibility(View.GONE);
            }
        } else if (!AdStrategyManager.get(currentActivity).canShowFeed("Feed_Android_Dialog", false)) {
            // The feed ad follows its own strategy entry (switch, audience, daily cap).
            if (this.adContainer != null) {
                this.adContainer.setVisibility(View.GONE);
            }
        } else {
            Log.d("RewardAdGuideDialog", "Activity引用正常: " + currentActivity.getClass().getSimpleName());
            if (this.adContainer != null) {
                this.adContainer.setVisibility(View.VISIBLE);
                Log.d("RewardAdGuideDialog", "使用Feed_Android_Dialog位置加载Feed广告");
                FeedAdManager feedAdManager = new FeedAdManager();
                // 使用专用的Dialog位置代码
                feedAdManager.loadFeedAd(currentActivity, AdStrategyManager.get(currentActivity).getFeedAdId("Feed_Android_Dialog"), this.adContainer, "Feed_Android_Dialog");
            } else {
                Log.e("RewardAdGuideDialog", "广告容器为null，无法加载广告");
            }
        }
        // 关闭对话框并加载激励视频广告
        this.titleView.setOnClickListener(new GuideDialogClickListener(this, 0));

        // 仅关闭对话框
        this.confirmView.setOnClickListener(new GuideDialogClickListener(this, 1));
    }

    /**
     * Read only when the title is tapped. A null value means the reward ad is skipped.
     */
    public com.bytedance.b.iz.iz.a_2 rewardCallback;
    public TextView titleView;
    public TextView confirmView;
    public FrameLayout adContainer;
    /**
     * Host used in onCreate for the feed strategy check and the ad load. A null value hides the ad
     * container.
     */
    public Activity activity;
    public RewardAdGuideDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
