/* Stand-in for a Kuaishou adapter class of the ad SDK (obfuscated ad-SDK internal, draw ad loader): holds the loaded ad,
   the weakly held context and the ad size; notifyRenderSuccess reports to the mediation layer (no behaviour). */
package com.synovan.adapter.ks.custom.loader;

import android.util.Size;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

public class KsDrawLoader {
    public KsDrawAd drawAd;
    public WeakReference contextRef;
    public View drawView;
    public Size adSize;

    public void notifyRenderSuccess(float width, float height) {
    }
}
