// Stand-in for the Gravity Engine analytics SDK's cn.belnoro.android.SendDryRunResultCallback.
package cn.belnoro.android;

public interface SendDryRunResultCallback {
    void onSuccess();

    void onFailed(String errorMsg);
}
