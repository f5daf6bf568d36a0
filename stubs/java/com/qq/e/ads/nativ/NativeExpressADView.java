/* Stand-in for the GDT ad SDK's express ad view (obfuscated ad-SDK internal, no behaviour). */
package com.qq.e.ads.nativ;

import com.qq.e.ads.LiteAbstractAD;

public class NativeExpressADView extends LiteAbstractAD {
    /**
     * Empty in this stub, unlike the GDT SDK, which renders the ad and reports through
     * onRenderSuccess or onRenderFail.
     */
    public void render() {
    }

    public void destroy() {
    }
}
