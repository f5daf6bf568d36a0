/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, splash holder; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.ads.splash.SplashAD;

import java.util.function.Function;

public class SplashAdHolder {
    public SplashAD splashAd;
    public SplashAdData adData;
    public Function callback;
}
