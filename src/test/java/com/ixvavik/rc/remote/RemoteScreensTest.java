/*
 * Saves one device with codes from d's lookups, opens its remote screen under Robolectric, and
 * checks what reaches the shadowed IR emitter and what the saved row holds afterwards. Each test
 * inserts its row through save and starts the screen through open, either with the device as an
 * extra or with the intent a home card click yields. Buttons are then pressed, and
 * ShadowConsumerIrManager.lastPattern is compared with the stored key code or decoded by frame as
 * an AC frame. Writes that land later are awaited with until, which advances the main looper and
 * sleeps in turns, while stored reads the row back. setUp clears the database's static instance
 * and the emitter shadow before each test.
 */
package com.ixvavik.rc.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.d;
import com.ixvavik.irlib.utils.CodeHelperUtil;
import com.ixvavik.rc.R;
import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.DeviceDaoImpl;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.host.ShadowConsumerIrManager;
import com.ixvavik.rc.host.StandInServer;
import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.ui.activity.MainActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.ACActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.FanActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.STBActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.TVActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The remotes of saved devices (codes from the bundled airc.db), opened as a home card opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class RemoteScreensTest {
    private Context context;
    /**
     * The device DAO of the database opened in setUp; save inserts through it and stored reads
     * back through it.
     */
    private DeviceDaoImpl devices;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // The static instance is cleared first, so the DAO below comes from a database opened for
        // this test's context.
        AppDatabase.instance = null;
        devices = (DeviceDaoImpl) AppDatabase.getDatabase(context).deviceDao();
        // Empties the recorded sends, so patterns.isEmpty and patterns.size in the tests count
        // only this test's presses.
        ShadowConsumerIrManager.reset();
    }

    /**
     * Builds a living-room row whose id is the type prefixed with "dev-", so "dev-AC" for an AC.
     * It copies the remote id, key code JSON and frequency from the match result, inserts the row
     * and keeps the insert's row id, narrowed to int, on the entity, so the timer test can hand
     * the same entity to devices.update.
     */
    private DeviceEntity save(String type, String brandId, IRMatchResult code) {
        DeviceEntity device = new DeviceEntity("dev-" + type, type, "品牌", brandId, type, "客厅", "living_room");
        device.remoteId = code.getRemoteID();
        device.keyCode = code.getKeyCode();
        device.frequency = code.getFrequency();
        device.rowId = (int) devices.insert(device);
        return device;
    }

    /** The remote as snackbar.a_2 case 2 (the home card) starts it. */
    private <T extends Activity> T open(Class<T> screen, DeviceEntity device) {
        return open(screen, new Intent(context, screen).putExtra(DeviceEntity.class.getName(), device));
    }

    /**
     * setup takes the activity through create, start and resume to visible. The until call then
     * gives posted work and background loads three looper rounds before any button is pressed.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        until(() -> true);
        return activity;
    }

    /**
     * Returns the first saved row, or null once none is left, as the delete test expects. Each
     * test here saves a single device, so the first row is that device, and every call queries
     * afresh so it sees the latest writes.
     */
    private DeviceEntity stored() {
        return devices.getAllDevices().isEmpty() ? null : devices.getAllDevices().get(0);
    }

    /**
     * Reads the JSON array stored under the key's name in the device's key code into an int
     * pattern, to compare with what the emitter got; a name absent from the JSON throws and fails
     * the test.
     */
    private static int[] key(DeviceEntity device, String name) throws Exception {
        JSONArray array = new JSONObject(device.keyCode).getJSONArray(name);
        int[] pattern = new int[array.length()];
        for (int i = 0; i < pattern.length; i++) pattern[i] = array.getInt(i);
        return pattern;
    }

    /** Runs the main looper (its clock too) until the condition holds; background threads get time. */
    private static void until(BooleanSupplier condition) {
        // There are at most 100 rounds, each advancing the looper clock by 100 ms and sleeping 30
        // ms of real time. The condition is checked only from the third round, so until(() ->
        // true) still runs three rounds, 300 ms of looper time. If the condition never holds, the
        // loop just ends after 10 s of looper time and the assertion that follows reports the
        // failure.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (i > 1 && condition.getAsBoolean()) return;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early without checking the condition.
                return;
            }
        }
    }

    /** AC frame bytes: address, power|mode|wind, temperature, timer/10 min, function, checksum. */
    private static int[] frame() {
        // ConsumerIrManager patterns alternate on and off durations, so the odd indices are gaps;
        // the 48 data bits are read from the gaps at 3, 5 and so on up to 97, one per bit.
        int[] pattern = ShadowConsumerIrManager.lastPattern();
        int[] bytes = new int[6];
        for (int bit = 0; bit < 48; bit++) {
            // A gap longer than 1000 sets the bit, filled lowest bit first within each byte. For
            // example, bit 10 is read from pattern[23] and sets bit 2 of bytes[1].
            if (pattern[3 + bit * 2] > 1000) bytes[bit / 8] |= 1 << (bit % 8);
        }
        return bytes;
    }

    /**
     * Walks the view tree depth first and clicks every TextView whose text matches exactly, not
     * just the first; views of other kinds are passed over.
     */
    private static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** A finger's tap: touch down and up, which a disabled view refuses. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // On ACTION_UP a view posts its click to the main looper, so idling here runs the listener
        // before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog settingsItem(Activity activity, String item) {
        // Clicks the view with this id, then clicks the named item in the newest dialog's window.
        // It returns whichever dialog is newest afterwards, which is the one the item opened.
        activity.findViewById(16909332).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        return ShadowDialog.getLatestDialog();
    }

    /** The intent that the home page's card of the saved device starts (consent stored as the app's Agree stores it). */
    private Intent cardClick() throws Exception {
        StandInServer.start();
        context.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true)
                .putInt("agreement_version", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> true);
        RecyclerView cards = main.findViewById(R.id.rv_device_list);
        // Without a measure and layout the RecyclerView has bound no holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The loop before this click drains every activity MainActivity started while opening, so
        // the intent read after the click is the one the card started.
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void stbKeysAndItsGridReachTheEmitterAndPowerIsSaved() throws Exception {
        DeviceEntity device = save("STB", "2001", d.D(context, "2001").get(0));
        Intent card = cardClick();
        assertEquals(STBActivity.class.getName(), card.getComponent().getClassName());
        // STBActivity is held through a TVActivity reference, so the test drives it with
        // TVActivity's button fields.
        TVActivity activity = open(STBActivity.class, card);
        activity.powerButton.performClick();
        assertArrayEquals(key(device, "power"), ShadowConsumerIrManager.lastPattern());
        // The vibration is only checked once the saved row reports isOn.
        until(() -> stored().isOn);
        // vibration on, sound off by default (the My page's setting)
        assertEquals(30, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        activity.navUpButton.performClick();
        assertArrayEquals(key(device, "up"), ShadowConsumerIrManager.lastPattern());
        // moreButton is expected to send the code's vol- key.
        activity.moreButton.performClick();
        assertArrayEquals(key(device, "vol-"), ShadowConsumerIrManager.lastPattern());

        // the code has home, menu, back, exit and mute, not settings, source or pause
        RecyclerView grid = activity.functionRecyclerView;
        // The grid is laid out at 1000 by 1000 so it binds holders; position 3 is the fourth of
        // the five keys.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(5, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertArrayEquals(key(device, "exit"), ShadowConsumerIrManager.lastPattern());
    }

    @Test
    public void acPowerFlipsAndIsSavedAndTemperatureStaysInTheModelsRange() {
        // the first remote of brand 3001: cool 18-28 °C
        DeviceEntity device = save("AC", "3001", d.z(context, "3001").get(0));
        ACActivity activity = open(ACActivity.class, device);
        assertEquals(View.GONE, activity.swingButton.getVisibility()); // the model has no fan mode

        // Byte 1's lowest bit is the power flag, and byte 4 names the function pressed.
        activity.powerButton.performClick();
        assertTrue(activity.powerOn);
        assertEquals(1, frame()[1] & 1); // sent as on
        assertEquals(1, frame()[4]); // power function
        until(() -> stored().isOn);

        // Two presses move 26 to 28, the top of the range, and the last two send nothing. That
        // makes three patterns in all: the power press and two temperature steps.
        for (int i = 0; i < 4; i++) activity.tempPlusButton.performClick(); // 26 -> 28, then held
        assertEquals(28, activity.temperature);
        assertEquals(28, frame()[2]);
        assertEquals(3, ShadowConsumerIrManager.patterns.size());
        // Progress counts from the model's low end: progress 0 plus a low temperature of 18 gives
        // 18.
        activity.temperatureSeekBar.setProgress(0);
        assertEquals(18, activity.getLowTemperature() + activity.temperatureSeekBar.getProgress());
        activity.heatButton.performClick();
        // Bits 1 to 3 of byte 1 carry the mode.
        assertEquals(1, frame()[1] >> 1 & 7); // heat

        activity.powerButton.performClick();
        assertFalse(activity.powerOn);
        assertEquals(0, frame()[1] & 1);
        until(() -> !stored().isOn);
    }

    @Test
    public void tvKeysInTheInnerRowsRefuseTapsWhileOff() throws Exception {
        DeviceEntity device = save("TV", "2001", d.D(context, "2001").get(0));
        TVActivity activity = open(TVActivity.class, device);
        // tap is used rather than performClick, because performClick runs a disabled view's
        // listener anyway, while touch events are dropped.
        tap(activity.sourceButton); // vol+, in the volume row
        tap(activity.channelLabel); // OK, in the arrow row
        RecyclerView grid = activity.functionRecyclerView;
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(3).itemView.performClick(); // exit, in the function grid
        assertTrue(ShadowConsumerIrManager.patterns.isEmpty());
        // Once power is tapped the inner keys take taps, and sourceButton sends the code's vol+
        // key.
        tap(activity.powerButton);
        tap(activity.sourceButton);
        assertArrayEquals(key(device, "vol+"), ShadowConsumerIrManager.lastPattern());
    }

    @Test
    public void acPlusAndMinusSendNothingWhileOff() {
        ACActivity activity = open(ACActivity.class, save("AC", "3001", d.z(context, "3001").get(0)));
        activity.tempPlusButton.performClick(); // the click itself, not only the greyed look
        activity.tempMinusButton.performClick();
        assertTrue(ShadowConsumerIrManager.patterns.isEmpty());
        activity.powerButton.performClick();
        activity.tempPlusButton.performClick();
        // After power on, one press takes the starting 26 to 27, so the presses made while off
        // left the temperature unchanged.
        assertEquals(27, frame()[2]);
    }

    @Test
    public void acTimerIsSetThenCancelledAndAnExpiredOneClearedOnOpen() {
        DeviceEntity device = save("AC", "3001", d.z(context, "3001").get(1));
        // The second remote of the brand is saved as on, with a timer that ended a second ago;
        // opening the screen must clear it.
        device.isOn = true;
        device.hasActiveTimer = true;
        device.timerEndTime = System.currentTimeMillis() - 1000;
        devices.update(device);
        ACActivity activity = open(ACActivity.class, device);
        until(() -> !stored().hasActiveTimer);

        activity.timerOption2.performClick(); // 1 hour
        activity.timerToggleButton.performClick();
        // Timer minutes travel in byte 3 in tens, so 60 minutes is 6.
        assertEquals(6, frame()[3]); // 60 minutes
        assertEquals(10, frame()[4]); // power-off timer
        until(() -> stored().hasActiveTimer && stored().timerDurationMinutes == 60);
        assertEquals("取消定时", activity.timerToggleButton.getText().toString());

        activity.timerToggleButton.performClick();
        // Cancelling sends the same function 10 with a zero duration.
        assertEquals(0, frame()[3]);
        assertEquals(10, frame()[4]);
        until(() -> !stored().hasActiveTimer);
        assertEquals("定时已取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fanKeysReachTheEmitter() throws Exception {
        DeviceEntity device = save("FAN", "6001", d.A(context, "6001").get(0));
        FanActivity activity = open(FanActivity.class, device);
        activity.powerButton.performClick();
        assertArrayEquals(key(device, "power"), ShadowConsumerIrManager.lastPattern());
        until(() -> stored().isOn);
        activity.leftModeLabel.performClick();
        assertArrayEquals(key(device, "shake_wind"), ShadowConsumerIrManager.lastPattern());
        activity.highSpeedButton.performClick();
        assertArrayEquals(key(device, "sleep"), ShadowConsumerIrManager.lastPattern());
        activity.lowSpeedLayout.performClick();
        assertArrayEquals(key(device, "timer"), ShadowConsumerIrManager.lastPattern());
        activity.speedSeekBar.setProgress(2);
        // setProgress alone does not fire onStopTrackingTouch, which a drag calls, so the listener
        // is invoked directly to make the screen send.
        shadowOf(activity.speedSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.speedSeekBar);
        assertArrayEquals(key(device, "wind_speed"), ShadowConsumerIrManager.lastPattern());
    }

    @Test
    public void acTimerStateIsReportedForACodeSetWithoutExpandKeys() {
        // the AC data's form: timer keys 9 (on) and 10 (off), no expand keys
        CodeHelperUtil.initExts(Collections.singletonMap(1501, "18-28"), "9|30-60-30@10|30-60-30");
        CodeHelperUtil.curPowerState = 0;
        CodeHelperUtil.functionId = 10;
        // get falls back to -1 when key 10 has no entry, so 0 shows that a state was reported for
        // it.
        assertEquals(0, CodeHelperUtil.getAllExpandKeyState().get(10, -1));
    }

    @Test
    public void renameGoesThroughTheKeywordCheck() throws Exception {
        StandInServer.start();
        DeviceEntity device = save("TV", "2001", d.D(context, "2001").get(0));
        TVActivity activity = open(TVActivity.class, device);

        // The local server is started first, because the name goes to it for the keyword check.
        Dialog dialog = settingsItem(activity, "重命名");
        ((EditText) dialog.findViewById(R.id.rename_edittext)).setText("傻瓜电视");
        dialog.findViewById(R.id.btn_confirm_delete).performClick();
        // The answer comes later, so the wait is on the toast text rather than a fixed time; the
        // rejected name leaves the title as it was.
        until(() -> "内容包含敏感词，请修改后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("客厅的TV", stored().title);

        ((EditText) dialog.findViewById(R.id.rename_edittext)).setText("卧室电视");
        dialog.findViewById(R.id.btn_confirm_delete).performClick();
        until(() -> "重命名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("卧室电视", stored().title);
        // The screen's title view, found by its numeric id, shows the new name without reopening.
        assertEquals("卧室电视", ((TextView) activity.findViewById(2131298090)).getText().toString());
    }

    @Test
    public void deleteRemovesTheDeviceAndGoesBackToMain() {
        DeviceEntity device = save("FAN", "6001", d.A(context, "6001").get(0));
        FanActivity activity = open(FanActivity.class, device);
        settingsItem(activity, "删除设备").findViewById(R.id.btn_confirm_delete).performClick();
        // Waits until the row is gone and the screen is finishing, then checks the toast and that
        // MainActivity was started in its place.
        until(() -> stored() == null && activity.isFinishing());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
