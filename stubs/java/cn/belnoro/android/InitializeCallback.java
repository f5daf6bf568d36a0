// Stand-in for the Gravity Engine analytics SDK's cn.belnoro.android.InitializeCallback.
package cn.belnoro.android;

import org.json.JSONObject;

public interface InitializeCallback {
    void onSuccess(JSONObject responseJson, JSONObject initializeBody);

    void onFailed(String errorMsg, JSONObject initializeBody);
}
