/* Stand-in for the Gravity Engine SDK's per-instance event action (obfuscated cn.belnoro.android.m): e(sdk) runs it on one SDK instance. */
package cn.belnoro.android;

public interface m {
    void e(GravityEngineSDK gravityEngineSDK);
}
