/*
 * Runs the infrared code matching screen. It reads the device, brand, room and operator from the
 * launching Intent, resolves a numeric device id, and starts a match request: through STBApiClient
 * for a set-top box with an operator, and on a background thread otherwise. Results are kept as
 * 1-based groups that the arrows page through. matchStep decides which key is tested (power or
 * volume up) and which question and yes/no labels are shown. updateGroupUi and updateNavButtons
 * enable or grey out the controls from groupIndex and groupCount. requestCurrentCode fetches the
 * current group's full code, and openRemoteControl opens the remote page for the device type.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvavik.irlib.manager.KKACManager;
import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.DeviceDaoImpl;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.manager.AnalyticsManager;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.network.STBApiClient;
import com.ixvavik.rc.ui.activity.RemoteControl.ACActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.FanActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.STBActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.TVActivity;
import com.ixvavik.rc.utils.AndroidUtils;
import com.ixvavik.rc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 红外设备匹配界面
 */
public class IRTestActivity extends BaseActivity {

    private static final String TAG = "IRTest";

    // 匹配步骤常量
    private static final int STEP_POWER_ON = 1;
    /**
     * The step values are also the keys that reportMatchSuccess turns into the "POWER_OFF" and
     * similar step names, so a new step needs a case there, in chooseCommand and in
     * updateHintText.
     */
    private static final int STEP_POWER_OFF = 2;
    private static final int STEP_VOLUME_UP = 3;


     // UI控件
    public TextView titleView2; // 2.标题
    public LinearLayout headerLayout;  // 3. 标题栏
    public TextView questionText; // 4. 题目文字
    public TextView statusText;   // 4.1 状态文字（第x组）
    public TextView pageCounter;  // 4.2 页码号（1/3）
    public TextView answerHint;   // 5. 答案区（放"设备有反应吗？"文字）
    public FrameLayout powerButton;       // 6.电源按钮
    public LinearLayout yesButton;        // 7.是
    public LinearLayout noButton;         // 8.否
    public ImageView prevArrow;           // 9.左箭头
    public ImageView nextArrow;           // 10.右箭头

    //全局变量
    public int groupIndex = 1;    // 当前第几组（1开始）
    public int groupCount = 0;    // 总组数

    // 从上一页传递过来的设备信息
    public String deviceType = "";           // 设备类型（TV/STB/AC/FAN）
    public String deviceTypeId = "";         // 设备类型ID
    public String deviceId = "";             // 设备ID（数字格式，用于查询）
    public String brandName = "";            // 品牌名称
    public String roomName = "";             // 房间名称
    public String roomId = "";               // 房间ID
    /**
     * Holds IRMatchResult objects, one per group, cast back in requestCurrentCode. Group n is at
     * index n - 1.
     */
    public ArrayList matchResults = new ArrayList();  // 匹配结果列表
    public String brandId = null;                    // 品牌ID
    public Operator operator;                              // 运营商信息
    /**
     * Read by updateGroupUi, which adds a simulation-mode suffix to the group label while this is
     * false.
     */
    public boolean kkacReady = false;                      // KKAC管理器初始化状态

    /**
     * Created near the end of initViews and released in onDestroy. It stays null if initViews
     * finished the activity early, so onDestroy checks for null.
     */
    public com.bytedance.support.feedback.AdDownloadHelper irController;
    public CallbackAdapter matchManager;
    /**
     * Filled from the "tvPowerStatus" extra, false when absent. For a TV, true starts matching at
     * the volume-up step instead of power-on.
     */
    public boolean tvPowerStatus = false; // 电视当前是否开机（用于决定匹配流程）
    public com.bumptech.glide.manager.p checker;
    /**
     * Drives the key choice in chooseCommand, the texts in updateHintText and the step name in
     * reportMatchSuccess. initStepByType resets it whenever a new group is shown.
     */
    public int matchStep = STEP_POWER_ON; // 当前匹配步骤
    // The hint animations: View animations on the power button and on its key icon. This page
    // starts none, so the power button's click finds them idle.
    public final HintAnimations animationState = new HintAnimations();
    /**
     * A second name for the same HintAnimations instance, not a separate object, so stopping an
     * animation through either field affects the same views.
     */
    public final HintAnimations animationHelper = animationState;

