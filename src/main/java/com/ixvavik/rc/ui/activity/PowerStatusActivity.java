/*
 * Asks whether the TV is already on, then forwards every received extra plus that answer to
 * IRTestActivity. initViews copies the intent extras into fields, initListeners looks up the two
 * option layouts, and initData attaches click handlers to them. initData therefore depends on
 * initListeners having run first. Choosing an option starts the match screen and finishes this
 * one, so going back from the match screen skips this page.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.model.Operator;

/**
 * 电视开机状态页面
 */
public class PowerStatusActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    // 定义成员变量
    public String deviceType;
    public String deviceTypeId;
    public String deviceId;
    public String brandName;
    public String brandId;
    public String roomName;
    public String roomId;
    public Operator operator;
    public LinearLayout addTvLayout;
    public LinearLayout manualLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_power_status;
    }

    @Override
    public final void initViews() {
        // 接收所有intent数据
        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        deviceTypeId = intent.getStringExtra("deviceTypeId");
        deviceId = intent.getStringExtra("deviceId");
        brandName = intent.getStringExtra("brandName");
        brandId = intent.getStringExtra("brandId");
        roomName = intent.getStringExtra("roomName");
        roomId = intent.getStringExtra("roomId");
        // The operator arrives as a Serializable extra and is null when the caller sent none.
        operator = (Operator) intent.getSerializableExtra("operator");

        // 添加调试日志
        Log.d("PowerStatus", "接收参数 - deviceType: " + deviceType +
                ", brandName: " + brandName +
                ", brandId: " + brandId);
    }

    @Override
    public final void initData() {
        // 为按钮添加点击事件，传入不同的 powerStatus 参数
        addTvLayout.setOnClickListener(v -> navigateToMatch(true));
        manualLayout.setOnClickListener(v -> navigateToMatch(false));
    }

    @Override
    public final void initListeners() {
        // 通过 layout 的 id 来获取对应的按钮
        addTvLayout = findViewById(R.id.add_tv_layout);
        manualLayout = findViewById(R.id.manual_layout);
        bindBackButton();
        setPageTitle("添加电视遥控器");
    }

    /**
     * 跳转到设备匹配页面
     *
     * @param powerStatus 电视是否已开机
     */
    public final void navigateToMatch(boolean powerStatus) {
        Intent intent = new Intent(this, IRTestActivity.class);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("deviceTypeId", deviceTypeId);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("brandName", brandName);
        intent.putExtra("brandId", brandId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomId", roomId);
        intent.putExtra("tvPowerStatus", powerStatus);
        // The operator key is only set when an operator was received, so otherwise the match
        // screen gets no such extra.
        if (operator != null) {
            intent.putExtra("operator", operator);
        }

        Log.d("PowerStatus", "跳转到设备匹配页面 - 电视开机状态: " + powerStatus);
        startActivity(intent);
        finish();
    }
}
