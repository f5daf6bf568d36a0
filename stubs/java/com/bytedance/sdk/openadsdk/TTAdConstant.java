// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTAdConstant (the constants the app uses).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
}