    public final class HintAnimations {
        public boolean isPowerAnimating() {
            return powerButton.getAnimation() != null;
        }

        public void stopPowerAnimation() {
            powerButton.clearAnimation();
        }

        public boolean isKeyAnimating() {
            // Assumes the power button layout contains power_button_icon. If it doesn't,
            // findViewById returns null and getAnimation throws.
            return powerButton.findViewById(R.id.power_button_icon).getAnimation() != null;
        }

        public void stopKeyAnimation() {
            powerButton.findViewById(R.id.power_button_icon).clearAnimation();
        }
    }

    public static final int INITIAL = 0;

    /**
     * 根据fileClassName从数据库动态生成设备名称
     * 格式如："tcl电视"、"tcl电视1"、"tcl电视2"
     */
    public static String generateDeviceName(AppDatabase appDatabase, String fileClassName) {
        try {
            // Reads every stored device, so the cost grows with the device table. The cast ties
            // this method to DeviceDaoImpl as the DAO returned by getKkMatchDao.
            List<DeviceEntity> allDevices = ((DeviceDaoImpl) appDatabase.getKkMatchDao()).getAllDevices();

            int maxNumber = 0;
            boolean baseNameExists = false;

            // 查询所有设备，找出同名设备的最大编号
            for (DeviceEntity device : allDevices) {
                String deviceName = device.name;
                // An exact match only marks the bare name as taken. Names with a numeric suffix
                // feed maxNumber instead.
                if (deviceName.equals(fileClassName)) {
                    baseNameExists = true;
                } else if (deviceName.startsWith(fileClassName)) {
                    // 提取数字后缀
                    String suffix = deviceName.substring(fileClassName.length());
                    try {
                        // For base "tcl电视", the name "tcl电视2" gives suffix "2". A name like
                        // "tcl电视x" throws and is skipped, so it never affects numbering.
                        int number = Integer.parseInt(suffix);
                        maxNumber = Math.max(maxNumber, number);
                    } catch (NumberFormatException e) {
                        // 不是纯数字后缀，忽略
                    }
                }
            }

            // 如果基础名称不存在，直接使用
            if (!baseNameExists && maxNumber == 0) {
                // With no stored match the bare name is returned. If "tcl电视" exists but no
                // numbered copy does, maxNumber stays 0 and the result becomes "tcl电视1".
                return fileClassName;
            }

            // 否则添加递增数字后缀
            return fileClassName + (maxNumber + 1);
        } catch (Exception e) {
            // Any failure while reading or comparing names ends up here, and the method falls
            // through to the timestamp-based fallback below.
            Log.e(TAG, "生成设备名称失败", e);
        }

        // 如果发生异常，返回基础名称加时间戳
        return fileClassName + (System.currentTimeMillis() % 1000);
    }

    /**
     * 数字设备ID映射为设备类型
     * 1=电视，2=机顶盒，3=空调，6=风扇
     */
    public static String mapDigitToDeviceType(String code) {
        // Codes are compared as strings, so "01" or " 1" fall to the default branch.
        if (code == null) return null;
        switch (code) {
            case "1":
                return "TV";
            case "2":
                return "STB";
            case "3":
                return "AC";
            case "6":
                return "FAN";
            default:
                Log.w(TAG, "未知数字设备ID: " + code);
                // Any unrecognised code maps to "TV" rather than null, so callers can't tell an
                // unknown code from a real TV code. Only a null input returns null.
                return "TV";
        }
    }

    /**
     *  上报匹配成功到数据统计系统
     */
    public final void reportMatchSuccess() {
        java.util.Map<String, Object> props = new java.util.HashMap<>();

        // 设备基本信息
        props.put("device_type_prop", deviceType);
        props.put("device_type_id", deviceTypeId);
        props.put("brand_name_prop", brandName);
        // brandId may be null here, and HashMap accepts null values, so the event can carry a null
        // brand_id.
        props.put("brand_id", brandId);
        props.put("room_type_prop", roomName);
        props.put("room_id", roomId);
        String stepStr;
        switch (matchStep) {
            case STEP_POWER_ON:
                stepStr = "POWER_ON";
                break;
            case STEP_POWER_OFF:
                stepStr = "POWER_OFF";
                break;
            case STEP_VOLUME_UP:
                stepStr = "VOLUME_UP";
                break;
            default:
                // Only reachable if matchStep holds a value outside the three step constants.
                stepStr = "unknown";
        }
        props.put("current_match_step", stepStr);
        // 运营商信息
        if (operator != null) {
            props.put("operator_name", operator.getName());
            props.put("operator_type", operator.getType());
        }
        // 设备能力信息
        props.put("has_ir_prop", AndroidUtils.hasIrEmitter(this));
        // 上报事件
        AnalyticsManager.getInstance().trackEvent("device_matching_success_event", props);
        // 异步执行后续任务
        new Thread(new IRTestTaskRunnable(this, 1)).start();
    }

