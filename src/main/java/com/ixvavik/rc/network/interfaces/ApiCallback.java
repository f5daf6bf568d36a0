package com.ixvavik.rc.network.interfaces;

import org.json.JSONObject;

/**
 * API 请求回调接口
 * <p>
 * 用于网络请求的结果回调，接口层实现此接口
 */
public interface ApiCallback {

    /**
     * 请求成功
     *
     * @param response 响应数据（JSON对象）
     */
    void onSuccess(JSONObject response);

    /**
     * 请求失败
     *
     * @param errorCode 错误代码
     * @param errorMsg  错误信息
     */
    void onFailed(int errorCode, String errorMsg);
}
