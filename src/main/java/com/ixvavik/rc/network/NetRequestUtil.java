package com.ixvavik.rc.network;

import android.content.Context;
import android.util.Log;

import com.ixvavik.rc.network.interfaces.ApiCallback;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 业务接口请求工具
 *
 * 请求：POST baseUrl + "c=" + action + "&v=" + version + "&a=andaiykq"，
 * 请求体 {"method": method, "action": action, "ver": version, "args": args}；
 * 响应 {"code": 0, "msg": "ok", "data": {...}}，code 为 0 时把 data 交给 onSuccess，否则 onFailed(code, msg)。
 * 回调都在主线程执行（见 NetRequestUtil$1 与 CallbackTask）。
 */
public class NetRequestUtil {
    private static final String TAG = "NetRequestUtil";

    /** 设置：服务器地址（如 http://127.0.0.1:8080）。设置后代码中各接口的主机都指向它，未设置时使用代码中的地址 */
    public static final String SERVER_PROPERTY = "com.ixvavik.rc.server";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private static OkHttpClient client;

    /**
     * 按设置替换地址中的 scheme://host[:port]，路径与参数保持不变
     */
    public static String resolve(String url) {
        String server = System.getProperty(SERVER_PROPERTY, "");
        int hostStart = url.indexOf("://");
        if (server.isEmpty() || hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        return server + (pathStart < 0 ? "" : url.substring(pathStart));
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static void sendBizRequest(Context context, String baseUrl, String method, String action, String version,
                                      JSONObject args, ApiCallback callback) {
        try {
            JSONObject body = new JSONObject();
            body.put("method", method);
            body.put("action", action);
            body.put("ver", version);
            body.put("args", args != null ? args : new JSONObject());
            String url = resolve(baseUrl) + "c=" + action + "&v=" + version + "&a=andaiykq";
            Log.d(TAG, "请求 " + method + ": " + url);
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(body.toString(), JSON))
                    .build();
            getClient().newCall(request).enqueue(new NetRequestUtil$1(callback));
        } catch (Exception e) {
            Log.e(TAG, "请求构建失败", e);
            NetRequestUtil$1.post(new CallbackTask(1, new java.io.IOException(e.getMessage(), e), callback));
        }
    }
}
