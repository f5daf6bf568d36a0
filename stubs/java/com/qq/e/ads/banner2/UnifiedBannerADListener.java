/* Stand-in for the GDT ad SDK's banner listener (com.qq.e.ads.banner2.UnifiedBannerADListener; called members only). */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
