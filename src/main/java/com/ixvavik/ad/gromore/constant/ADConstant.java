/*
 * Holds the shared log tag and the fixed ad unit IDs that the managers preload or fall back on
 * when none is given.
 */
package com.ixvavik.ad.gromore.constant;

public class ADConstant {
    public static final String TAG = "GROMORE_AD";

    public static final String FEED_AD_ID = "103603008";
    public static final String BANNER_AD_ID = "103603007";
    public static final String REWARDVIDEO_ID = "103601378";
    public static final String INTERSTITIAL_AD_ID = "103601099";
    public static final String SPLASH_ID = "103601946";
}
