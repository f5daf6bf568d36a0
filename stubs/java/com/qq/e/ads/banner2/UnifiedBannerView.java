/* Stand-in for the GDT ad SDK's banner view (com.qq.e.ads.banner2.UnifiedBannerView; called members only, no ad). */
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
