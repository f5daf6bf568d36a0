/*
 * Performs a guest login by sending VisitorLogin (action 10008) with an empty JSON body and
 * converting the reply into a VisitorLoginModel with Gson. Transport errors are forwarded with
 * their original code. A null body, a model without a positive id, or a parsing exception each
 * become onFailed with code -1.
 */
package com.ixvavik.rc.network.interfaces;

import android.content.Context;

import com.google.gson.Gson;
import com.ixvavik.rc.network.NetRequestUtil;
import com.ixvavik.rc.network.model.VisitorLoginModel;

import org.json.JSONObject;

/**
 * 游客登录相关接口
 * <p>
 * 职责：
 * 提供游客登录相关的网络接口
 * <p>
 * 接口列表：
 * 1. 游客登录 (VisitorLogin, action: 10008)
 * <p>
 * 设计原则：
 * - 返回解析后的数据模型
 */
public class VisitorLoginApi {

    // ==================== 公共回调接口 ====================

    /**
     * 游客登录请求结果回调接口
     */
    public interface Callback {
        /**
         * 请求成功
         *
         * @param result 游客登录结果模型
         */
        void onSuccess(VisitorLoginModel result);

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
     * 游客登录 (VisitorLogin, action: 10008)
     *
     * @param context  Android上下文
     * @param callback 结果回调
     */
    public static void visitorLogin(Context context, Callback callback) {
        NetRequestUtil.sendBizRequest(context, "https://biz.service.example/biz/base/api/", "VisitorLogin", "10008", "9.0", new JSONObject(), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                // 解析成功响应
                try {
                    if (data != null) {
                        Gson gson = new Gson();
                        // Gson fills userid, guestid, name, isbind and sid from the matching JSON
                        // keys. The result is accepted when either id is positive, so userid 0
                        // with guestid 57 still succeeds, while both at 0 fails.
                        VisitorLoginModel result = gson.fromJson(data.toString(), VisitorLoginModel.class);

                        // 验证解析结果
                        if (result != null && result.hasValidUserId()) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailed(-1, "游客登录响应数据无效");
                        }
                    } else {
                        callback.onFailed(-1, "游客登录响应数据为空");
                    }
                } catch (Exception e) {
                    // Catches Gson syntax errors and mismatched field types, such as a non-numeric
                    // userid, and reports the exception message.
                    callback.onFailed(-1, "游客登录数据解析失败: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }
}
