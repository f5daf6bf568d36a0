/*
 * Robolectric tests of MainActivity's ad placements: the banner container in homeFragment, the
 * splash container and interstitial dialogs. setUp clears AdStrategyManager's singleton and
 * PrivacyComplianceManager's initialized flag, and tearDown clears VisitorSession.instance, so no
 * test inherits another's state. One test lets the app fetch its ad config from StandInServer
 * after consent, one runs without consent, and one feeds a config straight to AdConfigCallback.
 */
package com.ixvavik.rc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.host.StandInServer;
import com.ixvavik.rc.manager.VisitorSession;
import com.ixvavik.rc.ui.activity.MainActivity;
import com.ixvavik.rc.utils.PrivacyComplianceManager;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Ad placements by the strategy from the ad config. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementsTest {
    private AIRcApplication app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // singletons of an earlier test's application
        Field instance = AdStrategyManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Cleared so an earlier test's initialisation does not count as done for this one.
        PrivacyComplianceManager.getInstance().initialized = false;
    }

    @After
    public void tearDown() {
        // the app's init logged a visitor in; later tests start without one
        VisitorSession.instance = null;
    }

    private static void idle() {
        // idle runs only the main-looper tasks due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FrameLayout homeBanner(MainActivity main) {
        return main.homeFragment.bannerContainer;
    }

    @Test
    public void serverStrategyShowsHomeBannerAndSplash() throws Exception {
        StandInServer.start();
        // the values the consent dialog's Agree stores: the app then runs its init, which asks for the ad config
        app.getSharedPreferences("privacy_prefs", 0).edit()
                .putBoolean("privacy_agreed", true).putInt("agreement_version", 1).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 200 times at 25 ms, about five seconds; the sleep gives other threads time
        // and idle runs the UI work they post, stopping once the banner has a child.
        for (int i = 0; i < 200 && homeBanner(main).getChildCount() == 0; i++) {
            Thread.sleep(25);
            idle();
        }
        // If polling ran out, this is null and the instanceof assertion fails.
        View banner = homeBanner(main).getChildAt(0);
        assertTrue(banner instanceof TextView);
        assertEquals("广告", ((TextView) banner).getText().toString());

        main.checkAndShowSplashAd();
        // Runs the posted work that attaches and shows the splash.
        idle();
        assertEquals(View.VISIBLE, main.splashContainer.getVisibility());
        // A higher Z than the home fragment's view means the splash draws on top of it.
        assertTrue("splash over the home screen", main.splashContainer.getZ() > main.homeFragment.getView().getZ());
        assertEquals(1, main.splashContainer.getChildCount());
        // Advancing the looper clock four seconds runs the delayed close, so the countdown must
        // end within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("closed after its countdown", View.GONE, main.splashContainer.getVisibility());
    }

    @Test
    public void adsOffRequestsNone() {
        // no consent: no ad config, and the bundled strategy (assets/ad_strategy.data) names only the splash, shown after consent
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Dialogs already shown during setup, such as the consent dialog, are counted first, so
        // only dialogs from the pause and resume affect the final comparison.
        int dialogs = ShadowDialog.getShownDialogs().size();
        controller.pause().resume();
        idle();
        MainActivity main = controller.get();
        assertEquals(0, homeBanner(main).getChildCount());
        // Zero height shows the container is collapsed, not only empty.
        assertEquals(0, homeBanner(main).getLayoutParams().height);
        assertEquals("no interstitial", dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void dailyCapOfOneStopsTheSecondBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config is fed straight to the callback with dailyLimit 1 for the home banner, with
        // no server and no consent.
        new AdConfigCallback(app, main).onSuccess("{\"showAd\":true,\"banner\":[{\"adStatus\":true,\"adId\":\"home1\","
                + "\"dailyLimit\":1,\"location\":\"" + AdStrategyManager.TAG_BANNER_AD_HOME + "\"}]}");
        idle();
        View first = homeBanner(main).getChildAt(0);
        assertTrue(first instanceof TextView);

        // A second load once the cap is reached must leave the first view as the only child and
        // collapse the container to zero height.
        main.homeFragment.loadBannerAd();
        idle();
        assertEquals(1, homeBanner(main).getChildCount());
        assertSame(first, homeBanner(main).getChildAt(0));
        assertEquals(0, homeBanner(main).getLayoutParams().height);
    }
}
