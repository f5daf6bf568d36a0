/* Stand-in for the Gravity Engine SDK's per-instance callback (cn.belnoro.android.SdkInstanceCallback; called members only, no behaviour). */
package cn.belnoro.android;

public interface SdkInstanceCallback {
    void trackH5Event(GravityEngineSDK sdk);
}
