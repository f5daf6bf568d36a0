/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, splash holder; no behaviour). */
package com.ads.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.qq.e.ads.splash.SplashAD;

public class SplashAdHolder {
    public SplashAD splashAd;
    public MediationAdLoaderBaseFunction loader;

    public double getCpm() {
        return 0;
    }

    public String getRequestId() {
        return null;
    }

    public void loadAd(Context context, int code, boolean force) {
    }
}
