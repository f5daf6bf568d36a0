// Stand-in for the Gravity Engine analytics SDK's cn.belnoro.android.DistinctIdCallback.
package cn.belnoro.android;

public interface DistinctIdCallback {
    void onComplete(String distinctId);
}
