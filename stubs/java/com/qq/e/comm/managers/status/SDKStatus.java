/* Stand-in for the GDT ad SDK's version holder (obfuscated ad-SDK internal, no behaviour). */
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "";
    }
}
