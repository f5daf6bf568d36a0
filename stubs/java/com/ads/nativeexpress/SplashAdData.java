/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, loaded splash data; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.ads.splash.SplashAD;

import java.util.function.Function;

public class SplashAdData {
    public SplashAD splashAd;
    public SplashAdHolder holder;
    public Function callback;
}
