/*
 * Tests the app-update prompt against StandInServer. This covers the automatic check MainActivity
 * runs once the app config loads, the once-a-day reminder gate and the forced, non-cancelable
 * variant. It also covers the manual check on the About page, through download to the install
 * intent. The file also provides waitFor and toastText, which MyPagesTest imports. setUp stores
 * the privacy consent and clears the PrivacyComplianceManager and AppConfigManager singletons, so
 * that each test loads the config again. An update dialog is recognised by its update_about view.
 */
package com.ixvavik.rc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.rc.R;
import com.ixvavik.rc.host.ShadowConsumerIrManager;
import com.ixvavik.rc.host.StandInServer;
import com.ixvavik.rc.manager.AppConfigManager;
import com.ixvavik.rc.manager.VisitorSession;
import com.ixvavik.rc.manager.UpdateManager;
import com.ixvavik.rc.utils.PrivacyComplianceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** The app update, automatic after the app config loads and manual from About (stand-in server). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class UpdateFlowTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        app = ApplicationProvider.getApplicationContext();
        // The consent the app's Agree path stores (PrivacyDialogClickListener).
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true)
                .putInt("agreement_version", 1).commit();
        PrivacyComplianceManager.instance = null;
        // Clearing the singleton means the config is loaded afresh, and with it the automatic
        // check runs again in each test.
        AppConfigManager.instance = null;
    }

    /** The visitor login of this test's app start stays out of the next test's app. */
    @After
    public void tearDown() {
        VisitorSession.instance = null;
    }

    /**
     * Polls up to 500 times. Each round idles the main looper to run posted callbacks, then sleeps
     * 10 ms so background threads can progress, giving roughly five seconds plus idle time. The
     * final assert makes a timeout fail the test instead of returning quietly.
     */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static String toastText() {
        // Reads the latest toast's text from the toast_text view of its custom layout. This throws
        // if no toast was shown or its view lacks that id.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only if it is showing and contains update_about. A dismissed
        // or unrelated dialog yields null.
        return dialog != null && dialog.isShowing() && dialog.getWindow().findViewById(R.id.update_about) != null ? dialog : null;
    }

    @Test
    public void automaticCheckPromptsOnceADayAndForcesWhenNotCancelable() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The prompt only appears after the config finishes loading, so the test polls instead of
        // checking right after setup.
        waitFor(() -> updateDialog() != null);
        Dialog first = updateDialog();
        assertTrue(((TextView) first.getWindow().findViewById(R.id.update_about)).getText().toString().contains("新增风扇定时功能"));
        // Cancel must dismiss the prompt.
        first.getWindow().findViewById(R.id.update_cancel).performClick();
        assertFalse(first.isShowing());

        // Same day: the reminder stays quiet.
        new UpdateManager(main).checkUpdate(1);
        // No new dialog was made, so the latest dialog is still the dismissed first one.
        assertSame(first, ShadowDialog.getLatestDialog());

        // A forced update (updatecancelable "1") on a new day: no Cancel, not cancelable.
        AppConfigManager.getInstance().config.updatecancelable = "1";
        // A past last_notice_date lets the once-a-day gate pass again without changing the clock.
        main.getSharedPreferences("update_manager_prefs", 0).edit().putString("last_notice_date", "2000-01-01").commit();
        new UpdateManager(main).checkUpdate(1);
        Dialog forced = updateDialog();
        assertNotSame(first, forced);
        // In forced mode the Cancel button is gone and the dialog cannot be cancelled, so back and
        // outside touches leave it open.
        assertEquals(View.GONE, forced.getWindow().findViewById(R.id.update_cancel).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());
    }

    @Test
    public void aboutChecksDownloadsAndInstallsThroughTheFileProvider() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The About page's check reads the loaded config, so the test waits for it before
        // navigating.
        waitFor(() -> AppConfigManager.getInstance().config != null);
        main.findViewById(R.id.myTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.about_item).performClick();
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("版本号：1.0.0", activity.versionText.getText().toString());

        // With install permission granted, the download leads straight to the install intent
        // checked below.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        activity.firstItem.performClick();
        Dialog prompt = updateDialog();
        prompt.getWindow().findViewById(R.id.update_download).performClick();
        // peek leaves the intent queued, so getNextStartedActivity can take it on the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        // The APK is shared under the update FileProvider authority. The test checks both the Uri
        // path and that tmp.apk in the external Download files dir has content.
        assertEquals("com.ixvavik.rc.updatefileprovider", uri.getAuthority());
        assertEquals("/download/tmp.apk", uri.getPath());
        assertTrue(new File(app.getExternalFilesDir("Download"), "tmp.apk").length() > 0);

        // No newer version, or no config loaded: the manual check says it is up to date.
        AppConfigManager.getInstance().config.newversioncode = "1";
        activity.firstItem.performClick();
        assertEquals("已经是最新版本", toastText());
        // A null config must give the same up-to-date toast as a version that is not newer.
        AppConfigManager.getInstance().config = null;
        // Resetting drops the previous toast, so the next assertion cannot pass on the identical
        // earlier message.
        ShadowToast.reset();
        activity.firstItem.performClick();
        assertEquals("已经是最新版本", toastText());
    }
}
