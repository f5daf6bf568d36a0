package com.ixvavik.rc.assistant.internal.network;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.internal.sse.RealEventSource;

/**
 * AI 助手的网络服务：ChatActivity 用它构建请求体，并保存共用的 OkHttpClient 与当前的 SSE 连接
 */
public class AiNetworkService {
    private static final String TAG = "AINetworkService";

    /** 设置：聊天请求体 DES 加密的密钥（8 字节以上）；代码中密钥为空，未设置时加密失败 */
    public static final String DES_KEY_PROPERTY = "com.ixvavik.rc.chatKey";

    private static AiNetworkService instance;

    public OkHttpClient client;
    public RealEventSource eventSource;

    private AiNetworkService() {
    }

    public static synchronized AiNetworkService getInstance(Context context) {
        if (instance == null) {
            instance = new AiNetworkService();
        }
        return instance;
    }

    /**
     * 请求体 {"content": 问题, "stream": true, "timestamp": 毫秒}，发送前由 ChatActivity 加密
     */
    public String buildRequestBody(String text) {
        JSONObject body = new JSONObject();
        try {
            body.put("content", text);
            body.put("stream", true);
            body.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            Log.e(TAG, "构建请求体失败", e);
        }
        return body.toString();
    }
}
