/*
 * Fan remote screen. bindViews looks up the controls and registers most of them with a
 * ViewStateHelper so they can be enabled or disabled together, and bindEvents attaches
 * FanClickListener and SeekBarListener instances told apart by an integer type. initState builds a
 * FanUIController for the device, pointing the controller's view back at this activity. It starts
 * a background load when the device has no valid remote code, sizes the speed names and SeekBar
 * from the controller's mapping, and applies the power state to the registered controls. The
 * highlight, show and select methods only restyle views and send nothing themselves.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.manager.FanControlView;
import com.ixvavik.rc.manager.FanUIController;
import com.ixvavik.rc.manager.ViewStateHelper;
import com.ixvavik.rc.model.FanKeyMapper;
import com.ixvavik.rc.view.StatefulImageButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 风扇控制界面
 */
public class FanActivity extends BaseControlActivity implements FanControlView {

    private static final String TAG = "FanActivity";

    // UI组件
    public StatefulImageButton powerButton;
    public TextView speedTitleView; // 显示当前风速
    public View speedPanel;
    public SeekBar speedSeekBar;
    public TextView speedLabelView; // 速度标签

    // 摇头模式选择器
    public View modeIndicator;
    public TextView leftModeLabel;
    public TextView rightModeLabel;

    // 速度选择器
    public TextView lowSpeedButton;
    public TextView midSpeedButton;
    public TextView highSpeedButton;
    /**
     * Always three buttons in the fixed order low, mid, high, whatever speedLevelCount is. An
     * index above 2 therefore matches no button.
     */
    public List<TextView> speedTextViews;
    public LinearLayout lowSpeedLayout;
    public LinearLayout midSpeedLayout;
    public LinearLayout highSpeedLayout;
    public TextView lowSpeedLabel;
    public TextView midSpeedLabel;
    public TextView highSpeedLabel;
    /**
     * speedLayouts and speedLabels are parallel lists. highlightSpeedLayout reads both at the same
     * index, so they must keep the same order and length.
     */
    public List<LinearLayout> speedLayouts;
    public List<TextView> speedLabels;

    // 模式切换按钮
    public TextView modeToggleButton;
    
    // 风速名称 - 根据映射结果动态生成
    public String[] speedNames = {"低速", "中速", "高速"}; // 默认值
    /**
     * Kept equal to speedNames.length by refreshSpeedLevels. The SeekBar maximum is this value
     * minus one.
     */
    public int speedLevelCount = 3; // 默认档位数

