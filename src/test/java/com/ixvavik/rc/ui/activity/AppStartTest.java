/*
 * Starts the app through SplashActivity and MainActivity against StandInServer. It checks the
 * consent dialog, the tabs, the home device cards and the My page switch. The app keeps state in
 * static singletons and shared preferences: resetSingletons runs before and after each test, and
 * tests that need stored consent write the preferences themselves. startMain lets the splash run
 * for three simulated seconds, then builds MainActivity from the intent the splash started.
 */
package com.ixvavik.rc.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.rc.R;
import com.ixvavik.rc.assistant.internal.fragment.AssistantFragment;
import com.ixvavik.rc.assistant.internal.manager.ManagerHolder;
import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.DeviceDaoImpl;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.host.ShadowConsumerIrManager;
import com.ixvavik.rc.host.StandInServer;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.manager.VisitorSession;
import com.ixvavik.rc.ui.activity.RemoteControl.TVActivity;
import com.ixvavik.rc.utils.PrivacyComplianceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app from its start: splash, consent, tabs, the home cards and the My page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class AppStartTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = ApplicationProvider.getApplicationContext();
        // Calling the @After method here too means each test starts clean even if something left a
        // singleton set.
        resetSingletons();
        ShadowConsumerIrManager.reset();
    }

    /** Singletons live on between tests in one sandbox: each test starts the app afresh and leaves none behind. */
    @After
    public void resetSingletons() {
        PrivacyComplianceManager.instance = null;
        VisitorSession.instance = null;
        CallbackAdapter.instance = null;
        AppDatabase.instance = null;
        // ManagerHolder.manager itself is kept; only its initialized flag and its consultants list
        // are reset.
        ManagerHolder.manager.initialized = false;
        ManagerHolder.manager.consultants.clear();
        com.ixvavik.rc.assistant.AssistantConfig.instance = null;
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        // Runs up to 500 rounds of idling the main looper and sleeping 10 ms, then asserts, so a
        // condition still false after about five seconds fails here.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private MainActivity startMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Three simulated seconds let the splash's delayed start of MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static String toastText() {
        // These toasts carry a custom view, so the text is read from its toast_text view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The consent as the dialog's Agree stores it. */
    private void storeConsent() {
        // commit writes synchronously, so the consent is stored before startMain runs.
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true).putInt("agreement_version", 1).commit();
    }

    @Test
    public void firstStartAsksConsentAgreeRunsTheInitAndTheNextStartSkipsTheDialog() throws Exception {
        MainActivity main = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View agree = dialog.findViewById(R.id.btn_agree);
        // Agree stays disabled until the checkbox is checked.
        assertFalse(agree.isEnabled());

        dialog.findViewById(R.id.tv_user_agreement).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("extra_title"));

        // the AI tab needs the consent
        main.assistantTab.performClick();
        assertEquals("请先同意隐私协议后使用AI助理功能", toastText());

        ((CheckBox) dialog.findViewById(R.id.agree_checkbox)).setChecked(true);
        assertTrue(agree.isEnabled());
        agree.performClick();
        assertFalse(dialog.isShowing());
        // The init started by Agree runs in the background. The wait ends once a positive guest id
        // and the app config are stored. Then first launch must be false, a device id must exist,
        // and the log must show the IR event with has_ir_prop true.
        waitFor(() -> VisitorSession.getInstance(app).prefs.getInt("guest_id", 0) > 0
                && app.getSharedPreferences("app_config_pref", 0).contains("app_config_json"));
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).getBoolean("pref_first_launch", true));
        assertFalse(app.getSharedPreferences("device_prefs", 0).getString("device_id", "").isEmpty());
        boolean irEventTracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GravityEngineSDK")) {
            irEventTracked |= item.msg.startsWith("track has_ir_func_event {\"has_ir_prop\":true}");
        }
        assertTrue(irEventTracked);

        main.assistantTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof AssistantFragment);

        main.myTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView idLine = main.myFragment.getView().findViewById(R.id.tv_user_name);
        // The My page shows "ID: " followed by the guest id from VisitorSession's preferences.
        assertEquals("ID: " + VisitorSession.getInstance(app).prefs.getInt("guest_id", 0), idLine.getText().toString());

        // With the dialog record cleared, a null latest dialog proves that the second start showed
        // no consent dialog.
        ShadowDialog.reset();
        startMain();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeEndsTheApp() {
        MainActivity main = startMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree).performClick();
        assertEquals("您需要同意隐私协议才能使用本应用", toastText());
        // Two simulated seconds after the toast, the activity is finishing, and nothing has been
        // stored as agreed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(main.isFinishing());
        assertFalse(app.getSharedPreferences("privacy_prefs", 0).getBoolean("privacy_agreed", false));
    }

    @Test
    public void savedDevicesShowAsCardsWhosePowerIconSendsIrAndSavesTheState() throws Exception {
        storeConsent();
        DeviceDaoImpl devices = (DeviceDaoImpl) AppDatabase.getDatabase(app).deviceDao();
        // The card order puts the TV first, ahead of this AC saved with createTime 1000.
        DeviceEntity ac = new DeviceEntity("dev-2", "卧室空调", "美的", "2001", "AC", "卧室", "bedroom");
        ac.remoteId = "12";
        ac.frequency = "38000";
        // The AC code maps numeric keys to strings, not pulse arrays. Its power press still yields
        // one frame, the second recorded pattern.
        ac.keyCode = "{\"1002\":\"A1\",\"1501\":\"16-30\",\"1502\":\"16-30\",\"1515\":\"9|0-120-30\"}";
        ac.createTime = 1000L;
        ac.rowId = (int) devices.insert(ac);
        DeviceEntity tv = new DeviceEntity("dev-1", "客厅电视", "海信", "1006", "TV", "客厅", "living_room");
        tv.remoteId = "1001";
        tv.frequency = "38000";
        tv.keyCode = "{\"power\":[9000,4500,560,1690,560]}";
        tv.rowId = (int) devices.insert(tv);

        MainActivity main = startMain();
        RecyclerView list = main.homeFragment.getView().findViewById(R.id.rv_device_list);
        // There are three children for two devices: the list also holds an extra item, whose
        // card_view opens DeviceTypeActivity at the end of the test.
        waitFor(() -> list.getChildCount() == 3);
        View card = list.getChildAt(0);
        TextView status = card.findViewById(R.id.device_status);
        assertEquals("客厅电视", ((TextView) card.findViewById(R.id.device_title)).getText().toString());

        // without an emitter the send fails: the card goes back to off and nothing is saved
        ShadowConsumerIrManager.hasEmitter = false;
        card.findViewById(R.id.iv_power).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card = list.getChildAt(0); // the change is drawn on a new card view
        status = card.findViewById(R.id.device_status);
        assertEquals("客厅 | 关闭", status.getText().toString());
        ShadowConsumerIrManager.hasEmitter = true;

        card.findViewById(R.id.iv_power).performClick();
        assertArrayEquals(new int[]{9000, 4500, 560, 1690, 560}, ShadowConsumerIrManager.lastPattern());
        // status belongs to the redrawn card, and a successful send shows the TV as on straight
        // away.
        assertEquals("客厅 | 开启", status.getText().toString());
        list.getChildAt(1).findViewById(R.id.iv_power).performClick();
        assertEquals(2, ShadowConsumerIrManager.patterns.size()); // the AC frame from its code library
        // Both power states are saved in the background. Stored index 0 is the TV and index 1 the
        // AC.
        waitFor(() -> devices.getAllDevices().get(0).isOn && devices.getAllDevices().get(1).isOn);

        card.findViewById(R.id.device_card).performClick();
        Intent remote = shadowOf(app).getNextStartedActivity();
        assertEquals(TVActivity.class.getName(), remote.getComponent().getClassName());
        assertEquals("dev-1", ((DeviceEntity) remote.getParcelableExtra(DeviceEntity.class.getName())).deviceId);

        // The bedroom tab leaves one device, the same object as allDevices index 1 rather than a
        // copy.
        main.homeFragment.bedroomTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.homeFragment.deviceAdapter.devices.size());
        assertSame(main.homeFragment.allDevices.get(1), main.homeFragment.deviceAdapter.devices.get(0));

        main.homeFragment.addButton.performClick();
        assertEquals(DeviceTypeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        list.getChildAt(1).findViewById(R.id.card_view).performClick();
        assertEquals(DeviceTypeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPageSwitchWritesTheVibrationSettingTheRemotesRead() {
        storeConsent();
        MainActivity main = startMain();
        main.myTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.myFragment.getView().findViewById(R.id.toggle_switch).performClick();
        // The switch stores vibration_enabled as false in the default preferences, and
        // CallbackAdapter.isVibrationEnabled reports the same value.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("vibration_enabled", true));
        assertFalse(CallbackAdapter.getInstance(app).isVibrationEnabled());
    }
}
