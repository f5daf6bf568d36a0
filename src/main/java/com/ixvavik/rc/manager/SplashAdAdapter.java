/*
 * Handles splash ad events for a host object. A show is reported to AdStrategyManager, and both
 * close and load error hide MainActivity's fragmentContainer, so the splash area goes away
 * whichever way the ad ends. With a null host every method does nothing.
 */
package com.ixvavik.rc.manager;

import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.ad.gromore.manager.SplashAdManager;
import com.ixvavik.rc.ui.activity.MainActivity;

/**
 * 开屏广告适配器，实现 SplashAdManager.SplashListener 并转调 MainActivity 逻辑。
 */
public final class SplashAdAdapter implements SplashAdManager.SplashListener {

    public final com.ss.android.downloadlib.yo.b host;

    public SplashAdAdapter(@Nullable com.ss.android.downloadlib.yo.b host) {
        this.host = host;
    }

    @Override
    public void onShow() {
        if (host != null) {
            Log.d("MainActivity", "开屏广告展示成功");
            // host.b_4 must be a MainActivity, here and in onClose and onError, or the cast
            // throws.
            AdStrategyManager.get((MainActivity) host.b_4).onSplashShown();
        }
    }

    @Override
    public void onClick() {
        if (host != null) {
            Log.d("MainActivity", "开屏广告被点击");
        }
    }

    @Override
    public void onClose(int closeType) {
        if (host != null) {
            // GONE also removes the container from layout, so it takes no space after the ad ends.
            Log.d("MainActivity", "开屏广告关闭，closeType: " + closeType);
            // 隐藏开屏广告容器
            ((MainActivity) host.b_4).fragmentContainer.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onError(int code, String message) {
        if (host != null) {
            Log.w("MainActivity", "开屏广告加载失败: " + code + " " + message);
            // 隐藏开屏广告容器
            ((MainActivity) host.b_4).fragmentContainer.setVisibility(View.GONE);
        }
    }
}
