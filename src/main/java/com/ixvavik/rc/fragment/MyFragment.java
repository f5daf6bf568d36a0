/*
 * Drives the profile screen: it binds the user row, the agreement, privacy, about, contact and
 * complaint entries, a vibration switch and a banner slot. The user line shows the logged-in id,
 * or, for the 未登录 placeholder id, one of two fallback texts. The same text is recomputed in
 * onResume, so it is rebuilt every time the screen resumes. A single onClick handles every entry
 * by view id, and the banner slot is opened or collapsed according to the ad strategy.
 */
package com.ixvavik.rc.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.support.feedback.AdDownloadHelper;
import com.bytedance.ads.adapter.AdCallbackAdapter;
import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseFragment;
import com.ixvavik.rc.manager.AdDisplayHelper;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.manager.VisitorSession;
import com.ixvavik.rc.ui.activity.AboutActivity;
import com.ixvavik.rc.ui.activity.ComplaintActivity;
import com.ixvavik.rc.ui.activity.ContactServiceActivity;
import com.ixvavik.rc.ui.activity.WebViewActivity;
import com.ixvavik.rc.ui.activity.personal.PersonalActivity;
import com.kyleduo.switchbutton.SwitchButton;

import okhttp3.internal.platform.d;

/**
 * 我的Fragment
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    public ImageView avatarImage;
    public TextView userNameText;
    public SwitchButton toggleSwitch;
    public LinearLayout userAgreementItem;
    public LinearLayout privacyItem;
    public LinearLayout aboutItem;
    public LinearLayout contactItem;
    public LinearLayout complaintItem;

    // 辅助对象
    public AdDownloadHelper deviceStore;
    public CallbackAdapter settingsManager;

    // Banner广告容器
    public FrameLayout bannerContainer;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public final void bindRootView(@NonNull View view) {
        // 初始化视图
        avatarImage = view.findViewById(R.id.civ_avatar);
        userNameText = view.findViewById(R.id.tv_user_name);
        toggleSwitch = view.findViewById(R.id.toggle_switch);
        
        LinearLayout userInfoItem = view.findViewById(R.id.user_info_item);
        // The user info row gets its click listener here, not in initListeners like the other
        // entries.
        userInfoItem.setOnClickListener(this);
        userAgreementItem = view.findViewById(R.id.user_agreement_item);
        privacyItem = view.findViewById(R.id.privacy_item);
        aboutItem = view.findViewById(R.id.about_item);
        contactItem = view.findViewById(R.id.contact_item);
        complaintItem = view.findViewById(R.id.complaint_item);

        // 初始化辅助对象
        deviceStore = new AdDownloadHelper(getContext());
        // settingsManager must be assigned before the switch below reads the vibration setting
        // from it.
        settingsManager = CallbackAdapter.getInstance(getContext());

        // 绑定Banner广告容器
        bannerContainer = view.findViewById(R.id.fl_banner);

        // 设置开关状态（从设置管理器读取震动设置）
        toggleSwitch.setChecked(settingsManager.isVibrationEnabled());
    }

    @Override
    public final void initData() {
        // 获取用户ID，未登录时显示设备ID或提示
        String displayText;
        VisitorSession visitorSession = VisitorSession.getInstance(getContext());
        String userId = visitorSession.getUserDisplayId();

        // Only the exact id 未登录 leads to the fallback texts; any other value is shown unchanged.
        if ("未登录".equals(userId)) {
            // 检查是否已同意隐私政策
            Context context = getContext();
            if (com.bumptech.glide.d.t(context)) {
                // 已同意隐私政策但未登录
                String deviceId = d.o(context);
                displayText = android.support.v4.media.a_2.w("设备ID: ", deviceId);
            } else {
                // 未同意隐私政策
                displayText = "请同意隐私政策后查看";
            }
        } else {
            // 已登录
            displayText = userId;
        }

        userNameText.setText(displayText);

        // 设置Banner广告容器可见性
        try {
            // requireContext throws when the fragment is detached. The catch turns that, or any
            // failure in the strategy check or the ad display, into a collapsed banner slot.
            AdStrategyManager adStrategyManager = AdStrategyManager.get(requireContext());
            boolean shouldShow = adStrategyManager.canShowBanner("Banner_Android_Mine", false);

            if (shouldShow) {
                // 如果需要展示Banner，设置容器可见
                setBannerVisible(true);
                // 展示Banner广告
                AdDisplayHelper.showBannerAd(
                    getActivity(),
                    bannerContainer,
                    "Banner_Android_Mine",
                    new AdCallbackAdapter(this)
                );
            } else {
                // 如果不需要展示Banner，设置容器不可见
                setBannerVisible(false);
            }
        } catch (Exception e) {
            // 如果广告策略检查失败，为安全起见隐藏Banner
            setBannerVisible(false);
        }
    }

    @Override
    public final void initListeners() {
        // 设置点击监听器
        avatarImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        userAgreementItem.setOnClickListener(this);
        privacyItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        contactItem.setOnClickListener(this);
        complaintItem.setOnClickListener(this);

        // 设置开关监听器
        toggleSwitch.setOnCheckedChangeListener(new com.google.android.material.chip.a_2(this, 2));
    }

    /**
     * 设置Banner容器可见性（影响layout_height）
     */
    public final void setBannerVisible(boolean visible) {
        // Height 0 collapses the slot without hiding the view, and setLayoutParams applies the
        // change. The container must already have layout params.
        if (bannerContainer != null) {
            ViewGroup.LayoutParams lp = bannerContainer.getLayoutParams();
            if (visible) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = 0; // 收起
            }
            bannerContainer.setLayoutParams(lp);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Avatar and name clicks are caught by this branch and deliberately do nothing, so they
        // never reach the branches below.
        if (id == R.id.civ_avatar || id == R.id.tv_user_name) {
            // 用户信息点击事件
        } else if (id == R.id.user_info_item) {
            // 个人信息收集清单
            startActivity(new Intent(getContext(), PersonalActivity.class));
        } else if (id == R.id.user_agreement_item) {
            // 用户协议 - 使用 WebViewActivity 展示
            WebViewActivity.start(getContext(), 
                "https://docs.example/newapp/default/#/?app=AI遥控器&abb=示例&c=示例企业&type=camera&appid=YOUR_APP_ID", 
                "用户协议");
        } else if (id == R.id.privacy_item) {
            // 隐私政策 - 使用 WebViewActivity 展示
            WebViewActivity.start(getContext(), 
                "https://docs.example/newapp/default/#/pages/privacy/camera/privacy?app=AI遥控器&abb=示例&c=示例企业&type=camera&appid=YOUR_APP_ID", 
                "隐私政策");
        } else if (id == R.id.about_item) {
            // 关于我们 - 打开关于页面
            Intent intent = new Intent(getContext(), AboutActivity.class);
            startActivity(intent);
        } else if (id == R.id.contact_item) {
            // 联系客服 - 跳转到客服页面
            Intent intent = new Intent(getContext(), ContactServiceActivity.class);
            startActivity(intent);
        } else if (id == R.id.complaint_item) {
            // 投诉反馈
            // 跳转到投诉页面
            Intent intent = new Intent(getContext(), ComplaintActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        
        // 释放声音资源
        if (deviceStore != null) {
            // The helper created in bindRootView has its sounds released only when the fragment
            // itself is destroyed; the null check covers a fragment whose view was never bound.
            deviceStore.releaseSounds();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // 刷新用户ID显示
        String displayText;
        // Repeats the display-text logic from initData, so the id line reflects the current
        // session on every resume; userNameText must already be bound.
        VisitorSession visitorSession = VisitorSession.getInstance(getContext());
        String userId = visitorSession.getUserDisplayId();

        if ("未登录".equals(userId)) {
            // 检查是否已同意隐私政策
            Context context = getContext();
            if (com.bumptech.glide.d.t(context)) {
                String deviceId = d.o(context);
                displayText = android.support.v4.media.a_2.w("设备ID: ", deviceId);
            } else {
                displayText = "请同意隐私政策后查看";
            }
        } else {
            displayText = userId;
        }

        userNameText.setText(displayText);
    }
}
