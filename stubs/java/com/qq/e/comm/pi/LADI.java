/* Stand-in for the GDT ad SDK's ad-data interface (obfuscated ad-SDK internal, no behaviour). */
package com.qq.e.comm.pi;

import java.util.Map;

public interface LADI {
    int getECPM();

    Map<String, Object> getExtraInfo();
}
