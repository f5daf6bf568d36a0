/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, reward video ad holder; no behaviour). */
package com.ads.nativeexpress;

import java.util.function.Function;

public class RewardVideoAdHolder {
    public Function callback;

    public void notifyVideoClicked() {
    }
}
