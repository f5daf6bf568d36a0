/* Stand-in for the GDT ad SDK's native ad event listener (obfuscated ad-SDK internal, no behaviour). */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADClicked();

    void onADError(AdError error);

    void onADExposed();

    void onADStatusChanged();
}
