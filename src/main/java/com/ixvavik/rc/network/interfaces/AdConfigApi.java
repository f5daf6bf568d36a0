/*
 * Fetches the ad strategy configuration by sending a getAppConfigByKey request (action 80220) with
 * configKey set to adStrategy, then hands the response's value string to the caller's Callback.
 * Transport failures pass through with their original error code. An empty value, a parsing
 * exception or a request-building exception are each reported as -1. A null Callback is tolerated
 * on every path: the request still runs, but no result is delivered.
 */
package com.ixvavik.rc.network.interfaces;

import android.content.Context;
import android.util.Log;

import com.ixvavik.rc.network.NetRequestUtil;

import org.json.JSONObject;

/**
 * 广告策略配置相关接口
 *
 * 职责：
 * 提供广告策略配置相关的网络接口
 *
 * 接口列表：
 * 1. 获取广告策略配置 (getAppConfigByKey, action: 80220)
 *
 * 业务场景：
 * - 获取App中的广告策略配置信息
 */
public class AdConfigApi {
    private static final String TAG = "AdConfigApi";

    // ==================== 公共回调接口 ====================

    /**
     * 广告配置请求结果回调接口
     */
    public interface Callback {
        /**
         * 请求成功
         *
         * @param adconfig 广告策略配置字符串
         */
        void onSuccess(String adconfig);

        /**
         * 请求失败
         *
         * @param errorCode 错误代码
         * @param errorMsg  错误信息
         */
        void onFailed(int errorCode, String errorMsg);
    }

    // ==================== API 接口 ====================

    /**
     * 获取广告策略配置 (getAppConfigByKey, action: 80220)
     *
     * @param context  Android上下文
     * @param callback 结果回调
     */
    public static void queryAdConfig(Context context, Callback callback) {
        // Covers JSONObject.put and any exception thrown synchronously by sendBizRequest; both are
        // logged and turned into onFailed(-1, ...).
        try {
            // 构建参数JSON
            JSONObject args = new JSONObject();
            args.put("configKey", "adStrategy");

            NetRequestUtil.sendBizRequest(context, "https://biz.service.example/golshare/api/", "getAppConfigByKey", "80220", "9.0", args, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (callback != null) {
                        try {
                            // 从响应中提取value字段
                            String value = response.optString("value", "");
                            // optString falls back to an empty string, so a response without
                            // value, or with value set to an empty string, takes the failure
                            // branch with code -1 instead of reaching onSuccess.
                            if (!value.isEmpty()) {
                                callback.onSuccess(value);
                            } else {
                                callback.onFailed(-1, "响应数据格式错误：缺少value字段");
                            }
                        } catch (Exception e) {
                            callback.onFailed(-1, "数据解析失败: " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onFailed(errorCode, errorMsg);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "广告配置请求构建失败", e);
            if (callback != null) {
                callback.onFailed(-1, "请求构建失败: " + e.getMessage());
            }
        }
    }
}