    public static String pickPriorityKey(String buttonsJson) {
        try {
            Log.d(TAG, "选择可用按键 - JSON长度: " + (buttonsJson != null ? buttonsJson.length() : 0));
            // A parse failure is caught below and yields "POWER".
            JSONObject obj = new JSONObject(buttonsJson);

            // 优先级按键列表
            String[] priorityKeys = {"power", "vol+", "vol-", "ch+", "ch-", "ok", "menu", "mute"};
            String[] intCodeKeys = {"POWER", "VOLUME_UP", "VOLUME_DOWN", "CHANNEL_UP", "CHANNEL_DOWN", "OK", "MENU", "MUTE"};

            // Array order is the priority. For {"mute":…, "vol+":…}, "vol+" is checked before
            // "mute", so the result is "VOLUME_UP". The two arrays must stay the same length and
            // aligned by index.
            for (int i = 0; i < priorityKeys.length; i++) {
                if (obj.has(priorityKeys[i])) {
                    String selectedKey = intCodeKeys[i];
                    Log.d(TAG, "找到优先按键: " + priorityKeys[i] + " -> " + selectedKey);
                    return selectedKey;
                }
            }

            // 如果都没有，选择第一个可用的键
            Iterator<String> it = obj.keys();
            if (it.hasNext()) {
                // With no priority key present, the first key the iterator yields is upper-cased:
                // {"input":…} gives "INPUT". The result is not checked against any known command
                // set.
                String firstKey = it.next();
                String upperKey = firstKey.toUpperCase();
                Log.d(TAG, "使用第一个可用按键: " + firstKey + " -> " + upperKey);
                return upperKey;
            }

            // Reached for "{}". The method then falls through to the "POWER" default.
            Log.w(TAG, "JSON中没有找到任何按键");
        } catch (Exception e) {
            Log.e(TAG, "解析JSON按键失败", e);
        }
        // 默认返回POWER键
        String defaultKey = "POWER";
        Log.d(TAG, "使用默认按键: " + defaultKey);
        return defaultKey;
    }

    //指令修正
    public final String chooseCommand(String buttonsJson) {
        try {
            Log.d(TAG, "根据匹配步骤选择命令 - 当前步骤: " + com.czhj.sdk.common.models.a_2.A(matchStep) + ", JSON长度: " + (buttonsJson != null ? buttonsJson.length() : 0));
            JSONObject obj = new JSONObject(buttonsJson);

            // 根据当前匹配步骤选择对应的按键
            switch (matchStep) {
                // Power-on and power-off share one branch because both steps send the same power
                // command.
                case STEP_POWER_ON:
                case STEP_POWER_OFF:
                    // 开机/关机步骤：优先找电源键
                    String[] powerKeys = {"power", "standby"};
                    for (String key : powerKeys) {
                        if (obj.has(key)) {
                            Log.d(TAG, "找到电源键: " + key + " -> POWER");
                            // Either "power" or "standby" in the JSON selects the "POWER" command.
                            return "POWER";
                        }
                    }
                    break;

                case STEP_VOLUME_UP:
                    // 音量+步骤：优先找音量+键
                    String[] volumeUpKeys = {"vol+", "volume_up", "volup"};
                    for (String key : volumeUpKeys) {
                        if (obj.has(key)) {
                            Log.d(TAG, "找到音量+键: " + key + " -> VOLUME_UP");
                            return "VOLUME_UP";
                        }
                    }
                    // If the step's own keys are absent, control leaves the switch and falls back
                    // to the general priority order. For example, a volume step with only "power"
                    // present returns "POWER".
                    break;
            }

            Log.d(TAG, "没有找到匹配步骤对应的按键，使用默认选择逻辑");
            // 如果没有找到对应步骤的按键，使用默认选择逻辑
            return pickPriorityKey(buttonsJson);

        } catch (Exception e) {
            Log.e(TAG, "根据匹配步骤选择命令失败", e);
            // The fallback can't throw, because pickPriorityKey catches its own exceptions and
            // returns "POWER" at worst.
            return pickPriorityKey(buttonsJson);
        }
    }

