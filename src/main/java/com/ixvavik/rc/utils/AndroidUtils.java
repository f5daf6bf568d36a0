/*
 * Static helper that reports whether the device has a consumer infrared emitter.
 */
package com.ixvavik.rc.utils;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Android工具类
 */
public abstract class AndroidUtils {
    private static final String TAG = "AndroidUtils";
    
    // 创建主线程Handler
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * 检查设备是否具有红外发射器
     * @param context 应用上下文
     * @return true如果设备有红外发射器，否则返回false
     */
    public static boolean hasIrEmitter(Context context) {
        try {
            // A missing IR service or any exception during the lookup gives false, so callers
            // always get a plain yes or no.
            ConsumerIrManager ir_service = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
            return ir_service != null && ir_service.hasIrEmitter();
        } catch (Exception e) {
            Log.e(TAG, "检查红外功能失败", e);
            return false;
        }
    }
}