    // 状态变量
    public FanUIController fanMapper;
    /**
     * Created in bindViews and filled with the controls that follow the power state.
     */
    public ViewStateHelper viewHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fan;
    }
    
    /**
     * 刷新风速档位配置 - 从映射结果动态获取风速档位数量和名称
     */
    public final void refreshSpeedLevels() {
        // Without a controller the default three names and count stay in place.
        if (fanMapper == null) {
            return;
        }
        
        // 获取风速档位数量
        FanKeyMapper.FanMappingResult mapping = fanMapper.mapping;
        // A missing mapping, or a count of zero or less, falls back to three levels just below.
        int dynamicSpeedLevels = mapping != null ? mapping.getSpeedLevels() : 0;
        
        // 如果无法获取到有效的风速数量，使用默认值
        if (dynamicSpeedLevels <= 0) {
            dynamicSpeedLevels = 3;
        }
        
        // 检查是否支持数字档位命名
        boolean hasNumericLevels = fanMapper.mapping != null && 
                                   fanMapper.mapping.supportsSpeedLevels();
        Log.d(TAG, "设备支持风速档位数: " + dynamicSpeedLevels + ", 数字档位: " + hasNumericLevels);
        
        // 更新档位配置
        if (dynamicSpeedLevels > 0) {
            speedLevelCount = dynamicSpeedLevels;
            speedNames = new String[dynamicSpeedLevels];
            
            // 根据档位数量生成对应的名称数组
            if (hasNumericLevels && dynamicSpeedLevels > 3) {
                // 如果支持数字档位且档位数大于3，使用数字命名
                for (int i = 0; i < dynamicSpeedLevels; i++) {
                    speedNames[i] = (i + 1) + "档";
                }
            } else {
                // 前三档使用低速/中速/高速，其余使用“档位N”
                for (int i = 0; i < dynamicSpeedLevels; i++) {
                    if (i == 0) {
                        speedNames[i] = "低速";
                    } else if (i == 1) {
                        speedNames[i] = "中速";
                    } else if (i == 2) {
                        speedNames[i] = "高速";
                    } else {
                        speedNames[i] = "档位" + (i + 1);
                    }
                }
            }
        } else {
            // 保持默认值
            speedLevelCount = 3;
            speedNames = new String[]{"低速", "中速", "高速"};
        }
        
        // 更新SeekBar范围
        if (speedSeekBar != null) {
            // Progress runs from 0 to count-1, one step per level. With 5 levels the maximum is 4,
            // and progress 4 matches speedNames[4].
            speedSeekBar.setMax(speedLevelCount - 1);
            Log.d(TAG, "设置SeekBar最大值: " + (speedLevelCount - 1));
        }
        
        // 更新UI显示
        showSpeedLevel(0); // 默认显示第一档
    }

    @Override
    public final void initState() {
        // 初始化映射器
        if (device != null) {
            this.fanMapper = new FanUIController(device);
            // The controller gets this activity as its FanControlView, so it can call back into
            // this screen.
            this.fanMapper.view = this;
            
            // 检查是否需要自动加载遥控码
            if (!device.hasValidRemoteCode()) {
                Log.d(TAG, "设备缺少红外数据，开始自动加载...");
                // The load runs on its own thread. refreshSpeedLevels below runs straight away
                // with whatever mapping exists at that moment; it does not wait for the load to
                // finish.
                new Thread(new FanLoadRunnable(this, 0)).start();
            } else {
                Log.d(TAG, "设备已有有效的红外数据");
            }
        
            // 刷新风速档位配置（基于映射结果）
            refreshSpeedLevels();
            // powerButton and viewHelper come from bindViews, so that hook must have run before
            // initState.
            powerButton.setChecked(device.isOn);

            // 如果设备已开启，启用控制面板
            if (device != null && device.isOn) {
                // The registered list can hold nulls, because bindViews registers findViewById
                // results without checking them, so each entry is tested first.
                for (View v : (ArrayList<View>) viewHelper.views) {
                    if (v != null) {
                        ViewStateHelper.setViewEnabled(v, true);
                    }
                }
            } else {
                // 如果设备未开启，禁用所有控制控件
                viewHelper.disableAll();
            }
        }

        // 初始化摇头模式选择器
        setModeSelected(false);
    }
    @Override
    public final void bindViews() {
        // 初始化 ViewStateHelper
        viewHelper = new ViewStateHelper(8);
        powerButton = findViewById(R.id.btn_power);

        // 控制面板组件
        speedTitleView = findViewById(R.id.tv_fan_speed_title);
        speedPanel = findViewById(R.id.fan_speed_panel);
        speedSeekBar = findViewById(R.id.seekbar_speed);
        speedLabelView = findViewById(R.id.tv_speed);

        // 摇头模式组件
        modeIndicator = findViewById(R.id.shake_indicator);
        leftModeLabel = findViewById(R.id.btn_shake_on);
        rightModeLabel = findViewById(R.id.btn_shake_off);

        // 速度选择器组件
        lowSpeedButton = findViewById(R.id.btn_mode_normal);
        midSpeedButton = findViewById(R.id.btn_mode_natural);
        highSpeedButton = findViewById(R.id.btn_mode_sleep);
        // The list index is the index highlightSpeedButton compares against: 0 low, 1 mid, 2 high.
        speedTextViews = Arrays.asList(lowSpeedButton, midSpeedButton, highSpeedButton);
        lowSpeedLayout = findViewById(R.id.btn_timer_1);
        midSpeedLayout = findViewById(R.id.btn_timer_2);
        highSpeedLayout = findViewById(R.id.btn_timer_3);
        // 获取标签文本视图（LinearLayout的第二个子元素）
        lowSpeedLabel = (TextView) lowSpeedLayout.getChildAt(1);
        midSpeedLabel = (TextView) midSpeedLayout.getChildAt(1);
        highSpeedLabel = (TextView) highSpeedLayout.getChildAt(1);
        speedLayouts = Arrays.asList(lowSpeedLayout, midSpeedLayout, highSpeedLayout);
        speedLabels = Arrays.asList(lowSpeedLabel, midSpeedLabel, highSpeedLabel);

        // 模式切换按钮
        modeToggleButton = findViewById(R.id.btn_timer_cancel);

        // 注册由 ViewStateHelper 管理的控件
        viewHelper.addView(speedPanel);
        viewHelper.addView(speedSeekBar);
        viewHelper.addView(speedLabelView);
        viewHelper.addView(findViewById(R.id.view_wind_title));
        viewHelper.addView(leftModeLabel);
        viewHelper.addView(rightModeLabel);
        viewHelper.addView(findViewById(R.id.view_shake_title));
        viewHelper.addView(lowSpeedButton);
        viewHelper.addView(midSpeedButton);
        viewHelper.addView(highSpeedButton);
        viewHelper.addView(findViewById(R.id.view_mode_title));
        viewHelper.addView(lowSpeedLayout);
        viewHelper.addView(midSpeedLayout);
        viewHelper.addView(highSpeedLayout);
        viewHelper.addView(findViewById(R.id.view_timer_title));
        viewHelper.addView(modeToggleButton);
    }
    @Override
    public final void bindEvents() {
        // 电源按钮
        powerButton.setOnClickListener(new FanClickListener(this, 3));

        // 速度滑块
        speedSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

        // 摇头模式选择
        leftModeLabel.setOnClickListener(new FanClickListener(this, 4));
        rightModeLabel.setOnClickListener(new FanClickListener(this, 5));

        // 速度选择（文字部分）
        lowSpeedButton.setOnClickListener(new FanClickListener(this, 6));
        midSpeedButton.setOnClickListener(new FanClickListener(this, 7));
        highSpeedButton.setOnClickListener(new FanClickListener(this, 8));

        // 速度选择（整个LinearLayout区域）
        lowSpeedLayout.setOnClickListener(new FanClickListener(this, 9));
        midSpeedLayout.setOnClickListener(new FanClickListener(this, 0));
        highSpeedLayout.setOnClickListener(new FanClickListener(this, 1));

        // 模式切换
        modeToggleButton.setOnClickListener(new FanClickListener(this, 2));
    }
    /**
     * 高亮选中的速度按钮，并将其他按钮重置为未选中状态
     * @param selectedIndex 被选中的速度索引 (0-(speedLevels-1))，-1表示清除所有选中状态
     */
    public final void highlightSpeedButton(int selectedIndex) {
        // Every one of the three buttons is restyled, so an index outside 0 to 2 (for example -1)
        // leaves all of them in the normal style.
        for (int i = 0; i < speedTextViews.size(); i++) {
            TextView textView = speedTextViews.get(i);
            if (i == selectedIndex) {
                // 选中状态：设置选中背景和白色文字
                textView.setBackgroundResource(R.drawable.bg_mode_selected);
                textView.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                // 未选中状态：设置正常背景和默认文字颜色
                textView.setBackgroundResource(R.drawable.bg_mode_normal);
                textView.setTextColor(getResources().getColor(R.color.fan_text_normal));
            }
        }
    }
    /**
     * 显示指定速度档位的名称。
     * 在速度档位有效时更新风速标题和速度标签文本。
     * @param level 要显示的速度档位，范围应为0-(speedLevels-1)
     */
    public final void showSpeedLevel(int level) {
        // A level outside the array is ignored without any message; e.g. with three names, level 3
        // or -1 changes nothing.
        if (level >= 0 && level < speedNames.length) {
            String speedName = speedNames[level];

            // 更新风速标题文本
            if (speedTitleView != null) {
                speedTitleView.setText("风速：" + speedName);
            }

            // 更新速度标签
            if (speedLabelView != null) {
                speedLabelView.setText(speedName);
            }
        }
    }
    /**
     * 更新摇头模式的选择状态及其在UI中的视觉表示。
     * 根据所选模式，通过调整位置、背景和文本样式相应地调整选择指示器。
     * @param isVertical 为 true 时选中左侧选项，否则选中右侧选项。
     */
    public final void setModeSelected(boolean isVertical) {
        // The indicator's parent must be a RelativeLayout, or this cast fails.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) modeIndicator.getLayoutParams();

        // true anchors the indicator to the start and bolds the left label, while false does the
        // mirror image. Removing the opposite rule keeps only one edge anchored.
        if (isVertical) {
            // 指示器移到左侧
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
            params.removeRule(RelativeLayout.ALIGN_PARENT_END);
            modeIndicator.setBackgroundResource(R.drawable.bg_shake_on);

            // 更新文本颜色
            leftModeLabel.setTextColor(getResources().getColor(android.R.color.white)); // 选中状态：白色
            leftModeLabel.setTypeface(null, Typeface.BOLD);
            rightModeLabel.setTextColor(getResources().getColor(R.color.fan_text_normal)); // 未选中状态
            rightModeLabel.setTypeface(null, Typeface.NORMAL);
        } else {
            // 指示器移到右侧
            params.removeRule(RelativeLayout.ALIGN_PARENT_START);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            modeIndicator.setBackgroundResource(R.drawable.bg_shake_off);

            // 更新文本颜色
            leftModeLabel.setTextColor(getResources().getColor(R.color.fan_text_normal)); // 未选中状态
            leftModeLabel.setTypeface(null, Typeface.NORMAL);
            rightModeLabel.setTextColor(getResources().getColor(android.R.color.white)); // 选中状态：白色
            rightModeLabel.setTypeface(null, Typeface.BOLD);
        }

        // The changed rules only take effect once the params are set again, which requests a new
        // layout.
        modeIndicator.setLayoutParams(params);
    }

    /**
     * 高亮显示指定的速度布局，并改变相应标签的颜色。
     * 这个方法遍历所有速度布局，根据给定索引将一个标记为选中并进行样式化，其他则取消选中。
     * 它也根据布局的选择状态调整其标签的文本颜色。
     * @param selectedIndex 要高亮显示的速度布局的索引，范围应为0-(speedLevels-1)
     */
    public final void highlightSpeedLayout(int selectedIndex) {
        // speedLabels must be at least as long as speedLayouts. An index of -1 or above 2 leaves
        // every layout in the normal style.
        for (int i = 0; i < speedLayouts.size(); i++) {
            LinearLayout layout = speedLayouts.get(i);
            TextView label = speedLabels.get(i);

            if (i == selectedIndex) {
                // 选中状态：设置选中背景和白色文字
                layout.setBackgroundResource(R.drawable.bg_timer_selected);
                label.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                // 未选中状态：设置正常背景和默认文字颜色
                layout.setBackgroundResource(R.drawable.bg_timer_normal);
                label.setTextColor(getResources().getColor(R.color.fan_timer_text));
            }
        }
    }
}
