/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, banner ad task; no behaviour). */
package com.ads.tasks;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

public class BannerTask {
    public Function mGMAd;
    public boolean callbackFired;
    public UnifiedBannerView bannerView;
    public NativeLoadContext loadContext;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }
}
