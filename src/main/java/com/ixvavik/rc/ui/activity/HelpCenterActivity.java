/*
 * Shows a static help-center layout; only initListeners does work, binding the back button,
 * setting the title and making the back button visible.
 */
package com.ixvavik.rc.ui.activity;

import android.view.View;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;

/**
 * 帮助中心页面
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initListeners() {
        bindBackButton();
        setPageTitle("帮助中心");
        View backButton = this.backButton;
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initData() {
    }
}
