/*
 * TV remote screen. bindViews finds the navigation and other buttons and builds a four-column grid
 * of eight function buttons, and bindEvents gives each button a TVClickListener told apart by an
 * integer type. initState shows the saved power state, enables or disables the control panel to
 * match, and starts a background thread. detectFunctionKeySupport builds an IRCommand for each
 * function button's action with the device's IR parameters and marks that button visible or
 * hidden. The supported list is then posted back to the UI thread through runOnUiThread.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.adapter.FunctionButtonAdapter;
import com.ixvavik.rc.ir.IRCommand;
import com.ixvavik.rc.manager.ViewStateHelper;
import com.ixvavik.rc.model.FunctionButton;
import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.view.StatefulImageButton;
import com.ss.android.socialbase.appdownloader.f.b_2;

import java.util.ArrayList;

public class TVActivity extends BaseControlActivity {
    // Views
    public ViewStateHelper viewHelper;
    /**
     * Enabled or disabled as a whole by refreshRemoteState according to device.isOn.
     */
    public View remotePanel;
    public StatefulImageButton powerButton;
    public ImageButton navUpButton;
    public ImageButton navDownButton;
    public ImageButton navLeftButton;
    public ImageButton navRightButton;
    public TextView channelLabel;
    public ImageButton moreButton;
    public ImageButton sourceButton;
    public ImageButton fnButtonA;
    public ImageButton fnButtonB;
    
    // 功能按键相关
    public RecyclerView functionRecyclerView;
    public FunctionButtonAdapter functionAdapter;
    /**
     * All eight function buttons. The adapter holds this same list, and detectFunctionKeySupport
     * sets each entry's visibility.
     */
    public ArrayList<FunctionButton> functionButtons;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tv;
    }

    @Override
    public void bindViews() {
        // 初始化 ViewStateHelper
        viewHelper = new ViewStateHelper(8);
        
        // 初始化视图
        remotePanel = findViewById(R.id.control_panel);
        powerButton = findViewById(R.id.btn_power);
        navUpButton = findViewById(R.id.btn_up);
        navDownButton = findViewById(R.id.btn_down);
        navLeftButton = findViewById(R.id.btn_left);
        navRightButton = findViewById(R.id.btn_right);
        // The field names do not follow the view ids: channelLabel is btn_ok, moreButton is
        // btn_vol_down, sourceButton is btn_vol_up, fnButtonA is btn_ch_down and fnButtonB is
        // btn_ch_up.
        channelLabel = findViewById(R.id.btn_ok);
        moreButton = findViewById(R.id.btn_vol_down);
        sourceButton = findViewById(R.id.btn_vol_up);
        fnButtonA = findViewById(R.id.btn_ch_down);
        fnButtonB = findViewById(R.id.btn_ch_up);
        
        // 初始化功能按键RecyclerView
        functionRecyclerView = findViewById(R.id.rv_function);
        // This must come after the functionRecyclerView lookup, which initializeFunctionButtons
        // uses directly.
        initializeFunctionButtons();
    }

    @Override
    public final void bindEvents() {
        // 电源按钮 - 使用有状态的按钮
        powerButton
                .setOnClickListener(
                        new TVClickListener(this, 2)
                );

        // 导航按钮
        navUpButton.setOnClickListener(
                new TVClickListener(this, 3)
        );
        navDownButton.setOnClickListener(
                new TVClickListener(this, 4 )
        );
        navLeftButton.setOnClickListener(
                new TVClickListener(this, 5)
        );
        navRightButton.setOnClickListener(
                new TVClickListener(this, 6)
        );

        // 频道切换
        channelLabel.setOnClickListener(
                new TVClickListener(this, 7)
        );

        // 更多和源按钮
        moreButton.setOnClickListener(
                new TVClickListener(this, 8)
        );
        sourceButton.setOnClickListener(
                new TVClickListener(this, 9)
        );

        // 功能按钮
        fnButtonA.setOnClickListener(
                new TVClickListener(this, 0)
        );
        fnButtonB.setOnClickListener(
                new TVClickListener(this, 1)
        );
    }

    @Override
    public void initState() {
        if (device != null) {
            // 设置电源按钮状态
            powerButton.setChecked(device.isOn);
            
            // Called after setChecked so the panel state matches device.isOn.
            refreshRemoteState();
            
            // 在子线程中检测功能按键支持性
            new Thread(new androidx.constraintlayout.helper.widget.a_2(this, 20)).start();
        }
    }
    
    /**
     * 检测功能按键支持性
     * 根据设备的红外匹配结果，检查哪些功能按键可以实际发送
     */
    public final void detectFunctionKeySupport() {
        // Without valid IR data the method returns before any button's visibility is changed.
        if (device == null || !device.hasValidRemoteCode()) {
            Log.w("TVActivity", "设备没有有效的红外数据，跳过按键支持性检测");
            return;
        }
        
        Log.d("TVActivity", "开始检测功能按键支持性");
        
        // 获取设备的红外匹配结果
        IRMatchResult matchResult = device.toMatchResult();
        if (matchResult == null) {
            Log.w("TVActivity", "无法获取设备的红外匹配数据");
            return;
        }
        
        try {
            // 获取设备的红外参数
            int remoteId = b_2.S(0, matchResult.getRemoteID(), "remoteID");
            int frequency = b_2.S(38000, matchResult.getFrequency(), "frequency");
            String keyCode = matchResult.getKeyCode();
            
            // 检测每个功能按键的支持性
            ArrayList<FunctionButton> supportedButtons = new ArrayList<>();
            
            // Every button gets visibility true or false, so a repeated run recomputes all of
            // them. supportedButtons keeps only the true ones, in list order.
            for (FunctionButton button : functionButtons) {
                String action = button.getAction();
                boolean isSupported = isKeySupported(remoteId, frequency, action, keyCode);
                
                if (isSupported) {
                    button.setVisible(true);
                    supportedButtons.add(button);
                    Log.d("TVActivity", "功能按键支持: " + action);
                } else {
                    button.setVisible(false);
                    Log.d("TVActivity", "功能按键不支持: " + action);
                }
            }
            
            // 更新RecyclerView显示
            runOnUiThread(new androidx.constraintlayout.motion.widget.b(29, this, supportedButtons));
            
        } catch (NumberFormatException e) {
            Log.e("TVActivity", "解析红外参数失败", e);
        } catch (Exception e) {
            Log.e("TVActivity", "检测按键支持性时发生异常", e);
        }
    }
    
    /**
     * 检查按键是否支持
     */
    public final boolean isKeySupported(int remoteId, int frequency,
                                 String action, String keyCode) {
        try {
            // 构建红外命令并检查是否有效
            if (!IRCommand.create(remoteId, frequency, device.deviceTypeId, action, keyCode).isValid()) {
                return false;
            }
            
            // 检查keyCode是否有效
            return keyCode != null && !keyCode.isEmpty();
            
        } catch (Exception e) {
            Log.w("TVActivity", "检测命令 " + action + " 支持性时发生异常: " + e.getMessage());
            return false;
        }
    }
    
    /**
     * 初始化功能按钮列表
     */
    private void initializeFunctionButtons() {
        functionButtons = new ArrayList<>();
        
        // 初始化所有功能按键
        functionButtons.add(new com.ixvavik.rc.model.FunctionButton("home", "主页", R.mipmap.ic_tv_home, "HOME", false));
        functionButtons.add(new com.ixvavik.rc.model.FunctionButton("menu", "菜单", R.mipmap.ic_tv_menu, "MENU", false));
        functionButtons.add(new com.ixvavik.rc.model.FunctionButton("back", "返回", R.mipmap.ic_tv_back, "BACK", false));
        functionButtons.add(new com.ixvavik.rc.model.FunctionButton("exit", "退出", R.mipmap.ic_tv_exit, "EXIT", false));
        functionButtons.add(new com.ixvavik.rc.model.FunctionButton("settings", "设置", R.mipmap.ic_tv_settings, "SETTINGS", false));
        functionButtons.add(new com.ixvavik.rc.model.FunctionButton("mute", "静音", R.mipmap.ic_tv_mute, "MUTE", false));
        functionButtons.add(new com.ixvavik.rc.model.FunctionButton("source", "切换信号源", R.mipmap.ic_tv_source, "SWITCH", false));
        functionButtons.add(new com.ixvavik.rc.model.FunctionButton("more", "暂停", R.mipmap.ic_tv_pause, "PAUSE", false));
        
        // 设置RecyclerView
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        functionRecyclerView.setLayoutManager(layoutManager);
        
        // 创建并设置适配器
        FunctionButtonAdapter adapter = new FunctionButtonAdapter();
        // The adapter receives the same list object, not a copy, so later visibility changes on
        // these buttons are visible to it.
        adapter.context = this;
        adapter.buttons = functionButtons;
        adapter.clickListener = new androidx.constraintlayout.core.state.a_2(this, 9);
        functionAdapter = adapter;
        functionRecyclerView.setAdapter(adapter);
    }

    public final void refreshRemoteState() {
        // A missing device counts as off.
        boolean isEnabled = device != null && device.isOn;
        ViewStateHelper.setViewEnabled(remotePanel, isEnabled);
        if (!isEnabled) {
            // 关机状态下保持电源按钮可用
            powerButton.setEnabled(true);
        }
    }

}
