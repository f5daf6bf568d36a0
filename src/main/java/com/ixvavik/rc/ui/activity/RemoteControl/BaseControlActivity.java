/*
 * Shared base for the remote-control screens. It reads a DeviceEntity from the launching Intent,
 * adds a settings button beside the title and shows the device title. Subclasses fill in three
 * hooks: bindViews runs from initListeners, initState runs from initViews and bindEvents runs from
 * initData. Subclasses' initState uses views bound in bindViews, so that hook must already have
 * run. Sending goes through sendIrWithFeedback, which builds an IRCommand from the device's match
 * result and then plays sound or vibration according to the CallbackAdapter settings. On creation
 * every tracked activity except MainActivity and the current class is finished, and Back returns
 * to MainActivity.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.manager.p;
import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.ir.IRCommand;
import com.ixvavik.rc.manager.ActivityStackManager;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.ui.activity.MainActivity;
import com.ixvavik.rc.utils.ToastUtils;
import com.ss.android.socialbase.appdownloader.f.b_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class BaseControlActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Read from the Intent in initViews. When it is null the screen shows a toast and finishes.
     */
    public DeviceEntity device;
    /**
     * Plays the click sound and vibration. It stays null when initViews returned early, which
     * onDestroy checks for.
     */
    public com.bytedance.support.feedback.AdDownloadHelper irSender;
    /**
     * Read in sendIrWithFeedback to decide whether sound and vibration are given after each send.
     */
    public CallbackAdapter toggleManager;

    @Override
    public final boolean needsCustomToolbar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remote_control;
    }

    @Override
    public final int getToolbarBackground() {
        return android.R.color.white;
    }

    @Override
    public final void initViews() {
        // The extra key is the fully qualified name of DeviceEntity, so whatever starts this
        // screen must put the parcel under that same key.
        this.device = getIntent().getParcelableExtra(DeviceEntity.class.getName());
        // Without a device there is no title or IR data to work with, so the screen closes. The
        // return also skips creating irSender and toggleManager.
        if (this.device == null) {
            ToastUtils.showTextToast(this, "无法加载设备信息");
            finish();
            return;
        }

        // 设置右侧按钮（设置按钮）
        setupRightButton();

        // 设置标题
        updateTitle();

        // 调用子类的状态初始化
        initState();

        // 初始化声音和震动管理器
        irSender = new com.bytedance.support.feedback.AdDownloadHelper((Context) this);
        toggleManager = CallbackAdapter.getInstance(this);
    }

    private void setupRightButton() {
        // 查找或创建右侧按钮
        View centerLayout = findViewById(R.id.iv_back);
        // The button is added as a sibling of the back view, so it needs that view's parent to be
        // a ViewGroup. The RelativeLayout rules below only take effect in a RelativeLayout parent.
        if (centerLayout != null && centerLayout.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) centerLayout.getParent();

            // 检查是否已经存在右侧按钮
            if (parent.findViewById(16909332) == null) {
                // 创建新的右侧按钮（设置按钮）
                ImageButton rightButton = new ImageButton(this);
                rightButton.setId(16909332);

                // 设置布局参数
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        Math.round(48 * getResources().getDisplayMetrics().density),
                        Math.round(48 * getResources().getDisplayMetrics().density)
                );
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Anchoring both top and bottom to the title puts the button in the same vertical
                // band as the title text.
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_title);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_title);
                layoutParams.setMarginEnd(0);
                rightButton.setLayoutParams(layoutParams);

                // 设置背景和图标
                TypedValue outValue = new TypedValue();
                // With resolveRefs set to true, outValue holds a resource id that
                // setBackgroundResource can use, giving the icon a borderless ripple.
                getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
                rightButton.setBackgroundResource(outValue.resourceId);
                rightButton.setImageResource(R.mipmap.ic_settings);
                rightButton.setContentDescription("设置");
                rightButton.setClickable(true);
                rightButton.setFocusable(true);

                // 设置缩放类型
                rightButton.setScaleType(ImageView.ScaleType.CENTER);

                // 添加到父容器
                parent.addView(rightButton);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // 返回主页
        Intent mainIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task and
        // finishes the screens above it, instead of stacking a new copy.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mainIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 只保留主页和当前页面，关闭其他已打开的页面
        ActivityStackManager manager = ActivityStackManager.INSTANCE;
        // getClass() is the concrete subclass, e.g. FanActivity, so only the home screen and this
        // screen's own type survive.
        List<Class<?>> keptClasses = Arrays.<Class<?>>asList(MainActivity.class, getClass());
        // Entries are dropped through the iterator so the traversal stays valid while the list
        // shrinks.
        Iterator iterator = manager.activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if (!keptClasses.contains(activity.getClass())) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // irSender is null when initViews finished early because there was no device.
        com.bytedance.support.feedback.AdDownloadHelper sender = irSender;
        if (sender != null) {
            sender.releaseSounds();
        }
    }

    @Override
    public final void initData() {
        // 设置右侧按钮点击事件
        View rightButton = findViewById(16909332);
        if (rightButton != null) {
            rightButton.setOnClickListener(new androidx.navigation.b(this, 10));
        }

        // 绑定事件
        bindEvents();

    }

    @Override
    public final void bindBackButton() {
        // 不绑定 BaseActivity 的返回按钮
    }

    /**
     * 绑定事件，子类可以重写此方法来添加额外的事件绑定
     */
    public void bindEvents() {
        // 子类可以重写此方法来添加事件绑定
    }

    @Override
    public final void initListeners() {
        // Views are bound here rather than in initViews. The subclasses' initState reads these
        // fields, e.g. FanActivity's powerButton and viewHelper.
        bindViews();
    }
    /**
     * 绑定视图，子类实现此方法来绑定各自的视图
     */
    public abstract void bindViews();
    /**
     * 初始化设备状态，子类实现此方法来设置各自的初始状态
     */
    public abstract void initState();

    /**
     * 启动后台任务
     */
    public final void startBackgroundTask() {
        // Without a device there is nothing for the task to work on, so no thread is started.
        if (device == null) {
            return;
        }
        // 在子线程中执行
        new Thread(new DatabaseTaskRunnable(this, 3)).start();
    }
    /**
     * 发送红外命令到硬件（遥控器控制等高频操作）
     * @param action 要发送的红外命令
     */
    public void sendIrCommand(String action) {
        // 从设备实体构建红外匹配结果
        com.ixvavik.rc.model.IRMatchResult matchResult = device.toMatchResult();
        // 获取设备类型ID
        String deviceTypeId = device.deviceTypeId;
        // 构建红外命令
        com.ixvavik.rc.ir.IRCommand irCommand = IRCommand.create(
                b_2.S(0, matchResult.getRemoteID(), "remoteID"),
                b_2.S(38000, matchResult.getFrequency(), "frequency"),
                deviceTypeId,
                action,
                matchResult.getKeyCode()
        );

        // An invalid command is only logged. The caller gets no signal, and sendIrWithFeedback
        // still gives its sound and vibration afterwards.
        if (irCommand.isValid()) {
            Log.d("BaseControlActivity", "红外命令有效，准备发送");
            p transmitter = new p(this, 5);
            transmitter.h(irCommand);
        } else {
            Log.w("BaseControlActivity", "红外命令无效: null");
        }
    }

    /**
     * 发送红外命令到硬件并添加声音和震动反馈
     * @param action 要发送的红外命令
     */
    public final void sendIrWithFeedback(String action) {
        // toggleManager and irSender are created at the end of initViews, so this must not run
        // before initViews has completed with a device.
        Log.d("BaseControlActivity", "发送红外命令: " + action);

        // 发送红外命令
        sendIrCommand(action);

        // 检查声音和震动设置并应用反馈
        if (toggleManager.isSoundEnabled()) {
            irSender.playSound();
        }
        if (toggleManager.isVibrationEnabled()) {
            irSender.vibrate();
        }
    }

    /**
     * 更新标题，显示设备标题
     */
    public final void updateTitle() {
        TextView titleView = findViewById(R.id.tv_title);
        // When the title is null or empty the name is shown, and an empty string when the name is
        // null too; e.g. title "" with name "TV" shows "TV".
        if (titleView != null && device != null) {
            String title = device.title;
            if (title != null && !title.isEmpty()) {
                titleView.setText(title);
            } else {
                // 如果标题为空，使用设备名称作为备选
                String name = device.name;
                titleView.setText(name != null ? name : "");
            }
        }
    }
}
