/*
 * Drives the pages opened from the My tab of MainActivity against StandInServer, checking both
 * what each page shows and what reached the server. setUp stores the privacy consent and clears
 * the PrivacyComplianceManager and QrCodeStore singletons. It then builds MainActivity, switches
 * to the My tab and drops any activity intents queued during startup. Each test follows a chain: a
 * click queues an Intent on the shadow application, and open takes that intent, checks its target
 * class and builds the activity from it. Asynchronous results are awaited with
 * UpdateFlowTest.waitFor, and toast text is read through UpdateFlowTest.toastText.
 */
package com.ixvavik.rc.ui.activity;

import static com.ixvavik.rc.ui.activity.UpdateFlowTest.toastText;
import static com.ixvavik.rc.ui.activity.UpdateFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.rc.R;
import com.ixvavik.rc.host.ShadowConsumerIrManager;
import com.ixvavik.rc.host.StandInServer;
import com.ixvavik.rc.manager.QrCodeStore;
import com.ixvavik.rc.manager.VisitorSession;
import com.ixvavik.rc.ui.activity.personal.HistoryActivity;
import com.ixvavik.rc.ui.activity.personal.Personal2Activity;
import com.ixvavik.rc.ui.activity.personal.PersonalActivity;
import com.ixvavik.rc.utils.PrivacyComplianceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The pages the My tab's rows open, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowConsumerIrManager.class)
public class MyPagesTest {
    private Application app;
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server's objects map and advices list record what the app stored and submitted. The
        // tests compare their sizes before and after an action.
        server = StandInServer.start();
        app = ApplicationProvider.getApplicationContext();
        // The consent the app's Agree path stores (PrivacyDialogClickListener).
        app.getSharedPreferences("privacy_prefs", 0).edit().putBoolean("privacy_agreed", true)
                .putInt("agreement_version", 1).commit();
        // Both are cleared so that no instance left by an earlier test in the same JVM is reused
        // with stale state.
        PrivacyComplianceManager.instance = null;
        QrCodeStore.instance = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.myTab).performClick();
        // Idling runs the work the tab switch posted. Clearing the started-activity queue
        // afterwards means open only ever sees intents fired by the test's own clicks.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
    }

    /** The visitor login of this test's app start stays out of the next test's app. */
    @After
    public void tearDown() {
        VisitorSession.instance = null;
    }

    /**
     * Clicks the row and takes the oldest queued started intent, asserting that it targets type.
     * It then builds the activity through setup with that intent, so its extras reach onCreate. If
     * the click started nothing, the intent is null and getComponent throws.
     */
    private <T extends Activity> T open(Activity from, int rowId, Class<T> type) {
        from.findViewById(rowId).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The served code (300 px), not the layout's 48 px placeholder. */
    private static boolean qrShown(ContactServiceActivity contact) {
        // Both checks are needed: the view may hold no drawable or a non-bitmap one. A bitmap 48
        // px wide or less is treated as the placeholder.
        return contact.qrCodeImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) contact.qrCodeImage.getDrawable()).getBitmap().getWidth() > 48;
    }

    private int qrCodesMade() {
        // Counts the server objects whose key starts with /qrcode/, so each code the server
        // generated adds one. A count that stays the same tells a cache hit from a fresh fetch.
        return (int) server.objects.keySet().stream().filter(name -> name.startsWith("/qrcode/")).count();
    }

    @Test
    public void contactServiceShowsTheServersQrCodeAndTakesItFromTheCacheOnReopening() throws Exception {
        // The baseline is taken first so that the assertions only count codes made by this test's
        // actions.
        int made = qrCodesMade();
        ContactServiceActivity contact = open(main, R.id.contact_item, ContactServiceActivity.class);
        waitFor(() -> qrShown(contact));
        assertEquals(made + 1, qrCodesMade());
        // The code's URL is kept in the manager's prefs under qrcode_url. The empty default makes
        // a missing entry fail the startsWith check.
        String url = contact.qrCodeManager.prefs.getString("qrcode_url", "");
        assertTrue(url.startsWith(server.baseUrl + "/qrcode/"));

        // A long click on a shown code saves it to the gallery and confirms this with a toast.
        contact.qrCodeImage.performLongClick();
        assertEquals("二维码已保存到相册", toastText());
        // While a code is still loading the view holds no image: nothing to save.
        contact.qrCodeImage.setImageDrawable(null);
        contact.qrCodeImage.performLongClick();
        assertEquals("保存失败", toastText());

        // A second page opened from the same row must show a code without creating a server
        // object, so the count stays at made + 1.
        ContactServiceActivity reopened = open(main, R.id.contact_item, ContactServiceActivity.class);
        waitFor(() -> qrShown(reopened));
        assertEquals(made + 1, qrCodesMade());

        // A tap on the code refreshes it from the server.
        reopened.qrCodeImage.performClick();
        // The default here is url itself, so a missing entry keeps the loop waiting instead of
        // counting as a change. Only a new stored URL ends the wait.
        waitFor(() -> !url.equals(reopened.qrCodeManager.prefs.getString("qrcode_url", url)));
        assertEquals(made + 2, qrCodesMade());
    }

    @Test
    public void complaintUploadsTwoPhotosAndSendsTheirUrls() throws Exception {
        ComplaintActivity complaint = open(main, R.id.complaint_item, ComplaintActivity.class);
        // With an empty content field, the submission is refused before any photo or network step.
        complaint.submitButton.performClick();
        assertEquals("请填写举报内容", toastText());

        complaint.contentInput.setText("遥控器广告太多");
        complaint.contactInput.setText("13800000000");
        // With read access granted, each slot click starts an ACTION_PICK for a result rather than
        // asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        for (int i = 0; i < 2; i++) {
            complaint.imageContainer.getChildAt(i).performClick();
            Intent pick = shadowOf(complaint).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // receiveResult hands back a fresh PNG's file Uri as if the user had picked it.
            shadowOf(complaint).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo("p" + i)));
        }
        // The uploads are still under way: the page waits for them.
        complaint.submitButton.performClick();
        assertEquals("请等待所有图片上传完成后再提交", toastText());
        // The wait needs two entries with no empty string among them, which is the state in which
        // the page accepts the submit below.
        waitFor(() -> complaint.uploadedUrls.size() == 2 && !complaint.uploadedUrls.contains(""));

        // This is the index of the first new advice, so get(sent) reads this test's submission
        // even when earlier ones are recorded.
        int sent = server.advices.size();
        complaint.submitButton.performClick();
        waitFor(() -> server.advices.size() > sent);
        JSONObject advice = server.advices.get(sent);
        assertEquals("遥控器广告太多", advice.getString("advice"));
        JSONArray urls = advice.getJSONArray("url");
        assertEquals(2, urls.length());
        for (int i = 0; i < 2; i++) {
            // Each URL is baseUrl plus a path. Stripping baseUrl gives the key under which the
            // server stored the photo, and that key must lie under /feedback/.
            String path = urls.getString(i).substring(server.baseUrl.length());
            assertTrue(path.startsWith("/feedback/") && server.objects.containsKey(path));
        }
        // The toast is checked only after the page finishes, so the latest toast is the success
        // message and not the earlier waiting one.
        waitFor(complaint::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toastText());
    }

    /**
     * Writes a 4x4 ARGB bitmap as PNG into the cache dir and returns its file Uri. The quality
     * value 100 is ignored because PNG is lossless.
     */
    private Uri photo(String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aboutOpensTheSurveyWhichCountsAndSubmits() {
        AboutActivity about = open(main, R.id.about_item, AboutActivity.class);
        SurveyActivity survey = open(about, 2131296643, SurveyActivity.class);
        // starViews is zero-based, so clicking index 2 sets a rating of 3.
        survey.starViews[2].performClick();
        assertEquals(3, survey.rating);
        survey.commentInput.setText("很好用");
        // The counter shows the typed length over 200, so the three-character comment gives 3/200.
        assertEquals("3/200", survey.counterText.getText().toString());
        survey.submitButton.performClick();
        assertEquals("提交满意度评价", ShadowToast.getTextOfLatestToast());
        // Submitting shows a plain toast and finishes the survey at once, with no waiting.
        assertTrue(survey.isFinishing());
    }

    @Test
    public void webPagesHelpAndThePersonalInformationChainOpen() {
        WebViewActivity agreement = open(main, R.id.user_agreement_item, WebViewActivity.class);
        // Only the prefix is checked, because the URL ends in a query value after app=.
        assertTrue(shadowOf(agreement.webView).getLastLoadedUrl().startsWith("https://docs.example/newapp/default/#/?app="));
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        // The back arrow finishes the web page.
        agreement.findViewById(R.id.iv_back).performClick();
        assertTrue(agreement.isFinishing());
        WebViewActivity privacy = open(main, R.id.privacy_item, WebViewActivity.class);
        assertTrue(shadowOf(privacy.webView).getLastLoadedUrl().contains("/pages/privacy/"));
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());

        PersonalActivity personal = open(main, R.id.user_info_item, PersonalActivity.class);
        ListView usage = personal.usageList;
        // The first usage row starts the detail page with a type extra of 1.
        shadowOf(usage).performItemClick(0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(1, detail.getIntExtra("type", -1));
        Personal2Activity personal2 = Robolectric.buildActivity(Personal2Activity.class, detail).setup().get();
        ListView rows = personal2.listView;
        // Rows are inflated directly with getView(0, null, rows) rather than laid out. Each call
        // builds a new row, and the history button is clicked on a second inflation.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.headerLayout).performClick();
        HistoryActivity history = open(rows.getAdapter().getView(0, null, rows), R.id.lookHistoryBtn, HistoryActivity.class);
        // The history list is empty in this app start.
        assertEquals(0, history.listView.getAdapter().getCount());

        // The help centre is built without an intent and still sets its title.
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        assertEquals("帮助中心", help.titleView.getText().toString());
    }

    /**
     * Does the same as the activity overload, but searches a view. It is used for rows inflated by
     * an adapter, which are not attached to any activity.
     */
    private <T extends Activity> T open(android.view.View row, int id, Class<T> type) {
        row.findViewById(id).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
