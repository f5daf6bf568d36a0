/*
 * Builds the detail page for one category chosen on PersonalActivity: the integer "type" extra (0
 * to 3) picks the page title, the row titles, and one PersonalInfo per title holding purpose,
 * scene, collection-count text and a look tag. Titles and items go to a PersonalInfoAdapter in
 * expandable mode 2, which reads both by the same row position, so each branch adds exactly as
 * many items as it has titles.
 */
package com.ixvavik.rc.ui.activity.personal;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.model.PersonalInfo;
import com.ixvavik.rc.ui.adapter.PersonalInfoAdapter;
import com.ixvavik.rc.utils.AppInstallMonitor;

import java.util.ArrayList;
import java.util.List;

public class Personal2Activity extends BaseActivity {

    public ListView listView;
    public int type;
    public String[] titles;
    /**
     * Kept across calls and shared by reference with the adapter, which reads it when a row is
     * expanded.
     */
    public final ArrayList<PersonalInfo> items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_personal;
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

        LinearLayout root = findViewById(R.id.rootLayout);

        listView = findViewById(R.id.basicInfoList);

        // Defaults to 0, the basic user info page, when the extra is absent; any value outside 0
        // to 3 leaves titles null, so the adapter reports zero rows.
        type = getIntent().getIntExtra("type", 0);

        // Without clearing, a second run would append a duplicate set of rows, and item positions
        // would no longer line up with titles.
        items.clear();
        if (type == 0) {
            setPageTitle("用户基本信息");
            titles = new String[]{
                "手机号",
                "第三方登录账号"
            };

            AppInstallMonitor.getInstance();
            List<PersonalInfo> list = new ArrayList<>();

            // The collection-count text is built from the size of this list; a list of 4, for
            // example, would give "收集情况：4次".
            int count = list.size();
            PersonalInfo info = new PersonalInfo();
            info.objective = "使用目的：注册创建或绑定账号,完善网络身份标识";
            info.scene = "使用场景：创建账号,客服服务";
            info.collectNum = "收集情况：" + count + "次";
            info.look = "userinfo_phone";
            items.add(info);

            AppInstallMonitor.getInstance();
            list = new ArrayList<>();

            count = list.size();
            info = new PersonalInfo();
            info.objective = "使用目的：利用第三方账号信息注册创建账号,完善网络身份标识";
            info.scene = "使用场景：第三方账号注册/登录";
            info.collectNum = "收集情况：" + count + "次";
            info.look = "userinfo_third";
            items.add(info);
        } else if (type == 1) {
            setPageTitle("使用记录");
            titles = new String[]{
                    "订单信息"
            };

            AppInstallMonitor.getInstance();
            List<PersonalInfo> list = new ArrayList<>();

            int count = list.size();
            PersonalInfo info = new PersonalInfo();
            info.objective = "使用目的：订单管理";
            info.scene = "使用场景：下单、查询订单";
            info.collectNum = "收集情况：" + count + "次";
            info.look = "order_info";
            items.add(info);
        } else if (type == 2) {
            setPageTitle("设备内容读取");
            titles = new String[]{
                    "设备剪切板内容读取"
            };

            AppInstallMonitor.getInstance();
            List<PersonalInfo> list = new ArrayList<>();

            int count = list.size();
            PersonalInfo info = new PersonalInfo();
            info.objective = "使用目的：提升用户体验";
            info.scene = "使用场景：内容粘贴";
            info.collectNum = "收集情况：" + count + "次";
            info.look = "clipboard";
            items.add(info);
        } else if (type == 3) {
            setPageTitle("设备属性信息");
            titles = new String[]{
                    "硬件型号(Model)",
                    "操作系统版本",
                    "SN",
                    "OAID",
                    "AndroidID",
                    "App安装信息",
                    "分辨率",
                    "登录IP信息",
                    "运营商",
                    "系统日志"
            };
            // The loop runs to titles.length and reads keys[i], so keys must be at least as long
            // as titles or the loop throws ArrayIndexOutOfBoundsException.
            String[] keys = new String[]{
                    "model",
                    "system_version",
                    "SN",
                    "OAID",
                    "AndroidID",
                    "package_info",
                    "screen_display",
                    "ip_info",
                    "wifi_status",
                    "system_log"
            };
            // One row per device attribute; all rows share the same purpose and scene text, and
            // unlike the other branches each row's title is also stored in its key, which
            // AdapterClickListener sends to HistoryActivity.
            for (int i = 0; i < titles.length; i ++) {
                String key = keys[i];
                AppInstallMonitor.getInstance();
                List<PersonalInfo> list = new ArrayList<>();

                int count = list.size();
                PersonalInfo info = new PersonalInfo();
                info.objective = "使用目的：信息收集";
                info.scene = "使用场景：APP运行";
                info.collectNum = "收集情况：" + count + "次";
                info.look = "history";
                info.key = titles[i];
                items.add(info);
            }
        }



        PersonalInfoAdapter adapter = new PersonalInfoAdapter(Personal2Activity.this);
        adapter.titles = titles;
        adapter.infos = items;
        // Mode 2 makes rows expandable; mode 1, used on PersonalActivity, shows titles only.
        adapter.displayMode = 2;
        listView.setAdapter(adapter);
    }

}
