/*
 * Shows the top-level collection list as three ListViews for basic info, usage and device
 * attributes, each bound to a title-only PersonalInfoAdapter (mode 1). Each list gets a
 * PersonalItemClickListener carrying its group number 0, 1 or 2, which turns the tapped row into a
 * type for Personal2Activity.
 */
package com.ixvavik.rc.ui.activity.personal;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.ui.adapter.PersonalInfoAdapter;

public class PersonalActivity extends BaseActivity {

    /**
     * Type sent for the single basic-info row; assigned once in the static block.
     */
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public final String[] basicItems = {
            "用户基本信息"
    };
    /**
     * Order matters: PersonalItemClickListener maps row index 0 to type 1 and index 1 to type 2,
     * so reordering these titles would open the wrong detail page.
     */
    public final String[] usageItems = {
            "使用记录",
            "设备内容读取"
    };
    public final String[] deviceItems = {
            "设备属性信息"
    };

    public ListView basicList;
    public ListView usageList;
    public ListView deviceList;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_personal_tab;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListeners() {

        bindBackButton();
        setPageTitle("个人信息收集清单");

        LinearLayout root = findViewById(R.id.rootLayout);

        basicList = findViewById(R.id.basicInfoList);
        usageList = findViewById(R.id.usageList);
        deviceList = findViewById(R.id.deviceList);


        PersonalInfoAdapter basicAdapter = new PersonalInfoAdapter(PersonalActivity.this);
        basicAdapter.titles = basicItems;
        // Mode 1 hides the detail panel and never sets the toggle listener, so these rows act only
        // through the list's item click.
        basicAdapter.displayMode = 1;
        basicList.setAdapter(basicAdapter);

        PersonalInfoAdapter usageAdapter = new PersonalInfoAdapter(PersonalActivity.this);
        usageAdapter.titles = usageItems;
        usageAdapter.displayMode = 1;
        usageList.setAdapter(usageAdapter);

        PersonalInfoAdapter deviceAdapter = new PersonalInfoAdapter(PersonalActivity.this);
        deviceAdapter.titles = deviceItems;
        deviceAdapter.displayMode = 1;
        deviceList.setAdapter(deviceAdapter);


        basicList.setOnItemClickListener(new PersonalItemClickListener(this, 0));

        usageList.setOnItemClickListener(new PersonalItemClickListener(this, 1));

        deviceList.setOnItemClickListener(new PersonalItemClickListener(this, 2));
    }
}
