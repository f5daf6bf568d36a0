/*
 * Drives the app end to end in Robolectric against the loopback StandInServer, clicking as a user
 * would and recording every screen. A click that starts an activity only leaves an Intent on the
 * shadow application; next() pops it and builds that activity, and idle() gives server answers
 * time to reach the main looper. The fields screen, firstAdd and guideShown keep screenshot
 * numbers unique and show wizard pages and the reward guide only once.
 */
package com.ixvavik.rc.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.rc.R;
import com.ixvavik.rc.assistant.internal.activity.ChatActivity;
import com.ixvavik.rc.ui.activity.IRTestActivity;
import com.ixvavik.rc.ui.activity.MainActivity;
import com.ixvavik.rc.ui.activity.PowerStatusActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.BaseControlActivity;
import com.ixvavik.rc.ui.activity.SplashActivity;
import com.ixvavik.rc.ui.dialog.RewardAdGuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): the host's part only. It starts the stand-in server, launches SplashActivity
 * in Robolectric, follows it to MainActivity, answers the consent dialog with Agree, adds a TV, an AC, a fan
 * and a second AC through Home's "+" as a user clicks the wizard (first hot brand, watch on the reward guide,
 * "yes" on every test step), switches the AC on and picks a timer, switches the fan on, then shows Home with its
 * cards (and swiped to their end), the My page, its 联系客服 and 投诉举报 pages, and a chat from the assistant tab.
 * For each screen it prints the visible texts and saves a screenshot under target/screens/.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowConsumerIrManager.class, qualifiers = "w360dp-h720dp")
public class StartApp {
    private int screen;
    private boolean firstAdd = true;
    private boolean guideShown;

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Application app = ApplicationProvider.getApplicationContext();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show("splash", splash.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        show("main", main.getWindow().getDecorView());

        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            View root = consent.getWindow().getDecorView();
            show("consent", root);
            CheckBox agree = root.findViewById(R.id.agree_checkbox);
            agree.setChecked(true);
            root.findViewById(R.id.btn_agree).performClick();
            idle();
        }
        show("home", main.getWindow().getDecorView());

        show("tv", add(main, 1, 0).getWindow().getDecorView());
        Activity ac = add(main, 0, 1);
        show("ac", ac.getWindow().getDecorView());
        ac.findViewById(R.id.power_button).performClick();
        ac.findViewById(R.id.timer_option_2).performClick();
        idle();
        show("ac-timer", ac.getWindow().getDecorView());
        Activity fan = add(main, 3, 2);
        fan.findViewById(R.id.btn_power).performClick();
        idle();
        show("fan", fan.getWindow().getDecorView());
        add(main, 0, 3);
        show("home-cards", main.getWindow().getDecorView());
        View cards = main.findViewById(R.id.rv_device_list); // a swipe up to the list's end
        long t = SystemClock.uptimeMillis();
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 180, 300, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 180, 20, 0));
        cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 180, 20, 0));
        idle();
        show("home-cards-end", main.getWindow().getDecorView());
        main.findViewById(R.id.myTab).performClick();
        idle();
        show("my", main.getWindow().getDecorView());
        main.findViewById(R.id.contact_item).performClick();
        show("contact", next().getWindow().getDecorView());
        main.findViewById(R.id.complaint_item).performClick();
        show("complaint", next().getWindow().getDecorView());
        main.findViewById(R.id.assistantTab).performClick();
        idle();
        ((RecyclerView) ((MainActivity) main).assistantFragment.getView()).getChildAt(1).performClick();
        while (!ChatActivity.class.getName().equals(shadowOf(app).peekNextStartedActivity().getComponent().getClassName())) {
            shadowOf(app).getNextStartedActivity(); // the chat is the last page the row starts
        }
        show("chat", next().getWindow().getDecorView());
    }

    /** Home "+", the type and room grids, the first hot brand, then watch / next / yes until a remote opens. */
    private Activity add(Activity main, int type, int room) throws Exception {
        main.findViewById(R.id.ivBtnAdd).performClick();
        Activity types = next();
        if (firstAdd) show("device-types", types.getWindow().getDecorView());
        click(types, R.id.rvDeviceList, type);
        Activity rooms = next();
        if (firstAdd) show("rooms", rooms.getWindow().getDecorView());
        click(rooms, R.id.room_list, room);
        Activity page = next();
        if (firstAdd) show("brands", page.getWindow().getDecorView());
        click(page, R.id.hot_brand_list, 0);
        // Each pass takes one step: close the reward guide with its title, open a page that was
        // started, or press yes, or the manual layout on the power page.
        while (!(page instanceof BaseControlActivity)) {
            Dialog guide = ShadowDialog.getLatestDialog();
            if (guide instanceof RewardAdGuideDialog && guide.isShowing()) {
                if (!guideShown) show("reward-guide", guide.getWindow().getDecorView());
                guideShown = true;
                guide.findViewById(R.id.dialog_title).performClick();
            } else if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                page = next();
                if (firstAdd && page instanceof IRTestActivity) show("ir-test", page.getWindow().getDecorView());
            } else {
                page.findViewById(page instanceof PowerStatusActivity ? R.id.manual_layout : R.id.yes_button).performClick();
            }
            idle();
        }
        firstAdd = false;
        return page;
    }

    private static Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void click(Activity activity, int listId, int position) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Lets the main looper run for a while, so the answers of the stand-in server (on OkHttp's threads) arrive. */
    private static void idle() throws InterruptedException {
        // Twenty rounds of 50 ms real sleep plus 200 ms of looper time: about 1 s of wall clock
        // and 4 s of simulated time per call.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== screen " + (++screen) + ": " + name);
        printTexts(root);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getPath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("   " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
