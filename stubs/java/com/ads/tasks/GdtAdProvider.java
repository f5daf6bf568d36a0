/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, parameter helper; no behaviour). */
package com.ads.tasks;

import java.util.Map;

public class GdtAdProvider {
    public static Object processParams(Map map) {
        return map;
    }
}
