package com.ixvavik.rc.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixvavik.rc.network.interfaces.ApiCallback;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * sendBizRequest 的 OkHttp 回调：在网络线程读完响应体，再把结果交给主线程（CallbackTask）解析并回调
 */
final class NetRequestUtil$1 implements Callback {
    private static final String TAG = "NetRequestUtil";

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private final ApiCallback callback;

    NetRequestUtil$1(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        post(new CallbackTask(1, e, callback));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            // 读完响应体，主线程上不再做网络读取
            Response buffered = response.newBuilder()
                    .body(ResponseBody.create(body != null ? body.bytes() : new byte[0], body != null ? body.contentType() : null))
                    .build();
            post(new CallbackTask(0, buffered, callback));
        } catch (IOException e) {
            post(new CallbackTask(1, e, callback));
        }
    }

    static void handleResponse(Response response, ApiCallback callback) {
        if (callback == null) {
            return;
        }
        try {
            if (!response.isSuccessful()) {
                callback.onFailed(response.code(), "HTTP " + response.code());
                return;
            }
            JSONObject json = new JSONObject(response.body().string());
            int code = json.optInt("code", -1);
            if (code != 0) {
                callback.onFailed(code, json.optString("msg", "请求失败"));
                return;
            }
            JSONObject data = json.optJSONObject("data");
            callback.onSuccess(data != null ? data : new JSONObject());
        } catch (Exception e) {
            Log.e(TAG, "响应解析失败", e);
            callback.onFailed(-1, "响应解析失败: " + e.getMessage());
        }
    }

    static void handleFailure(IOException e, ApiCallback callback) {
        Log.e(TAG, "网络请求失败", e);
        if (callback != null) {
            callback.onFailed(-1, "网络请求失败: " + e.getMessage());
        }
    }
}
