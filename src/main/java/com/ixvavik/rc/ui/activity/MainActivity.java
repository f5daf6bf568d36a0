/*
 * Hosts three bottom tabs, gates startup on privacy consent and runs interstitial ad logic.
 * initListeners stores screen scale into static fields, binds the tab views, creates the home and
 * my fragments and shows home; initData, which needs those views, wires the tab clicks. initViews
 * builds a non-cancelable privacy dialog when com.bumptech.glide.d.t returns false, and starts
 * PrivacyComplianceManager when it returns true and the manager is not yet initialized. onResume
 * skips the first resume, then asks AdStrategyManager to schedule an interstitial. switchFragment
 * hides and shows fragments so each keeps its state, and selectTab resets all tab styles before
 * highlighting one.
 */
package com.ixvavik.rc.ui.activity;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.ad.gromore.manager.InterstitialAdManager;
import com.ixvavik.rc.MainAdRunnable;
import com.ixvavik.rc.R;
import com.ixvavik.rc.assistant.internal.fragment.AssistantFragment;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.dialog.PrivacyDialog;
import com.ixvavik.rc.dialog.PrivacyDialogClickListener;
import com.ixvavik.rc.fragment.HomeFragment;
import com.ixvavik.rc.fragment.MyFragment;
import com.ixvavik.rc.manager.InterstitialAdAdapter;
import com.ixvavik.rc.utils.PrivacyComplianceManager;

/**
 * 主界面 Activity
 */
