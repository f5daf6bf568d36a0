/*
 * Lists operators for a chosen city and sends the user on according to the type of the operator
 * tapped. initListeners builds the main-thread Handler, the operators list and an OperatorAdapter
 * that holds that same list. initViews reads the device, room and region extras and starts an
 * OperatorLoadRunnable on a new thread to fill the list. openOperator sends type 0 operators
 * straight to IR testing with region and brand data, and type 1 operators to brand selection.
 * matchScore is a static ranking helper that weighs a city-name match above carrier preference.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.adapter.OperatorAdapter;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.StbDataService;
import com.ixvavik.rc.manager.LocationHelper;
import com.ixvavik.rc.model.Operator;

import java.util.ArrayList;

public class OperatorSelectionActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public Handler handler;
    public RecyclerView recyclerView;
    public OperatorAdapter adapter;
    /**
     * The adapter holds this list by reference, so replacing the field would leave the adapter
     * showing the old list.
     */
    public ArrayList<Operator> operators;
    public StbDataService database;

    public TextView titleView3;

    // 地区数据
    public String provinceName;
    public String provinceId;
    public String cityId;
    public String cityName;

    // 设备类型
    public String deviceType;

    //房间类型
    public String roomName;
    public String roomId;

    /**
     * Released in onDestroy through destroy().
     */
    public LocationHelper connectionManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_operator_selection;
    }

    @Override
    public final void initViews() {
        deviceType = getIntent().getStringExtra("DEVICE_TYPE");

        // 获取房间类型数据
        roomName = getIntent().getStringExtra("ROOM_NAME");
        roomId = getIntent().getStringExtra("ROOM_ID");

        // 获取地区数据
        provinceId = getIntent().getStringExtra("province_id");
        provinceName = getIntent().getStringExtra("province_name");
        cityId = getIntent().getStringExtra("city_id");
        cityName = getIntent().getStringExtra("city_name");

        // 设置标题
        setPageTitle(cityName + " - 选择运营商");

        // 初始化 StbDataService
        database = new StbDataService(this);

        //初始化 LocationHelper
        connectionManager = new LocationHelper(this);

        // BaseActivity has already run initListeners, which creates the handler and the operators
        // list that the runnable uses.
        new Thread(new OperatorLoadRunnable(this, 0)).start();
    }

    @Override
    public final void initData() {
        // 使用OperatorLoadRunnable加载运营商数据，不需要在这里初始化数据
    }

    @Override
    public final void initListeners() {
        handler = new Handler(Looper.getMainLooper());
        bindBackButton();

        titleView3 = findViewById(R.id.titleView);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        operators = new ArrayList<>();
        OperatorAdapter operatorAdapter = new OperatorAdapter();
        operatorAdapter.showAutoLocate = true;
        operatorAdapter.activityRef = this;
        operatorAdapter.operators = operators;
        operatorAdapter.listener = this;
        adapter = operatorAdapter;
        recyclerView.setAdapter(operatorAdapter);

    }

    public final void openOperator(Operator operator) {
        // Operators whose type is neither 0 nor 1 do nothing when tapped.
        if (operator.getType() == 0) {
            Intent intent = new Intent(this, IRTestActivity.class);
            //根据 deviceType 设置名称
            String deviceName;
            // Maps the device code to a display label; any code outside the four known ones, such
            // as "LIGHT", gets 未知设备.
            switch (deviceType) {
                case "TV":
                    deviceName = "电视";
                    break;
                case "AC":
                    deviceName = "空调";
                    break;
                case "STB":
                    deviceName = "机顶盒";
                    break;
                case "FAN":
                    deviceName = "风扇";
                    break;
                default:
                    deviceName = "未知设备";
                    break;
            }
            intent.putExtra("deviceType", deviceName);
            intent.putExtra("deviceTypeId", deviceType);
            //根据 deviceType 设置 deviceId
            String deviceId = null;
            // 先判断非空，再进行字符串比较
            if (deviceType != null) {
                // Codes outside the four known ones leave deviceId null, and that null is still
                // put into the intent.
                switch (deviceType) {
                    case "TV":
                        deviceId = "1";
                        break;
                    case "STB":
                        deviceId = "2";
                        break;
                    case "AC":
                        deviceId = "3";
                        break;
                    case "FAN":
                        deviceId = "6";
                        break;
                }
            }
            intent.putExtra("deviceId", deviceId);
            intent.putExtra("operator", operator);
            intent.putExtra("roomName", roomName);
            intent.putExtra("roomId", roomId);
            intent.putExtra("province_id", provinceId);
            intent.putExtra("province_name", provinceName);
            intent.putExtra("city_id", cityId);
            intent.putExtra("city_name", cityName);
            // brandName and brandId are filled from the operator itself, so the IR test screen
            // treats the operator as the brand.
            intent.putExtra("brandName", operator.getName());
            intent.putExtra("brandId", operator.getId());
            startActivity(intent);
        } else if (operator.getType() == 1) {
            // Only device, room and operator are forwarded on this path; the region extras are not
            // passed to brand selection.
            Intent intent = new Intent(this, BrandSelectionActivity.class);
            intent.putExtra("DEVICE_TYPE", deviceType);
            intent.putExtra("ROOM_NAME", roomName);
            intent.putExtra("ROOM_ID", roomId);
            intent.putExtra("operator", operator);
            startActivity(intent);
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
     * Scores how well an operator suits a region, and a higher score is better. A null operator
     * scores 0; any other scores at least the base 10. Example: operator 北京联通, province 北京, city
     * 北京市. The city becomes 北京 after 市 is stripped, which gives +100. The Beijing rule adds +50
     * for 联通, and the base adds +10, for a total of 160.
     */
    public static int matchScore(Operator operator, String provinceName, String cityName) {
        if (operator == null) return 0;

        // operator.getName() must not be null, since toLowerCase is called on it; lowercasing only
        // affects Latin letters in the name.
        String operatorName = operator.getName().toLowerCase();
        int score = 0;

        // 城市优先匹配，最高权重
        if (cityName != null && operatorName.contains(cityName.toLowerCase().replace("市", ""))) {
            score += 100;
        }

        // 地区匹配（北上广深单独处理，其它算普通省份）
        String region = (provinceName != null ? provinceName : "") + (cityName != null ? cityName : "");
        if (!region.isEmpty()) {
            region = region.toLowerCase();
            if (region.contains("北京") || region.contains("上海") || region.contains("广州") || region.contains("深圳")) {
                // 北上广深：联通、电信优先，移动次之
                if (operatorName.contains("联通") || operatorName.contains("电信")) {
                    score += 50;
                } else if (operatorName.contains("移动")) {
                    score += 20;
                }
            } else {
                // 普通省份，移动优先，联电次之
                if (operatorName.contains("移动")) {
                    // Example: 中国移动 with province 浙江 and city 杭州市 has no city match, so it scores
                    // 50 + 10 = 60.
                    score += 50;
                } else if (operatorName.contains("联通") || operatorName.contains("电信")) {
                    score += 30;
                }
            }
        }

        // 基础分
        score += 10;

        return score;
    }

}
