/* Stand-in for the ad bridge's reward video loader (obfuscated ad-SDK internal: its event callback; no behaviour). */
package com.adsbridge.core.core.core.core;

import java.util.function.Function;

public class RewardVideoLoader {
    public Function eventCallback;
}
