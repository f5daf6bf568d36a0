/*
 * Checks text for sensitive words through a keywordsCheck request (action 14011) and reports the
 * outcome as a KeywordsCheckModel. Blank or null input is answered at once as clean, without any
 * network call. Otherwise the trimmed text is sent, and the JSON reply is mapped field by field,
 * with defaults for missing fields.
 */
package com.ixvavik.rc.network.interfaces;

import android.content.Context;

import com.ixvavik.rc.network.NetRequestUtil;
import com.ixvavik.rc.network.model.KeywordsCheckModel;

import org.json.JSONObject;

/**
 * 关键词检测接口类
 *
 * 功能说明：
 * 1. 检测文本内容是否包含敏感词汇
 * 2. 返回过滤后的内容和检测结果消息
 *
 * 接口信息：
 * - 方法: keywordsCheck
 * - 操作码: 14011
 */
public class KeywordsCheckApi {

    /**
     * 关键词检测回调接口
     */
    public interface Callback {
        void onSuccess(KeywordsCheckModel result);
        void onFailed(int errorCode, String errorMsg);
    }

    /**
     * 关键词检测接口
     *
     * @param context 应用上下文
     * @param inputText 需要检测的输入文本
     * @param callback 回调接口
     */
    public static void checkKeywords(Context context, String inputText, Callback callback) {
        try {
            // A null or whitespace-only input short-circuits: onSuccess receives hasSensitiveWords
            // false and the input itself, possibly null, as filteredContent.
            if (inputText == null || inputText.trim().isEmpty()) {
                // 如果输入为空，直接返回检测通过
                KeywordsCheckModel result = new KeywordsCheckModel(false, inputText, "内容为空");
                callback.onSuccess(result);
                return;
            }

            JSONObject params = new JSONObject();
            params.put("content", inputText.trim());

            NetRequestUtil.sendBizRequest(context, "https://biz.service.example/chat/api/", "keywordsCheck", "14011", "9", params, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    try {
                        String responseStr = result.toString();

                        // 解析响应数据
                        boolean hasSensitiveWords = result.optBoolean("hasSensitiveWords", false);
                        // Missing fields fall back to the original input and a generic completion
                        // message, so a bare response still produces a usable model.
                        String filteredContent = result.optString("filteredContent", inputText);
                        String message = result.optString("message", "检测完成");

                        // 如果API没有返回hasSensitiveWords字段，根据filteredContent判断
                        boolean finalHasSensitiveWords = hasSensitiveWords;
                        // When the flag is absent, any difference between the input and the
                        // filtered text counts as a hit. For example, input a12b with
                        // filteredContent a**b yields true, while a missing filteredContent
                        // defaults to the input and yields false.
                        if (!result.has("hasSensitiveWords")) {
                            // API没有返回hasSensitiveWords字段，比较原始内容和过滤内容
                            finalHasSensitiveWords = !inputText.equals(filteredContent);
                        }

                        KeywordsCheckModel checkResult = new KeywordsCheckModel(
                                finalHasSensitiveWords,
                                filteredContent,
                                message
                        );

                        callback.onSuccess(checkResult);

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