    //根据当前匹配步骤更新提示文本
    public final void updateHintText() {
        String hintText;
        int iconRes;
        String answerText;
        // All four branches build the same question text. The step only changes the icon and the
        // answer prompt.
        switch (matchStep) {
            case STEP_POWER_ON:
                // 开机步骤
                hintText = "请对准您的" + deviceType + "，点击下方按钮\n然后确认" + deviceType + "是否有反应";
                iconRes = R.mipmap.ic_power_on_new_match;
                answerText = "设备有反应吗？";
                break;

            case STEP_POWER_OFF:
                // 关机步骤
                hintText = "请对准您的" + deviceType + "，点击下方按钮\n然后确认" + deviceType + "是否有反应";
                iconRes = R.mipmap.ic_power_off_new_match;
                answerText = "设备关机了吗？";
                break;


            case STEP_VOLUME_UP:
                // 音量+步骤
                hintText = "请对准您的" + deviceType + "，点击下方按钮\n然后确认" + deviceType + "是否有反应";
                iconRes = R.mipmap.ic_volume_up;
                answerText = "音量变大了吗？";
                break;

            default:
                // 默认使用开机步骤
                hintText = "请对准您的" + deviceType + "，点击下方按钮\n然后确认" + deviceType + "是否有反应";
                iconRes = R.mipmap.ic_power_on_new_match;
                answerText = "设备有反应吗？";
                break;
        }

        // 更新主提示文本
        questionText.setText(hintText);

        // 更新电源图标
        updatePowerIcon(iconRes);

        // 更新答案提示文本
        if (answerHint != null) {
            answerHint.setText(answerText);
        }

        // 根据答案文本更新按钮文字
        TextView yesLabel = (yesButton != null && yesButton.getChildCount() > 0) ? (TextView) yesButton.getChildAt(0) : null;
        TextView noLabel = (noButton != null && noButton.getChildCount() > 0) ? (TextView) noButton.getChildAt(0) : null;

        // 根据答案文本判断使用哪种按钮文字
        if ("设备有反应吗？".equals(answerText)) {
            // 设备反应测试：有反应/无反应
            if (yesLabel != null) yesLabel.setText("有反应");
            if (noLabel != null) noLabel.setText("无反应");
        } else {
            // 其他步骤（关机、音量+）：是/否
            if (yesLabel != null) yesLabel.setText("是");
            if (noLabel != null) noLabel.setText("否");
        }
    }

    // 更新图标
    public final void updatePowerIcon(int iconRes) {
        // Guards against calls made before initListeners has bound the views.
        if (powerButton == null) {
            return;
        }

        // 查找图标ImageView
        ImageView iconView = powerButton.findViewById(R.id.power_button_icon);

        if (iconView != null) {
            iconView.setImageResource(iconRes);
            Log.d(TAG, "更新按钮图标: " + iconRes);
        } else {
            Log.w(TAG, "找不到power_button_icon ImageView");
        }
    }

    //当前页面的背景颜色
    @Override
    public final int getPageBackgroundColor() {
        // The two-argument getColor resolves the color against the activity theme.
        return getResources().getColor(android.R.color.white, getTheme());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.new_activity_match;
    }

