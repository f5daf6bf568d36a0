/*
 * Shows the about page with the app name, a version line, two fixed text lines and two clickable
 * rows. The text views are bound in initListeners and written in initViews, so the base class has
 * to call initListeners first or the setText calls hit null fields.
 */
package com.ixvavik.rc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public TextView appNameText;
    public TextView versionText;
    public View firstItem;
    public View secondItem;
    public TextView companyText;
    public TextView icpText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about;
    }
    
    @Override
    public final int getToolbarBackground() {
        return R.color.title_bar_bg;
    }

    @Override
    public final void initViews() {
        String appName;
        CharSequence versionName;

        // getString throws when the label resource can't be resolved, for example when labelRes is
        // 0, and the page then shows an empty app name instead of failing.
        try {
            appName = getString(getApplicationInfo().labelRes);
        } catch (Exception e2) {
            appName = "";
        }
        appNameText.setText(appName);
            versionName = com.ixvavik.rc.database.DebugLog.getVersionName(this);
        versionText.setText("版本号：" + versionName);
            companyText.setText("示例科技集团");
            icpText.setText("ICP备00000000号-1");
    }

    @Override
    public final void initData() {
        // The two listeners differ only by their second argument, 0 for the first row and 1 for
        // the second.
        firstItem.setOnClickListener(new ActionClickListener(this, 0));
        secondItem.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void initListeners() {
        bindBackButton();
        setPageTitle("关于我们");
        ImageView appIcon = findViewById(R.id.app_icon);
        this.appNameText = findViewById(R.id.app_name_text);
        this.versionText = findViewById(R.id.version_text);
        this.firstItem = findViewById(R.id.first_item_layout);
        this.secondItem = findViewById(R.id.item_second_layout);
        this.companyText = findViewById(R.id.company_text);
        this.icpText = findViewById(R.id.icp_text);
    }
}
