/*
 * Drives an air-conditioner remote screen: it binds the views, keeps the unit's power, mode,
 * temperature, wind and timer state in fields, and turns user actions into infrared frames.
 * initState reads the saved device, asks KKACManager for the unit's timer options and per-mode
 * models, and falls back to a default mode set when that fails. Later actions reach sendIrCommand,
 * which updates the shared frame fields from a command string and sends one frame built from all
 * of them. The ACModelV2 matching currentMode, found by findCurrentModel, sets the temperature
 * range and wind speeds, while powerOn picks whether power-on or power-off timer lengths are
 * offered.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.manager.p;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixvavik.irlib.manager.KKACManager;
import com.ixvavik.irlib.manager.ac.ACModelV2;
import com.ixvavik.irlib.manager.ac.ACStateV2;
import com.ixvavik.irlib.manager.ac.ACTimeKey;
import com.ixvavik.rc.R;
import com.ixvavik.rc.ir.ACWaveCodeParams;
import com.ixvavik.rc.ir.IRCommand;
import com.ixvavik.rc.manager.ViewStateHelper;
import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.view.CircularTemperatureView;
import com.ss.android.socialbase.appdownloader.f.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ACActivity extends BaseControlActivity {

    private static final String TAG = "ACActivity";

    public static final int INITIAL_INDEX = 0;

    // UI组件
    public CircularTemperatureView temperatureView;
    /**
     * Progress is an offset from the current model's low temperature, not degrees: with a 16 to 30
     * range, 26 °C is progress 10 and the max is 14.
     */
    public SeekBar temperatureSeekBar;
    public ImageView tempMinusButton;
    public ImageView tempPlusButton;
    public LinearLayout powerButton;
    public LinearLayout optionButton;
    public ImageView powerIcon;

    public LinearLayout coolButton;
    public LinearLayout heatButton;
    public LinearLayout dryButton;
    public LinearLayout autoButton;
    public LinearLayout swingButton;
    /**
     * Indexed by mode number: 0 cool, 1 heat, 2 auto, 3 fan, 4 dry. modeIcons, selectedModeIcons,
     * unselectedModeIcons and modeKeys use the same order, and updateModeSelection and
     * updateModeTextColors rely on that alignment.
     */
    public List<LinearLayout> modeButtons;

    public ImageView coolIcon;
    public ImageView heatIcon;
    public ImageView dryIcon;
    public ImageView autoIcon;

    public List<ImageView> modeIcons;
    public ImageView optionIcon;
    public LinearLayout contentContainer;
    /**
     * Stays 0 until the layout listener in bindViews sees a positive height; while it is 0,
     * animateExpand keeps reposting itself instead of animating.
     */
    public int targetHeight = 0; // 用于保存动画的目标高度

    public TextView windSpeedText;
    public SeekBar windSeekBar;

    // 定时按钮相关控件
    public LinearLayout timerOption1, timerOption2, timerOption3;
    /**
     * Always three entries. updateTimerSelection pairs entry i with timerOptionTexts entry i and
     * treats child 0 of the layout as its icon.
     */
    public List<LinearLayout> timerOptionLayouts;
    public TextView timerOptionText1, timerOptionText2, timerOptionText3;
    public List<TextView> timerOptionTexts;
    public TextView timerToggleButton;
    public TextView timerStatusText;
    public LinearLayout timerContainer; // 定时容器引用

    // 状态变量
    public int selectedTimerButton = -1;
    public boolean powerOn = false;
    /**
     * Sent unchanged in every frame. Each sendIrCommand branch rewrites it: 0 for mode, wind and
     * temperature changes, and a value derived from powerOn for POWER and timer commands.
     */
    public int powerValue = 0;
    public int modeValue = 0;
    public int windValue = 0;
    /**
     * Function code of the next frame. sendIrCommand sets 1 for power, 2 for mode, 3 for
     * temperature, 5 for wind and 6 for timers; it starts at 2.
     */
    public int functionId = 2;
    /**
     * Carrier frequency handed to ACWaveCodeParams; 38000 is only the starting value before
     * initState reads the device's stored remote info.
     */
    public int frequency = 38000;
    public final int[] selectedModeIcons = {
            R.mipmap.cool_selected,
            R.mipmap.heat_selected,
            R.mipmap.auto_selected,
            R.mipmap.swing_selected,
            R.mipmap.dry_selected
    };

    public final int[] unselectedModeIcons = {
            R.mipmap.cool_unselected,
            R.mipmap.heat_unselected,
            R.mipmap.auto_unselected,
            R.mipmap.swing_unselected,
            R.mipmap.dry_unselected
    };


    /**
     * Fallback labels indexed by wind position 0 to 3, used by getWindSpeedName when no model
     * supplies speed keys. windSpeedKeys holds the matching command names that sendIrCommand
     * recognises.
     */
    public final String[] windSpeedNames = {"自动", "低速", "中速", "高速"};
    public final String[] windSpeedKeys = {"WIND_AUTO", "WIND_LOW", "WIND_MEDIUM", "WIND_HIGH"};
    /**
     * Indexed by mode number. updateModeSelection turns the selected index into one of these
     * commands, and sendIrCommand maps it back to the same modeValue.
     */
    public final String[] modeKeys = {"MODE_COOL", "MODE_HEAT", "MODE_AUTO", "MODE_SWING", "MODE_DRY"};

    /**
     * Starting remote id. initState may replace it; it is passed to KKACManager.initManager and
     * embedded in every frame.
     */
    public int remoteId = 4754;
    /**
     * Null until a device with a valid remote code is loaded. While null or empty, sendIrCommand
     * returns without changing state or sending, and initState skips KKACManager.initManager.
     */
    public String keyCode;

    // 模式和KKACManager相关字段
    public int temperature = 26;
    /**
     * findCurrentModel matches this number against each model's type, so changing it changes the
     * temperature range and wind list that every helper sees.
     */
    public int currentMode = 0;

    // 支持的模式列表（动态更新）
    public final ArrayList<Integer> supportedModes = new ArrayList<>();
    /**
     * Empty until setupModels stores a copy. While it is empty, findCurrentModel returns null and
     * callers use built-in defaults: 16 to 30 °C and the fixed wind names.
     */
    public ArrayList<ACModelV2> modelList = new ArrayList<>();
    // 定时相关字段
    public final ArrayList<Integer> powerOnTimes = new ArrayList<>();
    public final ArrayList<Integer> powerOffTimes = new ArrayList<>();
    /**
     * True only when parseTimerConfig found at least one time in either list;
     * updateControlsEnabled refreshes the timer UI only while it is set.
     */
    public boolean hasTimerSupport = false; // 是否支持定时功能

    public ViewStateHelper viewStateHelper;

    // 统一管理定时器选中状态和时间
    public int selectedTimerMinutes = -1;
    public boolean timerSelected = false; // 是否已选择定时时间

    @Override
    public final int getLayoutId() {
        return R.layout.activity_air_conditioner;
    }

    /**
     * Reads device with no null check, unlike initState, so device must already be set when the
     * activity resumes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        temperatureView.setRoomName(device.getRoomName());
    }

    /**
     * Builds the screen from device in a fixed order: power flag and control enablement, a clamped
     * temperature, the IR identity with KKACManager model and timer data, the mode UI, and finally
     * any saved timer. When device is present, each failure in the KKACManager chain, and a device
     * without a valid remote code, ends in useDefaultModes, so the mode buttons get set up on
     * every path.
     */
    @Override
    public final void initState() {
        if (device != null) {
            // 初始化电源状态
            powerOn = device.isOn();
            updatePowerButton();
            updateControlsEnabled();
            // Inverse of the power flag: 1 while off, 0 while on.
            powerValue = !powerOn ? 1 : 0;

            // 初始化温度 - 使用从KKACManager获取的实际温度范围
            int minTemp = getLowTemperature();
            int maxTemp = 30;
            ACModelV2 currentModel = findCurrentModel();
            if (currentModel != null) {
                maxTemp = currentModel.getHighTmp();
            }
            temperature = Math.max(minTemp, Math.min(maxTemp, temperature));

            // 初始化模式
            switch (currentMode) {
                case 0:
                    modeValue = 0; // 制冷对应索引0
                    break;
                case 1:
                    modeValue = 1; // 制热对应索引1
                    break;
                case 2:
                    modeValue = 2; // 自动对应索引2
                    break;
                case 3:
                    modeValue = 3; // 送风对应索引3
                    break;
                case 4:
                    modeValue = 4; // 除湿对应索引4
                    break;
                default:
                    modeValue = 0; // 默认制冷
                    break;
            }

            // 初始化风速
            windValue = windSeekBar.getProgress();

            // 使用device中的红外信息
            if (device != null && device.hasValidRemoteCode()) {
                // The stored match result supplies the key code, remote id and carrier frequency
                // used by every later frame and by KKACManager.initManager.
                IRMatchResult irInfo = device.toMatchResult();
                keyCode = irInfo.getKeyCode();
                remoteId = b_2.S(0, irInfo.getRemoteID(), "remoteID");
                frequency = b_2.S(38000, irInfo.getFrequency(), "frequency");

                // 优先使用KKACManager获取模式信息
                try {
                    // 第一步：初始化so库
                    boolean soInitSuccess = KKACManager.init(this);
                    if (soInitSuccess) {
                        Log.d(TAG, "KKACManager so库初始化成功");

                        // 第二步：初始化Manager
                        if (keyCode != null && !keyCode.isEmpty()) {
                            try {
                                KKACManager.initManager(remoteId, keyCode);
                                Log.d(TAG, "KKACManager Manager初始化成功，开始获取模式信息");

                                // 第三步：获取AC状态信息
                                try {
                                    // A status failure is caught here on its own, so the model
                                    // list is still fetched when timer parsing cannot run.
                                    ACStateV2 acState = KKACManager.getACStatus();
                                    if (acState != null) {
                                        // 打印AC状态信息
                                        Gson acStateGson = new GsonBuilder().setPrettyPrinting().create();
                                        String acStateJson = acStateGson.toJson(acState);
                                        Log.d(TAG, "AC状态信息：\n" + acStateJson);

                                        // 解析timeingkeyMap中的定时信息
                                        parseTimerConfig(acState);
                                    } else {
                                        Log.w(TAG, "未获取到AC状态信息");
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "获取AC状态信息时发生异常", e);
                                }
                                // This local list shadows the modelList field; setupModels copies
                                // it into the field.
                                List<ACModelV2> modelList = KKACManager.getModelList();
                                if (modelList != null && !modelList.isEmpty()) {
                                    // 使用Gson打印ACModelV2列表以便调试
                                    Gson gson = new GsonBuilder().setPrettyPrinting().create();
                                    String modelListJson = gson.toJson(modelList);
                                    Log.d(TAG, "模式信息：\n" + modelListJson);

                                    setupModels(modelList);

                                    // 打印模型列表信息
                                    for (int i = 0; i < modelList.size(); i++) {
                                        ACModelV2 model = modelList.get(i);
                                        int modelType = model.getModelType();
                                        String modeName;
                                        switch (modelType) {
                                            case 0:
                                                modeName = "制冷";
                                                break;
                                            case 1:
                                                modeName = "制热";
                                                break;
                                            case 2:
                                                modeName = "自动";
                                                break;
                                            case 3:
                                                modeName = "送风";
                                                break;
                                            case 4:
                                                modeName = "除湿";
                                                break;
                                            default:
                                                modeName = "未知模式(" + modelType + ")";
                                                break;
                                        }
                                        Log.d(TAG, "模型 " + i + " (" + modeName + ") 风速档位: " + model.getWindSpeedList());
                                    }
                                } else {
                                    Log.w(TAG, "未获取到ACModelV2列表或列表为空");
                                    // 当无法从KKACManager获取模式信息时，使用默认模式
                                    useDefaultModes();
                                }
                            } catch (Exception e) {
                                Log.e(TAG, "获取模式信息时发生异常", e);
                                // 发生异常时使用默认模式
                                useDefaultModes();
                            }
                        } else {
                            Log.w(TAG, "brandDataStr为空，无法初始化KKACManager Manager，将在数据加载后再次尝试");
                            // 在设备数据准备就绪前使用默认模式
                            useDefaultModes();
                        }
                    } else {
                        Log.e(TAG, "KKACManager so库初始化失败，无法获取模式信息");
                        // so库初始化失败时使用默认模式
                        useDefaultModes();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "获取模式信息时发生异常", e);
                    // 发生异常时使用默认模式
                    useDefaultModes();
                }
            } else {
                useDefaultModes();
            }
        }

        // 初始化温度和模式
        if (temperatureView != null) {
            temperatureView.setTemperature(temperature);
        }

        // Runs after the KKACManager block so that the icons, label colours and SeekBar styling
        // match currentMode, which setupModels may have changed. sendCommand is false, so
        // restoring the screen transmits nothing.
        updateModeSelection(currentMode, false);

        // 恢复定时状态
        if (device != null) {
            // 检查定时是否仍然有效
            if (device.hasActiveTimer() && System.currentTimeMillis() >= device.getTimerEndTime()) {
                // 定时已过期，清除定时信息
                Log.d(TAG, "定时已过期，清除定时信息");
                device.setTimerSetTime(0);
                device.setTimerEndTime(0);
                device.setTimerDurationMinutes(0);
                device.setTimerPowerOn(false);
                device.setHasActiveTimer(false);
                startBackgroundTask();
            }

            // 恢复定时状态
            if (device.hasActiveTimer()) {
                // The device stores the duration, not the option index; updateTimerStatus finds
                // the matching option by comparing minutes.
                selectedTimerMinutes = device.getTimerDurationMinutes();
                timerSelected = true; // 有活跃定时时视为已选择
                Log.d(TAG, "检测到活跃定时：" + selectedTimerMinutes + "分钟，" +
                        (device.isTimerPowerOn() ? "开机" : "关机") + "定时");
            } else {
                Log.d(TAG, "当前无活跃定时");
            }

            // 更新定时状态显示
            updateTimerStatus();
        }

        // selectedTimerButton is -1 unless set earlier, which leaves all three options unselected.
        updateTimerSelection(selectedTimerButton);
        bindTimerOptionClicks();
    }

    @Override
    public final void bindEvents() {
        // 电源按钮
        powerButton.setOnClickListener(new com.ixvavik.rc.ui.activity.RemoteControl.ACClickListener(this, 9));

        // 选项按钮
        optionButton.setOnClickListener(v -> animateExpand(contentContainer));

        // 温度调节
        tempMinusButton.setOnClickListener(new com.ixvavik.rc.ui.activity.RemoteControl.ACClickListener(this, 2));

        tempPlusButton.setOnClickListener(new com.ixvavik.rc.ui.activity.RemoteControl.ACClickListener(this, 3));

        // 温度SeekBar监听
        temperatureSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

        // 圆形温度视图监听
        if (temperatureView != null) {
            // Keeps the SeekBar in step with the circular view by storing progress as an offset
            // from the low bound, e.g. 24 °C with low 16 gives progress 8, then sends the new
            // temperature.
            temperatureView.setOnTemperatureChangeListener(newTemperature -> {
                temperature = newTemperature;
                int lowTemp = getLowTemperature();
                temperatureSeekBar.setProgress(temperature - lowTemp);
                sendIrWithFeedback("TEMP_" + temperature);
            });
        }

        // 风速SeekBar监听
        windSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        // 绑定定时相关事件
        bindTimerOptionClicks();
    }

    @Override
    public final void bindViews() {
        // 初始化ViewStateHelper
        viewStateHelper = new ViewStateHelper(8);
        // 绑定视图
        temperatureView = findViewById(R.id.temperature_view);
        temperatureSeekBar = findViewById(R.id.temperature_seekbar);
        tempMinusButton = findViewById(R.id.temperature_minus);
        tempPlusButton = findViewById(R.id.temperature_add);
        powerButton = findViewById(R.id.power_button);
        optionButton = findViewById(R.id.toggle_button);
        powerIcon = findViewById(R.id.power_icon);
        ImageView toggleIcon = findViewById(R.id.toggle_icon);
        coolButton = findViewById(R.id.rlAutoMode);
        heatButton = findViewById(R.id.rlHeatMode);
        dryButton = findViewById(R.id.rlDryMode);
        autoButton = findViewById(R.id.rlCoolMode);
        swingButton = findViewById(R.id.rlFanMode);
        // The list order, not the view ids, fixes which mode number each button stands for: index
        // 0 coolButton, 1 heatButton, 2 autoButton, 3 swingButton, 4 dryButton.
        modeButtons = Arrays.asList(coolButton, heatButton, autoButton, swingButton, dryButton);

        // 绑定模式图标
        coolIcon = findViewById(R.id.ivAutoMode);
        heatIcon = findViewById(R.id.ivHeatMode);
        dryIcon = findViewById(R.id.ivDryMode);
        autoIcon = findViewById(R.id.ivCoolMode);
        // The fan icon has no field of its own and is reached only as index 3 of this list.
        modeIcons = Arrays.asList(coolIcon, heatIcon, autoIcon, findViewById(R.id.ivFanMode), dryIcon);

        optionIcon = findViewById(R.id.iv_toggle_icon);
        contentContainer = findViewById(R.id.content_container);

        // 获取内容容器的目标高度
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (contentContainer.getHeight() > 0) {
                targetHeight = contentContainer.getHeight();
            }
        });

        windSeekBar = findViewById(R.id.change_gear_seekbar);
        windSpeedText = findViewById(R.id.tv_output);
        // 绑定定时相关控件
        timerOption1 = findViewById(R.id.timer_option_1);
        timerOption2 = findViewById(R.id.timer_option_2);
        timerOption3 = findViewById(R.id.timer_option_3);
        timerOptionLayouts = Arrays.asList(timerOption1, timerOption2, timerOption3);

        // 文本控件是各定时选项的第二个子视图
        timerOptionText1 = (TextView) timerOption1.getChildAt(1);
        timerOptionText2 = (TextView) timerOption2.getChildAt(1);
        timerOptionText3 = (TextView) timerOption3.getChildAt(1);
        timerOptionTexts = Arrays.asList(timerOptionText1, timerOptionText2, timerOptionText3);

        timerToggleButton = findViewById(R.id.timer_toggle_button);
        timerStatusText = findViewById(R.id.timer_status_text);
        timerContainer = findViewById(R.id.timer_container); // 绑定定时容器

        // 绑定需要状态管理的视图到ViewStateHelper
        viewStateHelper.addView(temperatureView);
        viewStateHelper.addView(temperatureSeekBar);
        viewStateHelper.addView(tempMinusButton);
        viewStateHelper.addView(tempPlusButton);
        viewStateHelper.addView(optionButton);
        viewStateHelper.addView(contentContainer);
        viewStateHelper.addView(windSeekBar);

        View windIconContainer = findViewById(R.id.iv_wind_icon);
        viewStateHelper.addView(windIconContainer);

        // 将需要保持点击功能的控件加入白名单，防止被禁用
        if (powerButton != null) {
            ((HashSet) viewStateHelper.whitelist).add(powerButton);
            viewStateHelper.addView(powerButton);
        }
    }

    /**
     * Translates a command string into updates of the shared frame fields, then builds one frame
     * from the full current state, so a temperature command still carries the current mode and
     * wind. A command that fails to parse or is not recognised leaves the fields as they were, and
     * a frame is still sent with those values.
     */
    @Override
    public final void sendIrCommand(String command) {
        if (keyCode == null || keyCode.isEmpty()) return;

        // 根据命令设置对应的参数
        switch (command) {
            case "WIND_AUTO":
                windValue = 0; // 自动风
                powerValue = 0;
                functionId = 5;
                break;
            case "WIND_LOW":
                windValue = 1; // 低风
                powerValue = 0;
                functionId = 5;
                break;
            case "WIND_MEDIUM":
                windValue = 2; // 中风
                powerValue = 0;
                functionId = 5;
                break;
            case "WIND_HIGH":
                windValue = 3; // 高风
                powerValue = 0;
                functionId = 5;
                break;
            case "POWER":
                // Sends 1 while powerOn is true and 0 while it is false, the reverse of the value
                // initState derives.
                powerValue = powerOn ? 1 : 0;
                functionId = 1; // 开关机功能
                break;
            case "MODE_COOL":
                powerValue = 0;
                modeValue = 0; // 制冷
                functionId = 2;
                break;
            case "MODE_HEAT":
                powerValue = 0;
                modeValue = 1; // 制热
                functionId = 2;
                break;
            case "MODE_AUTO":
                powerValue = 0;
                modeValue = 2; // 自动
                functionId = 2;
                break;
            case "MODE_SWING":
                powerValue = 0;
                modeValue = 3; // 送风
                functionId = 2;
                Log.d(TAG, "解析MODE_SWING指令: power=" + powerValue + ", model=" + modeValue + "(送风), functionId=" + functionId);
                break;
            case "MODE_DRY":
                powerValue = 0;
                modeValue = 4; // 除湿
                functionId = 2;
                break;
            default:
                if (command.startsWith("TEMP_")) {
                    // 温度调节
                    try {
                        // TEMP_32 parses the text after the 5-character prefix; with a 16 to 30
                        // model it sets temperature to 30. The upper bound falls back to 30 when
                        // no model matches currentMode.
                        int temp = Integer.parseInt(command.substring(5));
                        int minTemp = getLowTemperature();
                        ACModelV2 currentModel = findCurrentModel();
                        int maxTemp = currentModel != null ? currentModel.getHighTmp() : 30;
                        // 确保温度值在有效范围内
                        temperature = Math.max(minTemp, Math.min(maxTemp, temp));
                        powerValue = 0;
                        functionId = 3;
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "无法解析温度指令: " + command);
                    }
                } else if (command.startsWith("WIND_SPEED_")) {
                    // 风速调节
                    try {
                        // WIND_SPEED_2 gives windValue 2 after skipping the 11-character prefix;
                        // the value is not checked against the model's wind list.
                        windValue = Integer.parseInt(command.substring(11));
                        powerValue = 0;
                        functionId = 5;
                    } catch (NumberFormatException e) {
                        Log.w(TAG, "无法解析风速指令: " + command);
                    }
                } else if (command.startsWith("TIMER_")) {
                    // 定时指令
                    if (command.equals("TIMER_CANCEL")) {
                        // 取消定时
                        powerValue = powerOn ? 0 : 1;
                        functionId = 6;
                    } else if (command.contains("MIN")) {
                        // 设置定时
                        try {
                            // For TIMER_90MIN the digits between the 6-character prefix and MIN
                            // give 90. The minutes only feed the log, because ACWaveCodeParams
                            // carries no duration.
                            int minutes = Integer.parseInt(command.substring(6, command.indexOf("MIN")));
                            powerValue = powerOn ? 1 : 0;
                            functionId = 6; // 定时功能码
                            Log.d(TAG, "设置定时：" + minutes + "分钟后" + (powerOn ? "关机" : "开机"));
                        } catch (NumberFormatException e) {
                            Log.w(TAG, "无法解析定时指令: " + command);
                        }
                    } else {
                        // Any other TIMER_ command still produces a timer-function frame, with
                        // powerValue 0.
                        powerValue = 0;
                        functionId = 6;
                    }

                } else {
                    Log.w(TAG, "未识别的指令: " + command);
                }
                break;
        }
        // 生成并发送红外代码
        // 当为送风模式时，不发送温度参数（设为-1），其他模式发送温度参数
        int temperatureToSend = (modeValue == 3) ? -1 : temperature;
        ACWaveCodeParams params = new ACWaveCodeParams(
                remoteId,
                powerValue,
                modeValue,
                temperatureToSend,
                windValue,
                functionId,
                frequency,
                keyCode
        );

        new p(this, 5).h(new IRCommand(params));
    }

    // 展开内容容器的动画
    public final void animateExpand(View view) {
        if (targetHeight <= 0) {
            // 如果目标高度未获取到，稍后再尝试
            view.post(() -> animateExpand(view));
            return;
        }
        view.setVisibility(View.VISIBLE);
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0, targetHeight);

        heightAnimator.setDuration(250); // 设置动画时长
        heightAnimator.addUpdateListener(new HeightAnimatorUpdateListener(view));
        heightAnimator.start();
    }

    // The options toggle's click as motion.widget.b case 26 names it
    public final void handleViewClick(View view) {
        animateExpand(contentContainer);
    }

    // 根据KKACManager获取的最低温度
    public final int getLowTemperature() {
        ACModelV2 currentModel = findCurrentModel();
        if (currentModel != null) {
            return currentModel.getLowTmp();
        }
        return 16; // 默认最低温度
    }

    // 获取风速档位名称
    public final String getWindSpeedName(int windIndex) {
        // 优先使用KKACManager获取的实际风速档位
        ACModelV2 currentModel = findCurrentModel();
        if (currentModel != null) {
            List<String> windSpeedList = currentModel.getWindSpeedList();
            if (windSpeedList != null && !windSpeedList.isEmpty() && windIndex >= 0 && windIndex < windSpeedList.size()) {
                String windSpeedKey = windSpeedList.get(windIndex);
                // 将风速键名转换为中文名称
                switch (windSpeedKey) {
                    case "0":
                        return "自动";
                    case "1":
                        return "低速";
                    case "2":
                        return "中速";
                    case "3":
                        return "高速";
                    default:
                        return "档位" + windSpeedKey;
                }
            }
        }
        // 如果KKACManager没有返回数据，使用固定数组
        if (windIndex >= 0 && windIndex < windSpeedNames.length) {
            return windSpeedNames[windIndex];
        }
        return "未知档位";
    }

    // 模式选择
    public final void updateModeSelection(int selectedMode, boolean sendCommand) {
        // 调试日志，帮助追踪模式切换过程
        String[] modeNames = {"制冷", "制热", "自动", "送风", "除湿"};
        String modeName = (selectedMode >= 0 && selectedMode < modeNames.length) ? modeNames[selectedMode] : "未知";
        Log.d(TAG, "updateModeSelection: selectedMode=" + selectedMode + ", sendCommand=" + sendCommand + ", 模式名称=" + modeName);

        currentMode = selectedMode;
        temperatureView.setHotMode(selectedMode == 1); // 判断是否为制热模式

        // 根据当前模式更新加减号图片和SeekBar样式
        if (selectedMode == 1) {
            // 制热模式：加号用暖系加号，减号用暖系减号
            tempPlusButton.setImageResource(R.mipmap.warm_plus);
            tempMinusButton.setImageResource(R.mipmap.warm_minus);
            // 更新SeekBar为制热渐变样式
            temperatureSeekBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.temperature_seekbar_warm));
            temperatureSeekBar.setThumb(ContextCompat.getDrawable(this, R.mipmap.seekbar_thumb_warm));
        } else {
            // 制冷或其他模式：加号用普通加号，减号用普通减号
            tempPlusButton.setImageResource(R.mipmap.ic_plus);
            tempMinusButton.setImageResource(R.mipmap.ic_minus);
            // 更新SeekBar为普通样式
            temperatureSeekBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.temperature_seekbar));
            temperatureSeekBar.setThumb(ContextCompat.getDrawable(this, R.mipmap.circle));
        }

        // 根据当前选中的模式更新温度和风速控件状态
        updateTemperatureControl(selectedMode);
        updateWindControl(selectedMode);

        // 更新UI
        for (int i = 0; i < modeButtons.size(); i++) {
            LinearLayout button = modeButtons.get(i);
            ImageView icon = modeIcons.get(i);

            if (i == selectedMode) {
                button.setSelected(true);
                // selectedMode equals i here, so indexing selectedModeIcons with it stays within
                // the five entries.
                icon.setImageResource(selectedModeIcons[selectedMode]);
            } else {
                button.setSelected(false);
                icon.setImageResource(unselectedModeIcons[i]);
            }
        }

        updateModeTextColors(powerOn); // 确保在更新模式后应用正确的文本颜色

        if (sendCommand && selectedMode >= 0 && selectedMode < modeKeys.length) {
            String command = modeKeys[selectedMode];
            Log.d(TAG, "发送模式指令: " + command + " (索引:" + selectedMode + ")");
            sendIrWithFeedback(command);
        }
    }

    // 设置模式支持
    public final void setupModels(List<ACModelV2> supportedModels) {
        if (supportedModels.isEmpty()) {
            // 如果没有获取到模型列表，使用默认配置
            useDefaultModes();
            return;
        }

        // 保存模型列表以便后续使用
        this.modelList = new ArrayList<>(supportedModels);

        supportedModes.clear();
        for (ACModelV2 model : supportedModels) {
            int modelType = model.getModelType();
            if (!supportedModes.contains(modelType)) {
                supportedModes.add(modelType);
            }
        }

        Log.d(TAG, "支持的模式: " + supportedModes);
        // 更新UI状态
        updateModeVisibility();
        bindModeClicks();

        // 设置初始模式 - 确保在模型列表设置完成后执行
        if (!supportedModes.contains(currentMode) && !supportedModes.isEmpty()) {
            // 如果当前模式不在支持列表中，选择第一个支持的模式
            currentMode = supportedModes.get(0);
            updateModeSelection(currentMode, false);
        } else {
            // 如果当前模式在支持列表中，确保UI正确设置
            updateTemperatureControl(currentMode);
            updateWindControl(currentMode);
            Log.d(TAG, "温度和风速控制初始化完成，当前模式: " + currentMode);
        }
    }

    // 使用默认模式：制冷、制热、除湿、自动
    public final void useDefaultModes() {
        supportedModes.clear();
        supportedModes.addAll(Arrays.asList(
                0, 1, 4, 2
        ));
        Log.d(TAG, "使用默认模式: " + supportedModes);

        // 更新UI状态
        updateModeVisibility();
        bindModeClicks();
    }

    // 更新模式按钮可见性
    public final void updateModeVisibility() {
        // Unsupported buttons become GONE rather than INVISIBLE, so they take no space and the
        // rest close up in the LinearLayout.
        if (coolButton != null) coolButton.setVisibility(supportedModes.contains(0) ? View.VISIBLE : View.GONE);
        if (heatButton != null) heatButton.setVisibility(supportedModes.contains(1) ? View.VISIBLE : View.GONE);
        if (dryButton != null) dryButton.setVisibility(supportedModes.contains(4) ? View.VISIBLE : View.GONE);
        if (autoButton != null) autoButton.setVisibility(supportedModes.contains(2) ? View.VISIBLE : View.GONE);
        if (swingButton != null) swingButton.setVisibility(supportedModes.contains(3) ? View.VISIBLE : View.GONE);

        // 特别处理送风模式的显示
        if (supportedModes.contains(3)) {
            Log.d(TAG, "检测到支持送风模式，已显示送风按钮");
        }
    }

    // 绑定模式点击事件
    public final void bindModeClicks() {
        // An unsupported button gets a null listener, which removes any listener bound by an
        // earlier call. The second constructor arguments differ from the mode numbers: heat uses
        // 4, dry 5, auto 6 and fan 7.
        if (coolButton != null) {
            coolButton.setOnClickListener(supportedModes.contains(0) ? new com.ixvavik.rc.ui.activity.RemoteControl.ACClickListener(this, 0) : null);
        }
        if (heatButton != null) {
            heatButton.setOnClickListener(supportedModes.contains(1) ? new com.ixvavik.rc.ui.activity.RemoteControl.ACClickListener(this, 4) : null);
        }
        if (dryButton != null) {
            dryButton.setOnClickListener(supportedModes.contains(4) ? new com.ixvavik.rc.ui.activity.RemoteControl.ACClickListener(this, 5) : null);
        }
        if (autoButton != null) {
            autoButton.setOnClickListener(supportedModes.contains(2) ? new com.ixvavik.rc.ui.activity.RemoteControl.ACClickListener(this, 6) : null);
        }
        if (swingButton != null) {
            swingButton.setOnClickListener(supportedModes.contains(3) ? new com.ixvavik.rc.ui.activity.RemoteControl.ACClickListener(this, 7) : null);
        }
    }

    /**
     * Selects its stored mode number and sends the mode command through updateModeSelection.
     */
    private class ACClickListener implements View.OnClickListener {
        private final int mode;

        ACClickListener(int mode) {
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            updateModeSelection(mode, true);
        }
    }

    // 更新电源按钮显示
    public final void updatePowerButton() {
        // 查找power_text控件
        TextView powerText = findViewById(R.id.power_text);

        if (powerOn) {
            powerIcon.setImageResource(R.mipmap.power_on);
            powerButton.setBackgroundResource(R.drawable.scene_tile_bg);
            if (powerText != null) {
                powerText.setText("一键关机");
            }
        } else {
            powerIcon.setImageResource(R.mipmap.power_off);
            powerButton.setBackgroundResource(R.drawable.power_off_bg);
            if (powerText != null) {
                powerText.setText("一键开机");
            }
        }
    }

    // 根据电源状态启用或禁用控件
    public final void updateControlsEnabled() {
        if (powerOn) {
            // 启用ViewStateHelper管理的所有视图
            for (View v : (ArrayList<View>) viewStateHelper.views) {
                if (v == null) continue;
                ViewStateHelper.setEnabledState(v, true);
            }
            // 恢复所有控件状态
            temperatureSeekBar.setEnabled(true);
            windSeekBar.setEnabled(true);
            tempPlusButton.setEnabled(true);
            tempMinusButton.setEnabled(true);
            if (temperatureView != null) temperatureView.setEnabled(true);
        } else {
            // 空调关闭时，禁用ViewStateHelper管理的控件
            viewStateHelper.disableAll();

            // 禁用所有控件
            temperatureSeekBar.setEnabled(false);
            windSeekBar.setEnabled(false);
            tempPlusButton.setEnabled(false);
            tempMinusButton.setEnabled(false);
            if (temperatureView != null) temperatureView.setEnabled(false);
        }

        updateModeTextColors(powerOn); // 模式按钮文字颜色与powerOn状态强相关

        // 只有在有定时支持时才更新定时状态
        if (hasTimerSupport) {
            updateTimerUI();

            // 立即更新定时状态显示
            updateTimerStatus();
        }
    }

    // 刷新选中和未选中的文本颜色
    public final void updateModeTextColors(boolean isPowerOn) {
        for (int i = 0; i < modeButtons.size(); i++) {
            LinearLayout button = modeButtons.get(i);
            TextView textView = (TextView) button.getChildAt(1); // ImageView is at index 0, TextView at index 1

            if (isPowerOn) {
                if (i == currentMode) {
                    textView.setTextColor(getResources().getColor(R.color.mode_selected_text));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.mode_unselected_text_active));
                }
            } else {
                // 关机状态，所有模式文本都显示未激活颜色
                textView.setTextColor(getResources().getColor(R.color.mode_unselected_text_inactive));
            }
        }
    }

    /**
     * Pushes the stored temperature to the SeekBar, as an offset from the low bound, and to the
     * circular view, then sends it. No clamping is done here: a temperature below the low bound
     * gives negative progress, which SeekBar pins to 0.
     */
    public final void syncTemperature() {
        int minTemp = getLowTemperature();
        temperatureSeekBar.setProgress(temperature - minTemp);

        if (temperatureView != null) {
            temperatureView.setTemperature(temperature);
        }
        sendIrWithFeedback("TEMP_" + temperature);
    }


    /**
     * 根据当前选中的模式更新温度控件的可用性和外观。
     *
     * @param selectedMode 当前选中的模式。
     */
    public final void updateTemperatureControl(int selectedMode) {
        ACModelV2 currentModel = findCurrentModel();

        if (currentModel == null) {
            Log.w(TAG, "未找到当前模式(" + selectedMode + ")对应的ACModelV2，使用默认设置");
            return;
        }

        boolean isTemperatureControllable = currentModel.isTempCanControl();
        int minTemperature = currentModel.getLowTmp();
        int maxTemperature = currentModel.getHighTmp();

        Log.d(TAG, "模式 " + selectedMode + " 温度控制: 可控=" + isTemperatureControllable +
                ", 范围=" + minTemperature + "°C-" + maxTemperature + "°C");

        temperatureSeekBar.setEnabled(isTemperatureControllable);
        tempPlusButton.setEnabled(isTemperatureControllable);
        tempMinusButton.setEnabled(isTemperatureControllable);

        if (isTemperatureControllable) {
            // 更新SeekBar范围
            temperatureSeekBar.setMax(maxTemperature - minTemperature);

            // 确保当前温度在新范围内
            temperature = Math.max(minTemperature, Math.min(maxTemperature, temperature));
            temperatureSeekBar.setProgress(temperature - minTemperature);
            temperatureView.setTemperature(temperature);

            temperatureSeekBar.setAlpha(1.0f);
            tempPlusButton.setAlpha(1.0f);
            tempMinusButton.setAlpha(1.0f);
            temperatureView.setAlpha(1.0f);

            Log.d(TAG, "温度控制已启用，当前温度: " + temperature + "°C");
        } else {
            // 更改外观以表示禁用状态
            temperatureSeekBar.setAlpha(0.5f);
            tempPlusButton.setAlpha(0.5f);
            tempMinusButton.setAlpha(0.5f);
            temperatureView.setAlpha(0.5f);

            Log.d(TAG, "温度控制已禁用");
        }
    }

    /**
     * 根据当前选中的模式更新风速控件的可用性和外观。
     *
     * @param selectedMode 当前选中的模式。
     */
    public final void updateWindControl(int selectedMode) {
        ACModelV2 currentModel = findCurrentModel();

        if (currentModel == null) {
            Log.w(TAG, "未找到当前模式(" + selectedMode + ")对应的ACModelV2，使用默认设置");
            return;
        }

        boolean isWindSpeedControllable = currentModel.isWindSpeedCanControl();
        java.util.List<String> windSpeeds = currentModel.getWindSpeedList();

        Log.d(TAG, "模式 " + selectedMode + " 风速控制: 可控=" + isWindSpeedControllable + ", 档位=" + windSpeeds);

        windSeekBar.setEnabled(isWindSpeedControllable);

        if (isWindSpeedControllable && windSpeeds != null && !windSpeeds.isEmpty()) {
            // 设置最大风速档位索引
            int maxSpeedIndex = windSpeeds.size() - 1;
            windSeekBar.setMax(maxSpeedIndex);

            // 确保当前进度在新范围内
            int currentProgress = windSeekBar.getProgress();
            if (currentProgress >= windSpeeds.size()) {
                currentProgress = windSpeeds.size() - 1;
                windSeekBar.setProgress(currentProgress);
            }

            // 更新文本显示
            String windSpeedName = getWindSpeedName(windSeekBar.getProgress());
            windSpeedText.setText(windSpeedName);

            windSeekBar.setAlpha(1.0f);
            findViewById(R.id.iv_wind_icon).setAlpha(1.0f);
            windSpeedText.setAlpha(1.0f);

            Log.d(TAG, "风速控制已启用，当前档位索引: " + currentProgress);
        } else {
            windSeekBar.setAlpha(0.5f);
            findViewById(R.id.iv_wind_icon).setAlpha(0.5f);
            windSpeedText.setAlpha(0.5f);

            Log.d(TAG, "风速控制已禁用");
        }
    }

    /**
     * 辅助方法：查找当前模式对应的 ACModelV2
     */
    public final ACModelV2 findCurrentModel() {
        for (ACModelV2 model : modelList) {
            if (model.getModelType() == currentMode) {
                return model;
            }
        }
        return null;
    }

    // 解析AC状态中的定时配置
    public final void parseTimerConfig(ACStateV2 acState) {
        try {
            if (acState.getTimeingkeyMap() == null || acState.getTimeingkeyMap().isEmpty()) {
                Log.w(TAG, "定时配置为空，该空调不支持定时功能");
                hasTimerSupport = false;
                return;
            }

            powerOnTimes.clear();
            powerOffTimes.clear();

            Map<Integer, ACTimeKey> timeingkeyMap = acState.getTimeingkeyMap();

            // 解析开机定时配置 - 9表示开机定时
            ACTimeKey powerOnTimeKey = timeingkeyMap.get(9); // 9表示开机定时
            if (powerOnTimeKey != null && powerOnTimeKey.getTimeRangeList() != null && !powerOnTimeKey.getTimeRangeList().isEmpty()) {
                List<Integer> timeRanges = powerOnTimeKey.getTimeRangeList();
                // 直接添加分钟数
                powerOnTimes.addAll(timeRanges);
                Log.d(TAG, "开机定时支持的时间列表（分钟）: " + powerOnTimes);
            } else {
                Log.d(TAG, "该空调不支持开机定时");
            }

            // 解析关机定时配置 - 10表示关机定时
            ACTimeKey powerOffTimeKey = timeingkeyMap.get(10); // 10表示关机定时
            if (powerOffTimeKey != null && powerOffTimeKey.getTimeRangeList() != null && !powerOffTimeKey.getTimeRangeList().isEmpty()) {
                List<Integer> timeRanges = powerOffTimeKey.getTimeRangeList();
                // 直接添加分钟数
                powerOffTimes.addAll(timeRanges);
                Log.d(TAG, "关机定时支持的时间列表（分钟）: " + powerOffTimes);
            } else {
                Log.d(TAG, "该空调不支持关机定时");
            }

            // 设置定时支持标志
            hasTimerSupport = !powerOnTimes.isEmpty() || !powerOffTimes.isEmpty();

            if (hasTimerSupport) {
                Log.d(TAG, "该空调支持定时功能");
                // 确保定时系统初始化
                updateTimerUI();
            } else {
                Log.w(TAG, "该空调不支持任何定时功能");
                // 如果不支持定时，则隐藏定时容器
                Log.d(TAG, "该空调不支持定时，隐藏定时按钮");
                if (timerContainer != null) {
                    timerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "解析定时配置时发生异常", e);
            hasTimerSupport = false;
        }
    }

    // 定时选择后的状态更新方法
    public final void onTimerSelected(int optionIndex, int timerTime) {
        // 如果已有活动定时，必须先取消才能设置新定时
        if (device != null && device.hasActiveTimer()) {
            return;
        }

        // 存储选择的定时时间，但不立即执行
        selectedTimerMinutes = timerTime;
        timerSelected = true;

        // 更新UI显示选中状态
        updateTimerSelection(optionIndex);

        // 根据当前电源状态确定按钮文本（关机时显示"定时开"，开机时显示"定时关"）
        String buttonText = powerOn ? "定时关" : "定时开";
        timerToggleButton.setText(buttonText);

        // 确保定时执行按钮可见且可用
        timerToggleButton.setEnabled(true);
        timerToggleButton.setAlpha(1.0f);
        timerToggleButton.setLayerType(View.LAYER_TYPE_NONE, null);

        String message = "选择定时时间：" + timerTime + "分钟";
        Log.d(TAG, message);

        if (toggleManager.isVibrationEnabled()) {
            irSender.vibrate();
        }
    }


    /**
     * Writes each animated value as the view's layout height; setLayoutParams requests a new
     * layout, so each step appears on the next frame.
     */
    private final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final View view;

        private HeightAnimatorUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = value;
            view.setLayoutParams(params);
        }
    }

    /**
     * Reads the list at click time, so it sees later refills of the same list. The index is
     * checked against the current size, e.g. index 2 on a two-entry list does nothing, and clicks
     * are ignored while a timer is active.
     */
    private class PresetClickListener implements View.OnClickListener {
        private final List<Integer> timeValues;
        private final int index;

        // 构造函数中接收外部列表引用
        PresetClickListener(List<Integer> timeValues, int index) {
            this.timeValues = timeValues; // 保存引用
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // 检查设备是否已有定时
            if (device != null && device.hasActiveTimer()) {
                return;
            }

            if (timeValues == null) {
                Log.d(TAG, "时间列表为空，无法设置定时");
                return;
            }
            if (index >= 0 && index < timeValues.size()) {
                int minutes = timeValues.get(index);
                onTimerSelected(index, minutes);
            }
        }
    }

    // 绑定定时选项点击事件
    public final void bindTimerOptionClicks() {
        // 开机状态时显示关机定时列表，关机时显示开机定时列表
        List<Integer> timeValues;
        String timerType;

        if (powerOn) {
            // 开机状态 - 显示关机定时
            timeValues = powerOffTimes;
            timerType = "关机定时";
        } else {
            // 关机状态 - 显示开机定时
            timeValues = powerOnTimes;
            timerType = "开机定时";
        }

        if (timeValues == null || timeValues.isEmpty()) {
            Log.d(TAG, timerType + "列表为空，隐藏定时设置模块");
            // 如果没有可用的定时选项，则隐藏定时容器
            if (timerContainer != null) {
                timerContainer.setVisibility(View.GONE);
            }
            return;
        }

        // 确保定时容器可见
        if (timerContainer != null) {
            timerContainer.setVisibility(View.VISIBLE);
        }

        // 清除所有定时选项的点击事件
        timerOption1.setOnClickListener(null);
        timerOption2.setOnClickListener(null);
        timerOption3.setOnClickListener(null);

        // 绑定事件监听器
        if (timeValues != null && !timeValues.isEmpty()) {
            if (timeValues.size() > 0) {
                timerOption1.setOnClickListener(new PresetClickListener(timeValues, 0));
            }
            if (timeValues.size() > 1) {
                timerOption2.setOnClickListener(new PresetClickListener(timeValues, 1));
            }
            if (timeValues.size() > 2) {
                timerOption3.setOnClickListener(new PresetClickListener(timeValues, 2));
            }
        }
        timerToggleButton.setOnClickListener(new com.ixvavik.rc.ui.activity.RemoteControl.ACClickListener(this, 8));
    }

    // 更新定时选择UI
    public final void updateTimerSelection(int selectedIndex) {
        selectedTimerButton = selectedIndex;
        for (int i = 0; i < timerOptionLayouts.size(); i++) {
            LinearLayout layout = timerOptionLayouts.get(i);
            TextView textView = timerOptionTexts.get(i);
            ImageView icon = (ImageView) layout.getChildAt(0);

            if (i == selectedIndex) {
                // 选中状态
                layout.setBackgroundResource(R.drawable.timer_option_selected_bg);
                textView.setTextColor(getResources().getColor(android.R.color.white));
                icon.setImageResource(R.mipmap.timer_selected);
            } else {
                // 未选中状态
                layout.setBackgroundResource(R.drawable.timer_option_bg);
                textView.setTextColor(getResources().getColor(R.color.mode_unselected_text_active));
                icon.setImageResource(R.mipmap.timer_unselected);
            }
        }
    }

    // 设置定时选项按钮的启用/禁用状态
    public final void setTimerOptionsEnabled(boolean enabled) {
        // 设置选项布局的启用状态和视觉效果
        float alpha = enabled ? 1.0f : 0.5f;

        timerOption1.setEnabled(enabled);
        timerOption1.setAlpha(alpha);
        timerOption1.setLayerType(View.LAYER_TYPE_NONE, null);

        timerOption2.setEnabled(enabled);
        timerOption2.setAlpha(alpha);
        timerOption2.setLayerType(View.LAYER_TYPE_NONE, null);

        timerOption3.setEnabled(enabled);
        timerOption3.setAlpha(alpha);
        timerOption3.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    /**
     * Does nothing while device is null. With an active timer, the button becomes cancel, the
     * options are disabled, and the option whose listed minutes equal selectedTimerMinutes is
     * highlighted at half alpha. Without one, the execute button is enabled only after a time is
     * chosen, and all options are reset.
     */
    public final void updateTimerStatus() {
        if (device != null) {
            // 重置定时操作区域的透明度和交互性
            View timerActionArea = findViewById(R.id.timer_action_area);
            if (timerActionArea != null) {
                timerActionArea.setAlpha(1.0f);
                timerActionArea.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            if (device.hasActiveTimer()) {
                // 有活动定时时，显示"取消定时"
                timerToggleButton.setText("取消定时");
                timerToggleButton.setEnabled(true);
                timerToggleButton.setAlpha(1.0f);
                timerToggleButton.setLayerType(View.LAYER_TYPE_NONE, null);
                // 禁用时间选项
                setTimerOptionsEnabled(false);

                // 当有活动定时时，高亮显示当前定时的时间项
                List<LinearLayout> timerLayouts = Arrays.asList(timerOption1, timerOption2, timerOption3);
                List<Integer> timeList;

                // 根据当前电源状态确定使用哪个定时列表
                if (powerOn) {
                    timeList = powerOffTimes;
                } else {
                    timeList = powerOnTimes;
                }

                // 如果有定时时长且时间列表存在，则高亮显示对应的时间项
                if (timeList != null && selectedTimerMinutes != -1) {
                    for (int i = 0; i < Math.min(timerLayouts.size(), timeList.size()); i++) {
                        // The list holds Integer, so == unboxes it and compares values against the
                        // int minutes, e.g. 120 matches 120.
                        if (timeList.get(i) == selectedTimerMinutes) {
                            LinearLayout layout = timerLayouts.get(i);
                            layout.setBackgroundResource(R.drawable.timer_option_selected_bg);

                            // 设置图标为选中状态
                            ImageView icon = (ImageView) layout.getChildAt(0);
                            icon.setImageResource(R.mipmap.timer_selected); // 使用选中图标

                            // 设置文字颜色为白色（选中状态）
                            TextView textView = (TextView) layout.getChildAt(1);
                            textView.setTextColor(getResources().getColor(android.R.color.white));
                            layout.setLayerType(View.LAYER_TYPE_NONE, null);
                            layout.setAlpha(0.5f);
                            break;
                        }
                    }
                }

                Log.d(TAG, "定时UI：显示取消定时，时间按钮置灰");
            } else {
                // 没有活动定时时，根据电源状态显示按钮
                String buttonText;
                if (powerOn) {
                    buttonText = "定时关机";
                } else {
                    buttonText = "定时开机";
                }
                timerToggleButton.setText(buttonText);

                // 只有选择了定时时间后才能执行
                timerToggleButton.setEnabled(timerSelected);
                timerToggleButton.setAlpha(timerSelected ? 1.0f : 0.6f);
                timerToggleButton.setLayerType(View.LAYER_TYPE_NONE, null);

                // 启用时间选项
                setTimerOptionsEnabled(true);
                List<LinearLayout> timerLayouts = Arrays.asList(timerOption1, timerOption2, timerOption3);
                for (LinearLayout layout : timerLayouts) {
                    layout.setBackgroundResource(R.drawable.timer_option_bg);
                    layout.setLayerType(View.LAYER_TYPE_NONE, null);
                    // 设置图标为默认状态
                    ImageView icon = (ImageView) layout.getChildAt(0);
                    icon.setImageResource(R.mipmap.timer_unselected); // 使用默认图标
                    // 设置文字颜色为默认状态
                    TextView textView = (TextView) layout.getChildAt(1);
                    textView.setTextColor(getResources().getColor(R.color.mode_unselected_text_active));
                }
                Log.d(TAG, "定时UI：显示" + buttonText + "，时间按钮可用");
            }

            // 更新定时状态文本
            if (timerStatusText != null) {
                if (device != null && device.hasActiveTimer()) {
                    long endTime = device.getTimerEndTime();
                    // Calendar.getInstance uses the device's default time zone, so the end time
                    // shows as local wall-clock HH:mm, e.g. 14:05, and the date is dropped.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(endTime);

                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    String timeStr = String.format("%02d:%02d", hour, minute);

                    String actionStr = device.isTimerPowerOn() ? "开启" : "关闭";
                    String statusText = "将会在" + timeStr + actionStr + "您的空调";
                    timerStatusText.setText(statusText);
                    timerStatusText.setVisibility(View.VISIBLE);
                } else {
                    timerStatusText.setVisibility(View.GONE);
                }
            }
        }
    }


    // 刷新定时选项
    public final void updateTimerUI() {
        // 开机状态时显示关机定时列表，关机时显示开机定时列表
        List<Integer> timeValues;
        String timerType;

        if (powerOn) {
            timeValues = powerOffTimes;  // 开机状态显示关机定时
            timerType = "关机定时";
        } else {
            timeValues = powerOnTimes;   // 关机状态显示开机定时
            timerType = "开机定时";
        }

        Log.d(TAG, "当前电源状态：" + (powerOn ? "开机" : "关机") + "，显示" + timerType + "选项：" + timeValues);

        // 只有当定时列表为空时才隐藏定时容器
        if (timeValues == null || timeValues.isEmpty()) {
            Log.d(TAG, timerType + "列表为空，隐藏定时设置模块");
            if (timerContainer != null) {
                timerContainer.setVisibility(View.GONE);
            }
        } else {
            // 有可用定时选项时，显示定时设置模块
            if (timerContainer != null) {
                timerContainer.setVisibility(View.VISIBLE);
            }

            if (timeValues.isEmpty()) {
                Log.d(TAG, "该空调不支持定时，隐藏定时按钮");
                if (timerContainer != null) {
                    timerContainer.setVisibility(View.GONE);
                }
                return;
            }

            // 显示定时执行按钮
            timerToggleButton.setVisibility(View.VISIBLE);

            List<LinearLayout> timerLayouts = Arrays.asList(timerOption1, timerOption2, timerOption3);
            List<TextView> timerTexts = Arrays.asList(timerOptionText1, timerOptionText2, timerOptionText3);

            // 显示或隐藏每个定时按钮
            for (int i = 0; i < timerLayouts.size(); i++) {
                if (i < timeValues.size()) {
                    // 显示定时按钮
                    timerLayouts.get(i).setVisibility(View.VISIBLE);

                    // 设置定时文本
                    int minutes = timeValues.get(i);
                    String timeText = formatTimerText(minutes);
                    timerTexts.get(i).setText(timeText);
                    Log.d(TAG, "定时按钮" + (i + 1) + "设置为：" + timeText + "（" + minutes + "分钟）");
                } else {
                    // 隐藏定时按钮
                    timerLayouts.get(i).setVisibility(View.GONE);
                    Log.d(TAG, "定时按钮" + (i + 1) + "隐藏");
                }
            }

            // 绑定事件监听器
            List<Integer> finalTimeValues = powerOn ? powerOffTimes : powerOnTimes;
            if (finalTimeValues != null && !finalTimeValues.isEmpty()) {
                bindTimerOptionClicks();
            }
        }
    }

    /**
     * Under an hour keeps minutes: 45 gives 45分钟后 and 0 gives 0分钟后. Whole hours drop the minutes,
     * so 120 gives 2时后. Anything else splits the value, so 90 gives 1时30分后.
     */
    public static String formatTimerText(int minutes) {
        if (minutes < 60) {
            return minutes + "分钟后";
        } else {
            int hours = minutes / 60;
            int remainingMinutes = minutes % 60;
            if (remainingMinutes == 0) {
                return hours + "时后";
            } else {
                return hours + "时" + remainingMinutes + "分后";
            }
        }
    }
}
