/* Stand-in for the GDT ad SDK's self-rendered ad load listener (obfuscated ad-SDK internal, no behaviour). */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError error);
}