    @Override
    public final void initViews() {
        // 步骤 1：接收参数
        Intent intent = getIntent();
        // Any of these extras may be null. Only deviceType, deviceTypeId and brandName are
        // required further down, and roomName and roomId get defaults.
        deviceType = intent.getStringExtra("deviceType");
        deviceTypeId = intent.getStringExtra("deviceTypeId");
        String data = intent.getStringExtra("deviceId");
        brandName = intent.getStringExtra("brandName");
        brandId = intent.getStringExtra("brandId");
        roomName = intent.getStringExtra("roomName");
        roomId = intent.getStringExtra("roomId");
        // 接收运营商信息
        operator = (Operator) intent.getSerializableExtra("operator");
        if (operator != null) {
            Log.d(TAG, "接收运营商信息 - operator: " + operator.toString());
            Log.d(TAG, "接收运营商信息 - type: " + operator.getType() +
                    " (int类型)");
        } else {
            Log.d(TAG, "接收运营商信息 - operator: null");
        }
        tvPowerStatus = intent.getBooleanExtra("tvPowerStatus", false);

        // 上报进入匹配页面事件
        java.util.Map<String, Object> enterMatchingProps = new java.util.HashMap<>();
        enterMatchingProps.put("device_type_prop", deviceType);
        enterMatchingProps.put("device_type_id", deviceTypeId);
        enterMatchingProps.put("brand_name_prop", brandName);
        enterMatchingProps.put("room_type_prop", roomName);
        enterMatchingProps.put("tv_power_status", tvPowerStatus);

        // 运营商信息
        if (operator != null) {
            enterMatchingProps.put("operator_name", operator.getName());
            enterMatchingProps.put("operator_type", operator.getType());

        }
        // The enter event is sent before validation, so it is reported even when the activity then
        // finishes for missing parameters.
        AnalyticsManager.getInstance().trackEvent("enter_device_matching_event", enterMatchingProps);
        Log.d(TAG, "接收参数 - deviceType: " + deviceType);
        Log.d(TAG, "接收参数 - deviceTypeId: " + deviceTypeId);
        Log.d(TAG, "接收参数 - deviceId: " + data);
        Log.d(TAG, "接收参数 - brandName: " + brandName);
        Log.d(TAG, "接收参数 - brandId: " + brandId);
        Log.d(TAG, "接收参数 - roomName: " + roomName);
        Log.d(TAG, "接收参数 - roomId: " + roomId);
        Log.d(TAG, "接收参数 - tvPowerStatus: " + tvPowerStatus);

        // 步骤 2：设置外部 deviceId（数字格式），用于调用接口
        if (data != null && !data.isEmpty()) {
            deviceId = data;
            Log.d(TAG, "使用数字格式deviceId进行查询: " + deviceId + ", 保持原设备类型ID: " + deviceTypeId);
        } else {
            Log.w(TAG, "deviceId为空，使用设备类型ID映射");
            // 根据设备类型ID映射数字设备ID
            deviceId = null;
            if (deviceTypeId != null) {
                switch (deviceTypeId) {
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
                    default:
                        // An unknown type leaves deviceId null, and the method continues.
                        Log.w(TAG, "未知设备类型: " + deviceTypeId);
                        break;
                }
            }

        }

        // 校验必要参数，房间名称和房间ID为空则设置默认值
        if (deviceType != null && !deviceType.isEmpty()) {
            if (deviceTypeId == null || deviceTypeId.isEmpty()) {
                // A missing deviceTypeId or brandName closes the page. The return also keeps
                // initStepByType from switching on a null deviceTypeId, which would throw.
                finish();
                return;
            }
            if (brandName == null || brandName.isEmpty()) {
                finish();
                return;
            }
            if (roomName == null || roomName.isEmpty()) {
                roomName = "客厅";
            }
            if (roomId == null || roomId.isEmpty()) {
                roomId = "1";
            }
            // Uses headerLayout, so the views bound in initListeners must already exist when this
            // runs.
            this.checker = new com.bumptech.glide.manager.p(this, 5);
            // 根据检测结果更新UI显示
            if (this.checker.b) {
                headerLayout.setVisibility(View.GONE);
            } else {
                headerLayout.setVisibility(View.VISIBLE);
            }
        } else {
            finish();
            return;
        }

        // 刷新分组与提示文本
        updateGroupUi();
        updateHintText(); // 初始化提示文本

        // 如果是机顶盒设备，通过STB接口进行红外匹配
        if ("STB".equals(deviceTypeId) && operator != null) {
            STBApiClient stbApiClient = new STBApiClient(this);
            String spId = null;

            // type为1且有品牌ID时使用brandId，否则使用spid
            if (operator.getType() == 1 && brandId != null && !brandId.isEmpty()) {
                spId = brandId;
            } else {
                spId = operator.getSpid();
            }

            // 只有当 ID 有效时才发起匹配请求
            if (spId != null && !spId.isEmpty()) {
                stbApiClient.requestMatch(spId, operator.getType(), new IRMatchCallback(this));
            } else {
                // With no usable id, no request is sent and IRTestTaskRunnable code 2 is posted to
                // the UI thread.
                runOnUiThread(new IRTestTaskRunnable(this, 2));
            }
        } else {
            // 其他情况在后台线程执行标准匹配流程
            new Thread(new IRTestTaskRunnable(this,0 )).start();
        }

        irController = new com.bytedance.support.feedback.AdDownloadHelper((Context) this);
        matchManager = CallbackAdapter.getInstance(this);

        // 根据设备类型初始化匹配步骤
        initStepByType();

        // 初始化KKACManager
        try {
            Log.d(TAG, "开始初始化KKACManager...");
            // kkacReady is set only after the group UI was first drawn, so the simulation suffix
            // reflects this result only on later updateGroupUi calls.
            kkacReady = KKACManager.init(this);
            Log.d(TAG, "KKACManager初始化" + (kkacReady ? "成功" : "失败"));
            if (!kkacReady) {
                Log.w(TAG, "KKACManager初始化失败，将使用降级模式");
            }
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "KKACManager本地库加载失败 - 已配置32位模式以提高兼容性", e);
            kkacReady = false;
        } catch(Exception e){
            Log.e(TAG, "KKACManager初始化异常", e);
            kkacReady = false;
        } catch(Error e){
            Log.e(TAG, "KKACManager严重错误", e);
            kkacReady = false;
        }
        Log.d(TAG, "KKACManager最终状态: " + (kkacReady ? "可用" : "不可用"));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (irController != null) {
            // Not reached when initViews finished early, because irController is still null then.
            irController.releaseSounds();
        }
    }

    @Override
    public final void initData() {
        // 设置各控件的点击监听器
        this.headerLayout.setOnClickListener(new IRTestClickListener(this, 0));
        this.powerButton.setOnClickListener(new IRTestClickListener(this, 1));
        this.yesButton.setOnClickListener(new IRTestClickListener(this, 2));
        this.noButton.setOnClickListener(new IRTestClickListener(this, 3));
        this.prevArrow.setOnClickListener(new IRTestClickListener(this, 4));
        this.nextArrow.setOnClickListener(new IRTestClickListener(this, 5));
    }

    @Override
    public final void initListeners() {
        // 初始化UI控件
        this.titleView2 = findViewById(R.id.title_view2);
        this.headerLayout = findViewById(R.id.header_layout);
        
        this.questionText = findViewById(R.id.question_text);           // 4. 题目文字

        this.statusText = findViewById(R.id.status_text);               // 4.1 状态文字（第x组）
        this.pageCounter = findViewById(R.id.page_counter);                   // 4.2 页码号（1/3）
        this.answerHint = findViewById(R.id.answer_hint_text);           // 5. 答案区
        this.powerButton = findViewById(R.id.power_button);             // 6.电源按钮
        this.yesButton = findViewById(R.id.yes_button);                   // 7.是
        this.noButton = findViewById(R.id.no_button);                     // 8.否
        this.prevArrow = findViewById(R.id.prev_arrow);                 // 9.左箭头
        this.nextArrow = findViewById(R.id.next_arrow);                 // 10.右箭头

        // 绑定返回按钮
        bindBackButton();

        // 设置页面标题
        setPageTitle("设备匹配");

        // 设置TitleBar的父容器背景颜色
        View part = findViewById(R.id.titleBar);
        if (part != null && part.getParent() instanceof View) {
            ((View) part.getParent()).setBackgroundColor(0);
        }

        // 隐藏答案区和是/否按钮
        hideHints();
    }


    /**
     * The answer prompt and yes/no buttons start hidden and are hidden again on each group change.
     * Each view is null-checked so this can run before binding.
     */
    public final void hideHints() {
        if (answerHint != null) {
            answerHint.setVisibility(View.GONE);
        }
        if (yesButton != null) {
            yesButton.setVisibility(View.GONE);
        }
        if (noButton != null) {
            noButton.setVisibility(View.GONE);
        }
    }

    public final void initStepByType() {
        // A switch on a String throws on null. initViews only calls this after confirming
        // deviceTypeId is non-empty.
        switch (deviceTypeId) {
            case "AC":
                // 空调设备：开机测试
                matchStep = STEP_POWER_ON;
                Log.d(TAG, "空调设备：初始化为开机测试");
                break;
            case "TV":
                if (tvPowerStatus) {
                    // 电视已开机：音量+测试
                    matchStep = STEP_VOLUME_UP;
                    Log.d(TAG, "电视设备（已开机）：初始化为音量+测试");
                } else {
                    // 电视已关机：开机测试
                    matchStep = STEP_POWER_ON;
                    Log.d(TAG, "电视设备（已关机）：初始化为开机测试");
                }
                break;
            case "FAN":
                // 电风扇设备：开机测试
                matchStep = STEP_POWER_ON;
                Log.d(TAG, "电风扇设备：初始化为开机测试");
                break;
            case "STB":
                // 机顶盒设备：根据operator.type选择匹配流程
                if (operator != null && operator.getType()==1) {
                    // type=1：直接音量+
                    matchStep = STEP_VOLUME_UP;
                    Log.d(TAG, "机顶盒设备（type=1）：初始化为音量+测试");
                } else {
                    // 其他：开机测试
                    matchStep = STEP_POWER_ON;
                    Log.d(TAG, "机顶盒设备（type=0）：初始化为开机测试");
                }
                break;
            default:
                // 未知设备类型：使用默认流程
                matchStep = STEP_POWER_ON;
                Log.d(TAG, "未知设备类型：默认为开机测试");
                break;
        }
        // 更新提示文本
        updateHintText();
    }

    /**
     * 启动相关的后台任务
     */
    public final void startBackgroundTask() {
        // Starts IRTestTaskRunnable code 3 on a new thread.
        new Thread(new IRTestTaskRunnable(this, 3)).start();
    }

    /**
     * 跳转到对应设备的遥控器页面
     */
    public final void openRemoteControl(DeviceEntity device) {
        // 主页面Intent（当前未使用）
        Intent homeIntent = new Intent(this, MainActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // 根据设备类型跳转到对应的遥控器页面
        Intent intent;
        // Only the four known type ids open a remote page. Any other id shows a toast, returns
        // early, and the matching page stays open.
        switch (deviceTypeId) {
            case "TV":
                intent = new Intent(this, TVActivity.class);
                break;
            case "AC":
                intent = new Intent(this, ACActivity.class);
                break;
            case "STB":
                intent = new Intent(this, STBActivity.class);
                break;
            case "FAN":
                intent = new Intent(this, FanActivity.class);
                break;
            default:
                ToastUtils.showTextToast(this, "未知设备类型: " + deviceTypeId);
                Log.w(TAG, "未支持的设备类型ID: " + deviceTypeId);
                return;
        }

        // 传递设备信息到遥控器页面
        intent.putExtra(DeviceEntity.class.getName(), device);
        intent.putExtra("groupIndex", groupIndex);

        startActivity(intent);
        // Finishing here removes the matching page from the back stack, so Back from the remote
        // page does not return to matching.
        finish();
    }

    /**
     * 请求当前组的完整红外码数据
     */
    public final void requestCurrentCode() {
        // Nothing happens until match results have been loaded.
        if (this.matchResults.isEmpty()) {
            return;
        }

        // groupIndex is 1-based: group 3 reads index 2 and needs at least 3 results, otherwise the
        // toast below is shown.
        int index = groupIndex - 1;
        if (index < matchResults.size()) {
            IRMatchResult result = (IRMatchResult) matchResults.get(index);

            // 显示加载提示
            ToastUtils.showTextToast(this, "正在获取完整红外码数据...");

            // 获取matchId并验证其有效性
            String matchId = result.getMatchId();
            if (matchId == null || matchId.trim().isEmpty()) {
                ToastUtils.showTextToast(this, "matchId为空，无法请求红外码数据");
                // Without a matchId, success is still reported, but the full code request is
                // skipped.
                reportMatchSuccess();
                return;
            }

            // 请求完整红外码数据
            STBApiClient stbClient = new STBApiClient(this);
            // IRCodeCallback receives the result and its index so the reply can be tied back to
            // this group.
            stbClient.requestCode(matchId, new IRCodeCallback(this, result, index));
        } else {
            ToastUtils.showTextToast(this, "当前组没有对应的红外数据");
        }
    }

    /**
     * 显示下一组匹配数据
     */
    public final void nextGroup() {
        if (this.groupCount == 0) {
            ToastUtils.showTextToast(this, "没有可用的红外数据");
            return;
        }

        // With groupCount 3 and groupIndex 3, the else branch shows the last-group toast. With
        // groupIndex 2, it moves to group 3.
        if (groupIndex < this.groupCount) {
            groupIndex++;
            // 重置匹配步骤到第一步
            initStepByType();
            Log.d(TAG, "切换到下一组，重置匹配步骤到第一步: " + com.czhj.sdk.common.models.a_2.A(matchStep));
            hideHints();

            // 显示左右箭头
            if (this.prevArrow != null) {
                this.prevArrow.setVisibility(View.VISIBLE);
            }
            if (this.nextArrow != null) {
                this.nextArrow.setVisibility(View.VISIBLE);
            }
            // updateGroupUi also calls updateNavButtons when groupCount is non-zero, so the arrow
            // states are set twice. The final state is the same either way.
            updateNavButtons();
            updateGroupUi();
        } else {
            ToastUtils.showTextToast(this, "已经是最后一组了");
        }
    }

    /**
     * 更新导航按钮的状态
     * 控制左右箭头是否可点击
     */
    public final void updateNavButtons() {
        // 如果只有一组，两个都禁用
        if (this.groupCount <= 1) {
            // Unlike nextGroup, this method does not null-check the arrows, so it must run after
            // the views are bound.
            this.prevArrow.setEnabled(false);
            this.prevArrow.setAlpha(0.3f);
            this.nextArrow.setEnabled(false);
            this.nextArrow.setAlpha(0.3f);
            return;
        }

        // 控制左箭头
        if (groupIndex <= 1) {
            // 第一组：禁用左箭头
            this.prevArrow.setEnabled(false);
            this.prevArrow.setAlpha(0.3f);
        } else {
            // 其他组：启用左箭头
            this.prevArrow.setEnabled(true);
            this.prevArrow.setAlpha(1.0f);
        }

        // 控制右箭头
        if (groupIndex >= this.groupCount) {
            // 最后一组：禁用右箭头
            this.nextArrow.setEnabled(false);
            this.nextArrow.setAlpha(0.3f);
        } else {
            // 其他组：启用右箭头
            this.nextArrow.setEnabled(true);
            this.nextArrow.setAlpha(1.0f);
        }
    }


    public final void onMatchFailed() {
        // Setting zero groups makes updateGroupUi disable every control, including the power and
        // yes/no buttons.
        groupCount = 0;
        updateGroupUi();
        ToastUtils.showTextToast(this, "没有可用的红外数据");
    }

    /**
     * 更新组UI显示
     */
    public final void updateGroupUi() {
        // With no groups, every control is disabled and dimmed, so nothing can be tested.
        if (this.groupCount == 0) {
            this.statusText.setText("无匹配数据");
            this.pageCounter.setText("（0/0）");
            // 禁用按钮
            this.powerButton.setEnabled(false);
            this.powerButton.setAlpha(0.5f);
            this.yesButton.setEnabled(false);
            this.yesButton.setAlpha(0.5f);
            this.noButton.setEnabled(false);
            this.noButton.setAlpha(0.5f);
            this.prevArrow.setEnabled(false);
            this.prevArrow.setAlpha(0.3f);
            this.nextArrow.setEnabled(false);
            this.nextArrow.setAlpha(0.3f);
        } else {
            // For group 2 of 5 with kkacReady false, this shows "第2组 (模拟模式)" and the counter
            // "（2/5）".
            String statusText = "第" + groupIndex + "组";

            // KKAC未初始化时显示模拟模式
            if (!this.kkacReady) {
                statusText += " (模拟模式)";
            }

            this.statusText.setText(statusText);
            this.pageCounter.setText("（" + groupIndex + "/" + this.groupCount + "）");
            // 启用按钮
            this.powerButton.setEnabled(true);
            this.powerButton.setAlpha(1.0f);
            this.yesButton.setEnabled(true);
            this.yesButton.setAlpha(1.0f);
            this.noButton.setEnabled(true);
            this.noButton.setAlpha(1.0f);
            // 更新箭头状态（根据边界禁用）
            updateNavButtons();
        }
    }

}