public class MainActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;
    /**
     * Starts true so the resume right after creation is skipped; only later resumes reach the
     * interstitial check.
     */
    public boolean isFirstResume = true;
    public FrameLayout fragmentContainer;
    public FrameLayout splashContainer;
    public LinearLayout homeTab;
    public LinearLayout assistantTab;
    public LinearLayout myTab;
    public ImageView homeIcon;
    public ImageView assistantIcon;
    public ImageView myIcon;
    public TextView homeLabel;
    public TextView assistantLabel;
    public TextView myLabel;

    public HomeFragment homeFragment;
    public AssistantFragment assistantFragment;
    public MyFragment myFragment;
    /**
     * The fragment now shown; switchFragment compares against it by identity.
     */
    public Fragment currentFragment;

    @Override
    public final boolean needsCustomToolbar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initViews() {
        // The dialog is built only when this check returns false; being non-cancelable, it is left
        // only through its buttons.
        if (!com.bumptech.glide.d.t(this)) {
            // 构建隐私政策弹窗
            PrivacyDialog privacyDialog = new PrivacyDialog(this, R.style.CustomDialog);
            privacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(privacyDialog.getContext()).inflate(R.layout.dialog_privacy, null);
            privacyDialog.setContentView(view);
            Window window = privacyDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                DisplayMetrics displayMetrics = privacyDialog.getContext().getResources().getDisplayMetrics();
                // Screen width minus 30 dp on each side, the dp margin truncated to whole pixels:
                // 1080 px at density 3 gives 1080 - 90*2 = 900 px.
                int width = displayMetrics.widthPixels - (int) (displayMetrics.density * 30.0F) * 2;
                // These params only carry the width and WRAP_CONTENT height into window.setLayout.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setLayout(params.width, params.height);
            }
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.userAgreementText = view.findViewById(R.id.tv_user_agreement);
            privacyDialog.privacyPolicyText = view.findViewById(R.id.tv_privacy_policy);
            privacyDialog.agreeCheckBox = view.findViewById(R.id.agree_checkbox);
            privacyDialog.disagreeButton = view.findViewById(R.id.btn_disagree);
            privacyDialog.agreeButton = view.findViewById(R.id.btn_agree);
            // 未勾选时同意按钮不可用
            boolean checked = privacyDialog.agreeCheckBox.isChecked();
            privacyDialog.agreeButton.setEnabled(checked);
            privacyDialog.agreeButton.setAlpha(checked ? 1.0F : 0.5F);
            // One listener class serves four views; the ints 0 to 3 tell the agreement text,
            // policy text, disagree and agree buttons apart.
            privacyDialog.userAgreementText.setOnClickListener(new PrivacyDialogClickListener(privacyDialog, 0));
            privacyDialog.privacyPolicyText.setOnClickListener(new PrivacyDialogClickListener(privacyDialog, 1));
            privacyDialog.agreeCheckBox.setOnCheckedChangeListener(new com.google.android.material.chip.a_2(privacyDialog, 1));
            privacyDialog.disagreeButton.setOnClickListener(new PrivacyDialogClickListener(privacyDialog, 2));
            privacyDialog.agreeButton.setOnClickListener(new PrivacyDialogClickListener(privacyDialog, 3));
            // confirmAction receives an object built from this activity and the dialog.
            privacyDialog.confirmAction = new com.bytedance.b.iz.iz.a_2(8, this, privacyDialog);
            privacyDialog.show();
        }

        // Three cases: an already initialized manager is skipped, a passing consent check starts
        // init, and otherwise nothing happens until the user responds.
        PrivacyComplianceManager privacyManager = PrivacyComplianceManager.getInstance();
        if (privacyManager.initialized) {
            Log.d("PrivacyComplianceManager", "隐私合规管理器已初始化，跳过");
        } else if (com.bumptech.glide.d.t(this)) {
            Log.d("PrivacyComplianceManager", "用户已同意隐私政策，开始初始化");
            privacyManager.init(this);
        } else {
            Log.d("PrivacyComplianceManager", "用户尚未同意隐私政策，等待用户同意");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume follows creation and returns before any ad check.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        AdStrategyManager adStrategyManager = AdStrategyManager.get(this);
        // The strategy's frequency (every n-th resume) and delay apply through tryScheduleInterstitial.
        if (adStrategyManager.tryScheduleInterstitial("Interstitial_Android_Main", false, () -> {
            Log.d("MainActivity", "开始展示插屏广告");
            // Each scheduled show builds a new InterstitialAdManager and looks up the ad id by the
            // same placement key used for the strategy check.
            com.ss.android.socialbase.appdownloader.nr.d callback = new com.ss.android.socialbase.appdownloader.nr.d(this, 7);
            InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
            interstitialAdManager.setInterstitialAdListener(new InterstitialAdAdapter(callback));
            interstitialAdManager.loadAndShowAd(this, adStrategyManager.getInterstitialAdId("Interstitial_Android_Main"), "Interstitial_Android_Main");
        }) != null) {
            Log.d("MainActivity", "插屏广告策略允许展示");
        } else {
            Log.d("MainActivity", "插屏广告策略不允许展示");
        }
    }

    @Override
    public final void initData() {
        // Listener indices 0, 1 and 2 match selectTab positions; the tab views must already be
        // bound by initListeners.
        homeTab.setOnClickListener(new MainTabClickListener(this, 0));
        assistantTab.setOnClickListener(new MainTabClickListener(this, 1));
        myTab.setOnClickListener(new MainTabClickListener(this, 2));
    }

    @Override
    public final void initListeners() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Stores density and the screen width in dp divided by 360: 1080 px at density 3 is 360
        // dp, giving 1.0, while 1440 px at 3.5 is about 411 dp, giving about 1.14.
        com.bytedance.b.iz.d.e = displayMetrics.density;
        com.bytedance.b.iz.d.d_3 = (displayMetrics.widthPixels / displayMetrics.density) / 360.0f;
        LinearLayout mainContent = findViewById(R.id.mainContent);
        FrameLayout contentLayout = findViewById(R.id.contentLayout);
        // The splash ad shows in the same container that SplashAdAdapter hides when it ends.
        splashContainer = fragmentContainer = findViewById(R.id.fragmentContainer);
        homeTab = findViewById(R.id.homeTab);
        assistantTab = findViewById(R.id.assistantTab);
        myTab = findViewById(R.id.myTab);
        homeIcon = findViewById(R.id.homeIcon);
        assistantIcon = findViewById(R.id.assistantIcon);
        myIcon = findViewById(R.id.myIcon);
        homeLabel = findViewById(R.id.homeLabel);
        assistantLabel = findViewById(R.id.assistantLabel);
        myLabel = findViewById(R.id.myLabel);
        homeFragment = new HomeFragment();
        myFragment = new MyFragment();
        // Home is shown and tab 0 highlighted at start; myFragment is created here but added only
        // the first time it is switched to.
        switchFragment(homeFragment);
        selectTab(0);
    }

    /**
     * Called once the privacy init has run: the splash ad, if the ad strategy allows it.
     */
    public final void checkAndShowSplashAd() {
        new MainAdRunnable(this, 0).run();
    }

    /**
     * 切换Fragment
     * @param targetFragment 目标Fragment
     */
    public final void switchFragment(Fragment targetFragment) {
        // Switching to the fragment already shown makes no transaction.
        if (currentFragment == targetFragment) {
            return;
        }
        // hide and show keep fragment views and state alive instead of replacing them; a fragment
        // is added to contentLayout only on its first visit. commit runs later, but
        // currentFragment is updated at once so the next call compares against the new target.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.contentLayout, targetFragment);
        }
        transaction.commit();
        currentFragment = targetFragment;
    }

    /**
     * 选择指定位置的Tab
     * @param position Tab位置
     */
    public final void selectTab(int position) {
        // All three tabs are reset first so only the chosen one ends highlighted; a position
        // outside 0 to 2 leaves all of them unselected.
        homeIcon.setImageResource(R.mipmap.ic_tab_home_off);
        homeLabel.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_unselected));
        // Passing the current typeface back keeps its family and changes only the style.
        homeLabel.setTypeface(homeLabel.getTypeface(), Typeface.NORMAL);
        assistantIcon.setSelected(false);
        assistantLabel.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_unselected));
        assistantLabel.setTypeface(assistantLabel.getTypeface(), Typeface.NORMAL);
        myIcon.setImageResource(R.mipmap.ic_tab_my_off);
        myLabel.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_unselected));
        myLabel.setTypeface(myLabel.getTypeface(), Typeface.NORMAL);
        switch (position) {
            case 0:
                homeIcon.setImageResource(R.mipmap.ic_tab_home_on);
                homeLabel.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_selected));
                homeLabel.setTypeface(homeLabel.getTypeface(), Typeface.BOLD);
                break;
            case 1:
                // The assistant icon uses the view's selected state instead of swapping image
                // resources like the other two tabs.
                assistantIcon.setSelected(true);
                assistantLabel.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_selected));
                assistantLabel.setTypeface(assistantLabel.getTypeface(), Typeface.BOLD);
                break;
            case 2:
                myIcon.setImageResource(R.mipmap.ic_tab_my_on);
                myLabel.setTextColor(ContextCompat.getColor(this, R.color.bottom_nav_selected));
                myLabel.setTypeface(myLabel.getTypeface(), Typeface.BOLD);
                break;
        }
    }
}
