/*
 * Handles taps on the main activity's three tabs, with action fixed per tab: 0 shows the home
 * fragment, 1 the assistant, and any other value the "my" fragment. Each branch calls
 * switchFragment and then selectTab with that tab's index. The assistant fragment is created on
 * first use and kept in activity.assistantFragment, so later taps reuse the same instance.
 */
package com.ixvavik.rc.ui.activity;

import android.view.View;

import com.ixvavik.rc.assistant.internal.manager.AssistantManager;
import com.ixvavik.rc.assistant.internal.fragment.AssistantFragment;
import com.ixvavik.rc.utils.ToastUtils;

public final class MainTabClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainTabClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.switchFragment(activity.homeFragment);
                activity.selectTab(0);
                break;
            case 1:
                // 延迟初始化AI助手Fragment

                // 检查隐私协议状态
                boolean privacyEnabled = AssistantManager.getInstance().initialized;
                // AssistantManager's initialized flag serves as the privacy-consent check. While
                // it is false, no fragment is created and the current tab stays as it is.
                if (!privacyEnabled) {
                    // 隐私协议未同意，提示用户
                    ToastUtils.show(activity, "请先同意隐私协议后使用AI助理功能");
                } else {
                    if (activity.assistantFragment == null) {
                        // 确保AssistantManager已初始化
                        AssistantManager manager = AssistantManager.getInstance();
                        if (!manager.initialized) {
                            throw new IllegalStateException("AssistantManager must be initialized first!");
                        }
                        activity.assistantFragment = new AssistantFragment();
                    }
                    activity.switchFragment(activity.assistantFragment);
                    activity.selectTab(1);
                }
                break;
            default:
                activity.switchFragment(activity.myFragment);
                activity.selectTab(2);
                break;
        }
    }
}
