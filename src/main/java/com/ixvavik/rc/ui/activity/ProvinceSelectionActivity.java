/*
 * Lets the user pick a province for a room's device and fills the province list on a background
 * thread. initListeners creates the main-thread Handler, the shared provinces list and a
 * ProvinceAdapter bound to that list and to this activity. It starts with the list hidden and the
 * title shown. initViews reads the device and room extras and starts a ProvinceLoadTask.
 * matchProvince maps a free-form province name onto a loaded Province by comparing suffix-stripped
 * names.
 */
package com.ixvavik.rc.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.adapter.ProvinceAdapter;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.StbDataService;
import com.ixvavik.rc.manager.LocationHelper;
import com.ixvavik.rc.model.Province;

import java.util.ArrayList;

public class ProvinceSelectionActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public Handler handler;
    public RecyclerView recyclerView;
    public ProvinceAdapter adapter;
    /**
     * The adapter shares this list by reference, so filling it in place is what the adapter sees;
     * replacing the field would leave the adapter on the old list.
     */
    public ArrayList<Province> provinces;
    public StbDataService database;
    /**
     * Released in onDestroy through destroy().
     */
    public LocationHelper connectionManager;

    // 房间相关字段
    public String roomName;
    public String roomId;
    public String deviceType;
    public TextView titleView4;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_province_selection;
    }

    @Override
    public final void initViews() {
        // 设置页面标题
        setPageTitle("选择地区");

        // 接收房间和设备类型传来的信息
        deviceType = getIntent().getStringExtra("DEVICE_TYPE");
        // 获取房间类型数据
        roomName = getIntent().getStringExtra("ROOM_NAME");
        roomId = getIntent().getStringExtra("ROOM_ID");

        // 初始化数据库
        database = new StbDataService(this);

        // 初始化 LocationHelper
        connectionManager = new LocationHelper(this);

        // BaseActivity has already run initListeners, which creates the handler and the provinces
        // list that the task uses.
        new Thread(new ProvinceLoadTask(this, 0)).start();
    }

    @Override
    public final void initData() {
        // 使用ProvinceLoadTask线程加载省份数据，不需要在这里初始化数据
    }

    @Override
    public final void initListeners() {
        handler = new Handler(Looper.getMainLooper());
        bindBackButton();

        titleView4 = findViewById(R.id.titleView);

        // 初始化视图
        recyclerView = findViewById(R.id.recycler_view_province);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 初始化适配器
        provinces = new ArrayList<>();
        ProvinceAdapter provinceAdapter = new ProvinceAdapter();
        provinceAdapter.showLocation = true;
        provinceAdapter.callback = this;
        provinceAdapter.provinces = provinces;
        provinceAdapter.activity = this;
        adapter = provinceAdapter;
        recyclerView.setAdapter(provinceAdapter);

        // 默认隐藏列表，显示标题
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (titleView4 != null) {
            titleView4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (connectionManager != null) {
            connectionManager.destroy();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.bumptech.glide.c.s(requestCode, grantResults);
    }

    /**
     * Returns the first loaded province whose cleaned name contains, or is contained in, the
     * cleaned input. Returns null when the input or the list is null, or when nothing matches.
     * List order decides which province wins when several match.
     */
    public static Province matchProvince(ProvinceSelectionActivity activity, String provinceName) {
        if (provinceName == null || activity.provinces == null) {
            return null;
        }
        // 清理省份名称，去除常见后缀
        String cleanName = provinceName
                .replace("省", "")
                .replace("市", "")
                .replace("自治区", "")
                .replace("特别行政区", "");

        for (Province province : activity.provinces) {
            String dbName = province.getProvinceName()
                    .replace("省", "")
                    .replace("市", "")
                    .replace("自治区", "")
                    .replace("特别行政区", "");

            // Containment is checked both ways, so an input of 内蒙古 matches a stored 内蒙古自治区. An
            // input that cleans to an empty string, such as 省 alone, is contained in every name
            // and returns the first province.
            if (dbName.contains(cleanName) || cleanName.contains(dbName)) {
                return province;
            }
        }

        return null;
    }
}
