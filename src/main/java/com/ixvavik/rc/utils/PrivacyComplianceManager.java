/*
 * Keeps one process-wide instance that runs the application's privacy compliance setup. After one
 * successful run, later calls skip it. The consent dialog's Agree reaches the same init through
 * onPrivacyAgreed.
 */
package com.ixvavik.rc.utils;

import android.content.Context;
import android.util.Log;

import com.ixvavik.rc.AIRcApplication;

/**
 * 隐私合规管理器 - 单例
 * 
 * 用于管理初始化状态，并避免重复初始化。
 */
public final class PrivacyComplianceManager {
    
    private static final String TAG = "PrivacyComplianceManager";
    
    // 单例实例
    public static PrivacyComplianceManager instance = null;
    
    // 初始化状态
    public boolean initialized = false;
    
    /**
     * 获取单例实例（线程安全）
     */
    public static synchronized PrivacyComplianceManager getInstance() {
        // The method is synchronized on the class, so concurrent first calls still produce a
        // single instance.
        if (instance == null) {
            PrivacyComplianceManager manager = new PrivacyComplianceManager();
            manager.initialized = false;
            instance = manager;
        }
        return instance;
    }
    
    /**
     * The consent dialog's Agree: the consent is stored, so the init runs now.
     */
    public void onPrivacyAgreed(Context context) {
        init(context);
    }

    /**
     * 执行隐私合规初始化，已初始化时直接返回
     */
    public void init(Context context) {
        // The flag lives on the shared instance, so a success through any caller makes every later
        // call return here.
        if (initialized) {
            Log.d(TAG, "已初始化，跳过重复初始化");
            return;
        }
        
        // The cast to AIRcApplication sits inside the try. An application of another type
        // therefore fails like any other setup error: it is logged and the flag stays false.
        try {
            Log.d(TAG, "开始隐私合规初始化流程");
            
            // 调用Application中的初始化方法
            AIRcApplication app = (AIRcApplication) context.getApplicationContext();
            app.initPrivacyCompliance(context);
            
            initialized = true;
            Log.d(TAG, "隐私合规初始化流程完成");
        } catch (Exception e) {
            // 初始化失败，状态保持未初始化，下次调用可重试
            Log.e(TAG, "隐私合规初始化失败", e);
        }
    }
}
