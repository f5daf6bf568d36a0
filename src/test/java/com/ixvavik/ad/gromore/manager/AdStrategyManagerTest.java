/*
 * Tests AdStrategyManager by writing a strategy JSON, encrypted with DebugLog's key, into the
 * andaimhxj_data preferences under ad_strategy. Each test then gets the singleton and calls
 * refreshStrategy so it reads that value. sInstance is cleared before every test so the manager
 * binds to that test's application. The cases cover the global showAd switch, the audience value
 * in a banner entry, and the interstitial display interval.
 */
package com.ixvavik.ad.gromore.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.rc.database.DebugLog;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules on a strategy stored as the ad config callback stores it. */
@RunWith(RobolectricTestRunner.class)
public class AdStrategyManagerTest {
    private static final String HOME = AdStrategyManager.TAG_BANNER_AD_HOME;
    private static final String MAIN = AdStrategyManager.TAG_INTERSITITIAL_AD_MAIN;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // a new singleton for each test's application
        Field instance = AdStrategyManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private AdStrategyManager strategy(boolean showAd, String entries) {
        // With showAd true and banner(1) this yields
        // {"showAd":true,"banner":[{...,"strategy":1,...}]}.
        String json = "{\"showAd\":" + showAd + "," + entries + "}";
        app.getSharedPreferences("andaimhxj_data", Context.MODE_PRIVATE).edit()
                .putString("ad_strategy", DebugLog.encrypt(DebugLog.getKey(), json)).commit();
        AdStrategyManager manager = AdStrategyManager.get(app);
        // One test calls this helper several times on the same singleton, so each call must
        // re-read the newly stored strategy rather than keep the earlier one.
        manager.refreshStrategy();
        return manager;
    }

    private static String banner(int audience) {
        // The audience value goes into the entry's "strategy" field.
        return "\"banner\":[{\"adStatus\":true,\"adId\":\"b1\",\"strategy\":" + audience
                + ",\"location\":\"" + HOME + "\"}]";
    }

    @Test
    public void adsOffAndTheVipRule() {
        // With showAd false the banner is refused even for audience 0.
        assertFalse(strategy(false, banner(0)).canShowBanner(HOME, false));

        // Per these assertions, audience 1 shows to non-VIP users only and audience 2 to VIP users
        // only.
        AdStrategyManager nonVipOnly = strategy(true, banner(1));
        assertTrue(nonVipOnly.canShowBanner(HOME, false));
        assertFalse(nonVipOnly.canShowBanner(HOME, true));

        AdStrategyManager vipOnly = strategy(true, banner(2));
        assertFalse(vipOnly.canShowBanner(HOME, false));
        assertTrue(vipOnly.canShowBanner(HOME, true));
    }

    @Test
    public void interstitialInterval() {
        AdStrategyManager manager = strategy(true, "\"interstitial\":[{\"adStatus\":true,"
                + "\"adId\":\"i1\",\"location\":\"" + MAIN + "\",\"displayInterval\":60}]");
        assertTrue(manager.canShowInterstitial(MAIN, false));
        // Recording a show starts the 60-second interval, so the next check straight after it is
        // refused.
        manager.onInterstitialShown(MAIN);
        assertFalse(manager.canShowInterstitial(MAIN, false));
        // Moves the itf_<location>_last_ts entry in ad_strategy_stats 61 seconds into the past,
        // one second past the interval, instead of waiting.
        app.getSharedPreferences("ad_strategy_stats", Context.MODE_PRIVATE).edit()
                .putLong("itf_" + MAIN + "_last_ts", System.currentTimeMillis() - 61_000L).commit();
        assertTrue(manager.canShowInterstitial(MAIN, false));
    }
}
