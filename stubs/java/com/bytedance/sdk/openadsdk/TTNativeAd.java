// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTNativeAd (the native ad's listener type).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
