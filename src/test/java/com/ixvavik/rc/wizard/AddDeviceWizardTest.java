/*
 * Walks the add-device flow under Robolectric one screen at a time. Each helper clicks a control,
 * then next takes the intent that click started, checks its target class and builds that activity
 * from it, so the extras travel exactly as the app passed them. settle gives worker threads real
 * time and the main looper clock time between steps. IR sends are recorded by
 * ShadowConsumerIrManager, and each flow ends in assertSavedAndOpened, which finds the newest
 * saved device and expects its remote screen to be the next started activity. setUp starts the
 * local server, resets the emitter shadow and clears the ad strategy singleton; the fan test turns
 * ads on through the consent path.
 */
package com.ixvavik.rc.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.R;
import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.DeviceDaoImpl;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.host.ShadowConsumerIrManager;
import com.ixvavik.rc.host.StandInServer;
import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.ui.activity.BrandSelectionActivity;
import com.ixvavik.rc.ui.activity.CitySelectionActivity;
import com.ixvavik.rc.ui.activity.DeviceTypeActivity;
import com.ixvavik.rc.ui.activity.HelpCenterActivity;
import com.ixvavik.rc.ui.activity.IRTestActivity;
import com.ixvavik.rc.ui.activity.OperatorSelectionActivity;
import com.ixvavik.rc.ui.activity.PowerStatusActivity;
import com.ixvavik.rc.ui.activity.ProvinceSelectionActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.ACActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.FanActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.STBActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.TVActivity;
import com.ixvavik.rc.ui.activity.RoomSelectionActivity;
import com.ixvavik.rc.ui.dialog.RewardAdGuideDialog;
import com.ixvavik.rc.utils.PrivacyComplianceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/** The add-device wizard (Home "+" opens DeviceTypeActivity), from the type grid to a saved device and its remote. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class AddDeviceWizardTest {
    /**
     * The application whose shadow records started activities; next reads them from here.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = ApplicationProvider.getApplicationContext();
        ShadowConsumerIrManager.reset();
        // a fresh strategy singleton per test: no ad config stored means ads off
        Field instance = AdStrategyManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void tvThroughPowerStatus() throws Exception {
        // Type position 1, room 0, then the first hot brand; the manual layout on the power status
        // page leads to the test page.
        click(toBrands(1, 0, "TV"), R.id.hot_brand_list, 0);
        next(PowerStatusActivity.class).findViewById(R.id.manual_layout).performClick();
        IRTestActivity test = (IRTestActivity) next(IRTestActivity.class);
        assertFalse(test.tvPowerStatus);
        assertTrue(test.findViewById(R.id.question_text).isShown() && test.findViewById(R.id.page_counter).isShown()); // with an emitter
        press(test, R.id.power_button);
        // One press gives one pattern, since the shadow was emptied in setUp.
        assertEquals(1, ShadowConsumerIrManager.patterns.size());
        press(test, R.id.yes_button);
        assertSavedAndOpened("TV", "living_room", TVActivity.class);
    }

    /**
     * The fixed 360 by 720 dp screen keeps the visible row counts and header positions checked
     * below stable.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    public void tvSearchShowsItsRowsClearingBringsBackTheListsAndALetterScrollsToItsHeader() throws Exception {
        BrandSelectionActivity brands = (BrandSelectionActivity) toBrands(1, 0, "TV");
        EditText search = brands.findViewById(R.id.brand_search_input);
        search.setText("海");
        settle();
        assertEquals(3, brands.allBrandList.getChildCount()); // "H", 海信, 海尔 on screen
        assertTrue(brands.allBrandList.isShown() && !brands.hotBrandList.isShown() && !brands.stbBrandList.isShown());
        search.setText("");
        settle();
        assertTrue(!brands.allBrandList.isShown() && brands.hotBrandList.isShown() && brands.stbBrandList.isShown());
        // The last entry of the letter index is Z. Clicking it must scroll the STB list so that
        // Z's header is its first visible child, flush with the top at 0.
        brands.searchResultList.getChildAt(brands.searchResultList.getChildCount() - 1).performClick(); // C F ... X Z
        settle();
        assertEquals(brands.hotBrandAdapter.findPosition("Z"), brands.stbBrandList.getChildAdapterPosition(brands.stbBrandList.getChildAt(0)));
        assertEquals(0, brands.stbBrandList.getChildAt(0).getTop());
        search.setText("创");
        settle();
        // Row 1 is the first matching brand, below the letter row at 0.
        brands.allBrandList.getChildAt(1).performClick();
        next(PowerStatusActivity.class);
    }

    @Test
    public void hisenseSendsItsOwnCodeAndXiaomiTheXiaomiSet() throws Exception {
        int[] hisense = powerCodeOf("海信");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/airc.db", null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("SELECT ir_zip_key_decrypted FROM tv_match WHERE brand = ? AND keyid = 'power' ORDER BY node_index",
                     new String[]{String.valueOf(AppDatabase.getDatabase(app).getBrandDao().findByNameAndDeviceType("海信", "TV").originalBrandId)})) {
            // The row is the brand's power key from the bundled database, found by its original
            // brand id and ordered by node_index, and it is compared as text. Arrays.toString
            // gives "[9000, 4500]" and removing spaces gives "[9000,4500]", the form the column
            // must hold.
            row.moveToFirst();
            assertEquals(row.getString(0), Arrays.toString(hisense).replace(" ", ""));
        }
        // One frequency is recorded per send, so index 0 belongs to the first brand's power press
        // and index 1 to the second's.
        assertEquals(38000, (int) ShadowConsumerIrManager.frequencies.get(0));
        powerCodeOf("小米");
        assertEquals(37920, (int) ShadowConsumerIrManager.frequencies.get(1)); // d.kt's Xiaomi set
    }

    @Test
    public void acSearchNoAnswerAndOffStep() throws Exception {
        // Type 0 and room position 1, which the save must record as bedroom.
        BrandSelectionActivity brands = (BrandSelectionActivity) toBrands(0, 1, "AC");
        EditText search = brands.findViewById(R.id.brand_search_input);
        search.setText("无此品牌");
        settle();
        assertEquals(0, brands.allBrandList.getAdapter().getItemCount());
        search.setText(((com.ixvavik.rc.database.Brand) brands.hotBrands.get(0)).name);
        settle();
        assertTrue(brands.allBrandList.getAdapter().getItemCount() > 0);
        click(brands, R.id.all_brand_list, 1); // row 0 is the initial letter

        IRTestActivity test = (IRTestActivity) next(IRTestActivity.class);
        // Two code groups. No moves to group 2, the previous arrow returns to 1, and Yes there
        // moves on to the power-off step.
        assertEquals(2, test.groupCount);
        press(test, R.id.no_button);
        assertEquals(2, test.groupIndex);
        press(test, R.id.prev_arrow);
        assertEquals(1, test.groupIndex);
        press(test, R.id.yes_button);
        assertEquals(2, test.matchStep); // the power-off test follows
        press(test, R.id.yes_button);
        assertSavedAndOpened("AC", "bedroom", ACActivity.class);
    }

    @Test
    public void fanThroughTheRewardGateAndHelp() throws Exception {
        // Consent comes first, so ads are on and adding the device passes through the reward gate.
        agreeToPrivacy();
        BrandSelectionActivity brands = (BrandSelectionActivity) toBrands(3, 0, "FAN");
        click(brands, R.id.hot_brand_list, 0);
        // Choosing the brand shows the reward guide before the test page is started.
        watchReward();
        IRTestActivity test = (IRTestActivity) next(IRTestActivity.class);

        // The header opens a dialog whose view with this id starts the help page.
        press(test, R.id.header_layout);
        ShadowDialog.getLatestDialog().findViewById(2131297375).performClick();
        next(HelpCenterActivity.class);

        press(test, R.id.yes_button);
        // Confirming the match starts nothing until a second reward video has been watched; only
        // then is the device saved and its remote opened.
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
        watchReward();
        assertSavedAndOpened("FAN", "living_room", FanActivity.class);
    }

    @Test
    public void stbThroughRegionOperatorAndCodeServer() throws Exception {
        // Position 2 of the type grid is STB, which goes to the province list instead of the room
        // grid.
        Activity types = start(Robolectric.buildActivity(DeviceTypeActivity.class).setup().get());
        click(types, R.id.rvDeviceList, 2);
        ProvinceSelectionActivity provinces = (ProvinceSelectionActivity) next(ProvinceSelectionActivity.class);
        // the phone's fix and its address come from the host (Robolectric's location and geocoder)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The fix and the geocoder reply are set before the first province is clicked, and the
        // geocoder hooked is the one the province page's connection manager holds.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setLocality("广州市");
        shadowOf(provinces.connectionManager.geocoder).setFromLocation(Collections.singletonList(address));
        click(provinces, R.id.recycler_view_province, 0);

        next(CitySelectionActivity.class);
        // The city page moves on to the operator list by itself once time passes, so the looper
        // clock is advanced a second before the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OperatorSelectionActivity operators = (OperatorSelectionActivity) next(OperatorSelectionActivity.class);
        // Finds the first operator of type 0. List positions run one ahead of operators, hence
        // cable + 1, and get throws if no operator has that type.
        int cable = 0;
        while (((Operator) operators.operators.get(cable)).getType() != 0) cable++;
        click(operators, R.id.recycler_view, cable + 1);

        IRTestActivity test = (IRTestActivity) next(IRTestActivity.class);
        assertTrue(test.groupCount > 0);
        press(test, R.id.power_button);
        press(test, R.id.yes_button);
        assertSavedAndOpened("STB", "living_room", STBActivity.class);
    }

    @Test
    public void stbOperatorOfType1ThroughTheStbBrandSearch() throws Exception {
        // Opened straight from an intent carrying the extras the earlier steps would pass, which
        // skips region selection.
        Intent intent = new Intent(app, OperatorSelectionActivity.class).putExtra("DEVICE_TYPE", "STB")
                .putExtra("ROOM_NAME", "客厅").putExtra("ROOM_ID", "living_room")
                .putExtra("province_name", "广东省").putExtra("city_name", "广州市");
        OperatorSelectionActivity operators = (OperatorSelectionActivity) start(
                Robolectric.buildActivity(OperatorSelectionActivity.class, intent).setup().get());
        int iptv = 0;
        while (((Operator) operators.operators.get(iptv)).getType() != 1) iptv++;
        // A type 1 operator leads to the brand page, where a type 0 operator goes straight to the
        // test page.
        click(operators, R.id.recycler_view, iptv + 1);

        BrandSelectionActivity brands = (BrandSelectionActivity) next(BrandSelectionActivity.class);
        ((EditText) brands.findViewById(R.id.brand_search_input)).setText("华");
        settle();
        assertTrue(brands.allBrandList.isShown() && !brands.stbBrandList.isShown());
        assertEquals(2, brands.allBrandList.getAdapter().getItemCount()); // "H" and 华为
        click(brands, R.id.all_brand_list, 1);

        IRTestActivity test = (IRTestActivity) next(IRTestActivity.class);
        assertTrue(test.groupCount > 0);
        assertEquals(3, test.matchStep); // volume up first, then power on
        press(test, R.id.yes_button);
        assertEquals(1, test.matchStep);
        press(test, R.id.yes_button);
        assertSavedAndOpened("STB", "living_room", STBActivity.class);
    }

    /** TV brand page → search the brand → its row → "not on yet" → the test button: the pattern sent */
    private int[] powerCodeOf(String brand) throws Exception {
        BrandSelectionActivity brands = (BrandSelectionActivity) toBrands(1, 0, "TV");
        ((EditText) brands.findViewById(R.id.brand_search_input)).setText(brand);
        settle();
        // Row 1 is the brand itself; row 0 holds its initial letter.
        click(brands, R.id.all_brand_list, 1);
        next(PowerStatusActivity.class).findViewById(R.id.manual_layout).performClick();
        press(next(IRTestActivity.class), R.id.power_button);
        // The latest send, which is the test button's press.
        return ShadowConsumerIrManager.lastPattern();
    }

    /** Device type grid (AC, TV, STB, FAN) → room grid → brand page */
    private Activity toBrands(int typePosition, int roomPosition, String type) throws Exception {
        Activity types = start(Robolectric.buildActivity(DeviceTypeActivity.class).setup().get());
        click(types, R.id.rvDeviceList, typePosition);
        Activity rooms = next(RoomSelectionActivity.class);
        // The room page must have received the type string that the grid position stands for.
        assertEquals(type, ((RoomSelectionActivity) rooms).deviceType);
        click(rooms, R.id.room_list, roomPosition);
        return next(BrandSelectionActivity.class);
    }

    /** consent as the Agree button stores it; the app's initialisation then loads the ad config (reward and feed ads on) */
    private void agreeToPrivacy() throws Exception {
        app.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("privacy_agreed", true).putInt("agreement_version", 1).commit();
        PrivacyComplianceManager.instance = null; // other tests in this JVM ran it already
        PrivacyComplianceManager.getInstance().onPrivacyAgreed(app);
        settle();
        // Fails at once if the stored consent did not switch the add-device reward on.
        assertTrue(AdStrategyManager.get(app).canShowReward("Reward_Android_AddDevice", false));
    }

    /** the guide dialog (with its feed ad) leads to the reward video, which plays and continues the flow */
    private void watchReward() throws Exception {
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof RewardAdGuideDialog && guide.isShowing());
        // The guide carries one feed ad view, and nothing has been started yet: the flow waits on
        // the guide.
        assertEquals(1, ((RewardAdGuideDialog) guide).adContainer.getChildCount());
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
        // The newest dialog after this click is taken as the video's.
        guide.findViewById(R.id.dialog_title).performClick();
        settle();
        // a tap on the playing video's bar is tracked as an ad click
        ShadowLog.clear();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The log was cleared just before the tap, so a match here comes from that tap.
        assertTrue(ShadowLog.getLogsForTag("GravityEngineSDK").stream().anyMatch(log -> log.msg.startsWith("$AdClick ")));
        // 2.6 s of looper time lets the video run out and the flow continue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        settle();
    }

    private void assertSavedAndOpened(String type, String room, Class<? extends Activity> remote) throws Exception {
        DeviceEntity saved = null; // the newest row (the database outlives a test)
        // Picks the row with the largest rowId, so rows left by earlier tests are skipped.
        for (DeviceEntity device : ((DeviceDaoImpl) AppDatabase.getDatabase(app).getKkMatchDao()).getAllDevices()) {
            if (saved == null || device.rowId > saved.rowId) saved = device;
        }
        assertEquals(type, saved.deviceTypeId);
        assertEquals(room, saved.roomId);
        assertNotNull(saved.keyCode);
        // The remote must be the next activity started after the save.
        next(remote);
    }

    private Activity start(Activity activity) throws Exception {
        settle();
        return activity;
    }

    private Activity next(Class<? extends Activity> type) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each step is read once and in
        // the order it was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(type, intent).setup().get());
    }

    private static void press(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    private static void click(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // An exact 1080 by 4000 size lays out rows for the positions used. A position not laid out
        // would give a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** lets the workers finish and runs what they post */
    private static void settle() throws Exception {
        // Ten rounds of 30 ms of real sleep and 100 ms of looper clock: about 300 ms of real time
        // and 1 s of posted and delayed work per call.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
