/*
 * Shows short toasts from any thread, either as a custom icon-and-text layout centred on screen or
 * as plain text. Each entry point ignores a null context or message, then shows the toast directly
 * on the main thread or posts the work to one shared main-looper Handler. showToast, show and
 * showWarning differ only in the icon they pass to showToastWithIcon, and showCustomToast builds
 * the view, falling back to a plain toast if anything in it throws.
 */
package com.ixvavik.rc.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvavik.rc.R;

/**
 * Toast工具类
 */
public abstract class ToastUtils {
    
    // 主线程Handler，用于确保在主线程显示Toast
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    /**
     * 显示带图标的Toast
     * 
     * @param context 上下文
     * @param message 消息
     */
    public static void showToast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        showToastWithIcon(context, message, R.drawable.ic_status_rect_144);
    }
    
    /**
     * The default icon toast (same as showToast).
     */
    public static void show(Context context, String message) {
        showToast(context, message);
    }

    /**
     * A toast with the error icon.
     */
    public static void showWarning(Context context, String message) {
        // No null check here; showToastWithIcon performs it.
        showToastWithIcon(context, message, R.mipmap.error);
    }

    /**
     * 显示带自定义图标的Toast
     * 
     * @param context 上下文
     * @param message 消息
     * @param iconResId 图标资源ID
     */
    public static void showToastWithIcon(Context context, String message, int iconResId) {
        if (context == null || message == null) {
            return;
        }
        
        // 检查是否在主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Inflation and display happen here only on the main thread; from other threads the
            // same three arguments are posted to mainHandler, so the toast appears after this
            // method returns.
            showCustomToast(context, message, iconResId);
        } else {
            // 在子线程中，使用Handler切换到主线程
            mainHandler.post(new androidx.activity.f(context, message, iconResId, 4));
        }
    }
    
    /**
     * 实际显示自定义Toast的方法（必须在主线程调用）
     */
    public static void showCustomToast(Context context, String message, int iconResId) {
        // Any exception, such as the layout lacking toast_text or toast_icon so findViewById
        // returns null, lands in the catch and shows a plain toast with the same message instead.
        try {
            // 创建自定义Toast
            Toast toast = new Toast(context.getApplicationContext());
            
            // 加载自定义布局
            View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
            
            // 设置文字和图标
            TextView textView = layout.findViewById(R.id.toast_text);
            ImageView imageView = layout.findViewById(R.id.toast_icon);
            
            textView.setText(message);
            imageView.setImageResource(iconResId);
            
            // 设置Toast视图
            toast.setView(layout);
            
            // 设置显示时长和位置（居中）
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            
            // 显示Toast
            toast.show();
            
        } catch (Exception e) {
            // 如果自定义Toast失败，回退到普通Toast
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * 显示简单Toast（不带图标）
     */
    public static void showTextToast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        
        // 检查是否在主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The same toast that DispatchRunnable type 0 builds when this call comes from another
            // thread.
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // 在子线程中，使用Handler切换到主线程
            mainHandler.post(new DispatchRunnable(0, context, message));
        }
    }
}
