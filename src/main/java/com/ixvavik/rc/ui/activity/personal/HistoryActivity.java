/*
 * Shows a list of collection records: initListeners looks up the hint text and list view, reads
 * the "key" extra sent by AdapterClickListener, and binds a HistoryAdapter over a list of
 * PersonalInfo rows. The other lifecycle hooks are empty, so all setup happens in initListeners.
 */
package com.ixvavik.rc.ui.activity.personal;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.model.PersonalInfo;
import com.ixvavik.rc.ui.adapter.HistoryAdapter;
import com.ixvavik.rc.utils.AppInstallMonitor;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    public TextView hintText;
    public ListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_history;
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

        hintText = findViewById(R.id.hintText);
        listView = findViewById(R.id.listView);


        String key = getIntent().getStringExtra("key");
        AppInstallMonitor.getInstance();

        List<PersonalInfo> l1 = new ArrayList<>();


        HistoryAdapter adapter = new HistoryAdapter();
        // The adapter inflates its rows through this activity, so this must be set before the list
        // first draws.
        adapter.activity = this;
        adapter.items = (ArrayList<PersonalInfo>) l1;
        listView.setAdapter(adapter);
    }
}
