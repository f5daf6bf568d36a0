/*
 * Submits user feedback as a SendAdvice request (action 10501), passing the caller's JSON body and
 * ApiCallback straight through with no parsing or checks.
 */
package com.ixvavik.rc.network.interfaces;

import android.content.Context;

import com.ixvavik.rc.network.NetRequestUtil;

import org.json.JSONObject;

/**
 * 意见反馈接口类
 *
 * 功能说明：
 * 1. 提交用户意见反馈信息
 *
 * 接口信息：
 * - 方法: SendAdvice
 * - 操作码: 10501
 */
public class BizFeedBackApi {

    public static void sendAdvice(Context context, JSONObject adviceInfo, ApiCallback apiCallback) {
        NetRequestUtil.sendBizRequest(context, "https://biz.service.example/biz/base/api/", "SendAdvice", "10501", "9.0", adviceInfo, apiCallback);
    }
}
