/* Stand-in for the GDT ad SDK's self-rendered ad data (obfuscated ad-SDK internal, no behaviour). */
package com.qq.e.ads.nativ;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

public interface NativeUnifiedADData extends IBidding, LADI {
}
