/* Stand-in for the GDT ad SDK's splash zoom-out listener (no behaviour). */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADZoomOutListener {
    boolean isSupportZoomOut();

    void onADClicked();

    void onADDismissed();

    void onADExposure();

    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onNoAD(AdError error);

    void onZoomOut();

    void onZoomOutPlayFinish();
}
