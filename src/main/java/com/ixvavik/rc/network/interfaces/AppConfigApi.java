package com.ixvavik.rc.network.interfaces;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvavik.rc.network.NetRequestUtil;
import com.ixvavik.rc.network.model.AppConfigModel;

import org.json.JSONObject;

/**
 * 应用配置相关接口
 *
 * 职责：
 * 提供应用配置相关的网络接口
 *
 * 接口列表：
 * 1. 查询用户自定义配置 (GrayControl, action: 10301)
 *
 * 业务场景：
 * - 获取App的自定义配置
 */
public class AppConfigApi {
    // ==================== 公共回调接口 ====================

    /**
     * 应用配置请求结果回调接口
     */
    public interface Callback {
        /**
         * 请求成功
         *
         * @param model 应用配置模型
         */
        void onSuccess(AppConfigModel model);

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
     * 查询用户自定义配置 (GrayControl, action: 10301)
     *
     * @param context  Android上下文
     * @param callback 结果回调
     */
    public static void queryAppCustomConfig(Context context, Callback callback) {
        // The request sends an empty argument object; callback must be non-null because neither
        // handler checks it.
        NetRequestUtil.sendBizRequest(context, "https://biz.service.example/biz/base/api/", "GrayControl", "10301", "9.0", new JSONObject(), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // A null response produces no callback at all, so a caller waiting on this result
                // would never be notified.
                if (response != null) {
                    Gson gson = new Gson();
                    // Gson maps response keys onto AppConfigModel fields by exact name, so fields
                    // absent from the response stay null.
                    AppConfigModel appConfig = gson.fromJson(response.toString(), AppConfigModel.class);
                    callback.onSuccess(appConfig);
                }
            }


            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }
}
