/* Stand-in for the ad bridge's loaded-ad handle (obfuscated ad-SDK internal: the ad view and its event callback; no behaviour). */
package com.adsbridge.core.core.core.core;

import android.view.View;

import java.util.function.Function;

public class AdHandle {
    public View adView;
    public Function eventCallback;
}
