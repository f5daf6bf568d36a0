/*
 * Requests a QR code through CreateQyQrCode (action 10502) and returns it as a QyQrCodeModel. The
 * request is refused before any network call when d.t(context) is false. Otherwise a remark is
 * built from the deviceId value and a user or guest id read from VisitorSession preferences. The
 * reply is mapped with Gson and accepted only when isValid holds.
 */
package com.ixvavik.rc.network.interfaces;

import android.content.Context;

import com.bumptech.glide.d;
import com.google.gson.Gson;
import com.ixvavik.rc.manager.VisitorSession;
import com.ixvavik.rc.network.NetRequestUtil;
import com.ixvavik.rc.network.model.QyQrCodeModel;

import org.json.JSONObject;

/**
 * QyQrCode接口类
 *
 * 功能说明：
 * 1. 创建二维码
 *
 * 接口信息：
 * - 方法: CreateQyQrCode
 * - 操作码: 10502
 * - 版本: 9.0
 */
public class QyQrCodeApi {

    /**
     * QyQrCode回调接口
     */
    public interface Callback {
        void onSuccess(QyQrCodeModel result);
        void onFailed(int errorCode, String errorMsg);
    }

    /**
     * 创建二维码接口
     *
     * @param context 应用上下文
     * @param callback 回调接口
     */
    public static void createQyQrCode(Context context, Callback callback) {
        try {
            // 需先同意隐私政策
            if (!d.t(context)) {

                if (callback != null) {
                    callback.onFailed(-1, "请先同意隐私政策");
                }
                return;
            }

            // 获取设备ID
            String deviceId = okhttp3.internal.platform.d.o(context);

            VisitorSession visitorSession = VisitorSession.getInstance(context);
            // A stored user_id above zero wins; zero, negative or absent falls back to guest_id,
            // which itself defaults to 0, so the id part can end up 0.
            int userid = visitorSession.prefs.getInt("user_id", 0);
            if (userid <= 0){
                userid = visitorSession.prefs.getInt("guest_id", 0);
            }
            // Joins the fixed prefix, the deviceId value and the chosen id with underscores; for
            // example, user_id 0 and guest_id 57 give a remark ending in _57.
            String remark = "andaiykq_" + deviceId + "_" + userid;

            JSONObject params = new JSONObject();
            params.put("remark", remark);

            NetRequestUtil.sendBizRequest(context, "https://biz.service.example/biz/base/api/", "CreateQyQrCode", "10502", "9.0", params, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject data) {
                    // 解析成功响应
                    try {
                        String jsonString = data.toString();

                        // 使用Gson解析JSON到QyQrCodeModel
                        Gson gson = new Gson();
                        // A reply with an empty qrcode or an expirein of zero or less fails
                        // isValid and is reported as -1 instead of success.
                        QyQrCodeModel qyQrCodeData = gson.fromJson(data.toString(), QyQrCodeModel.class);

                        // 验证解析结果
                        if (qyQrCodeData.isValid()) {
                            callback.onSuccess(qyQrCodeData);
                        } else {
                            callback.onFailed(-1, "返回的二维码数据无效");
                        }

                    } catch (Exception e) {
                        String errorMsg = e.getMessage();
                        callback.onFailed(-1, "解析响应失败: " + e.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callback.onFailed(errorCode, errorMsg);
                }
            });

        } catch (Exception e) {
            String errorMsg = e.getMessage();
            callback.onFailed(-1, "创建请求失败: " + e.getMessage());
        }
    }
}
