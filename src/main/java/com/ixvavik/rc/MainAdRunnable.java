/*
 * Runs one of two ad actions on a MainActivity, chosen by the type code given at construction.
 * Type 0 asks AdStrategyManager whether a splash ad may be shown. If it may, the activity's splash
 * container is made visible and a new SplashAdManager loads the ad into it. Any other type reloads
 * the home fragment's banner ad; AdConfigCallback posts this runnable with type 1 after it stores
 * a new strategy.
 */
package com.ixvavik.rc;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.ad.gromore.manager.SplashAdManager;
import com.ixvavik.rc.fragment.HomeFragment;
import com.ixvavik.rc.manager.SplashAdAdapter;
import com.ixvavik.rc.ui.activity.MainActivity;

public final class MainAdRunnable implements Runnable {
    /**
     * 0 selects the splash branch and every other value selects the banner refresh.
     */
    public final int type;
    public final MainActivity activity;

    public MainAdRunnable(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        switch (type) {
            case 0:
                {
                    if (AdStrategyManager.get(mainActivity).canShowSplash(false)) {
                        Log.d("MainActivity", "\u5f00\u5c4f\u5e7f\u544a\u7b56\u7565\u5141\u8bb8\u5c55\u793a");
                        Log.d("MainActivity", "\u5f00\u59cb\u5c55\u793a\u5f00\u5c4f\u5e7f\u544a");
                        mainActivity.splashContainer.setVisibility(View.VISIBLE);
                        FrameLayout container = mainActivity.splashContainer;
                        com.ss.android.downloadlib.yo.b splashCallback = new com.ss.android.downloadlib.yo.b(mainActivity, 6);
                        SplashAdManager manager = new SplashAdManager();
                        manager.setSplashListener(new SplashAdAdapter(splashCallback));
                        // The splash ad ID comes from the same strategy manager that allowed the
                        // splash; the listener wraps the callback built just above in a
                        // SplashAdAdapter.
                        manager.loadAndShowSplashAd(mainActivity, AdStrategyManager.get(mainActivity).getSplashAdId(), container);
                    } else {
                        Log.d("MainActivity", "\u5f00\u5c4f\u5e7f\u544a\u7b56\u7565\u4e0d\u5141\u8bb8\u5c55\u793a");
                    }
                    return;
                }
            default:
                {
                    Log.d("AIRcApplication",
                            "\u5e7f\u544a\u7b56\u7565\u914d\u7f6e\u66f4\u65b0\uff0c\u901a\u77e5\u9996\u9875\u5237\u65b0");
                    // homeFragment is null until the home page has been created; the refresh is
                    // then skipped, not queued for later.
                    if (mainActivity.homeFragment != null) {
                        Log.d("MainActivity", "\u5237\u65b0\u9996\u9875\u5e7f\u544a\u6570\u636e");
                        HomeFragment homeFragment = mainActivity.homeFragment;
                        Log.d("HomeFragment",
                                "\u5237\u65b0\u5e7f\u544a\u6570\u636e\uff0c\u91cd\u65b0\u68c0\u67e5Banner\u5e7f\u544a\u7b56\u7565");
                        homeFragment.loadBannerAd();
                    }
                    return;
                }
        }
    }
}
