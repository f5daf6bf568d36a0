/*
 * Listens to interstitial ad events for a host object and, when host is set, logs each one under
 * the MainActivity tag. onAdShow alone does more: it reports the show to AdStrategyManager. With a
 * null host every method does nothing.
 */
package com.ixvavik.rc.manager;

import android.util.Log;

import androidx.annotation.Nullable;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.ad.gromore.manager.InterstitialAdManager;
import com.ixvavik.rc.ui.activity.MainActivity;
import com.ss.android.socialbase.appdownloader.nr.d;

/**
 * 插屏广告适配器，实现 InterstitialAdManager.InterstitialAdListener 并转调 MainActivity 逻辑。
 */
public final class InterstitialAdAdapter implements InterstitialAdManager.InterstitialAdListener {

    public final d host;

    public InterstitialAdAdapter(@Nullable d host) {
        this.host = host;
    }

    @Override
    public void onFullScreenVideoAdLoad() {
        if (host != null) {
            Log.d("MainActivity", "插屏广告加载成功");
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        if (host != null) {
            Log.d("MainActivity", "插屏广告缓存完成");
        }
    }

    @Override
    public void onAdShow() {
        if (host != null) {
            Log.d("MainActivity", "插屏广告展示成功");
            // host.b_4 must be a MainActivity or the cast throws. The placement name is fixed, so
            // every show is counted under "Interstitial_Android_Main".
            AdStrategyManager.get((MainActivity) host.b_4).onInterstitialShown("Interstitial_Android_Main");
        }
    }

    @Override
    public void onVideoComplete() {
        if (host != null) {
            Log.d("MainActivity", "插屏广告视频播放完成");
        }
    }

    @Override
    public void onSkippedVideo() {
        if (host != null) {
            Log.d("MainActivity", "插屏广告视频被跳过");
        }
    }

    @Override
    public void onClose() {
        if (host != null) {
            Log.d("MainActivity", "插屏广告关闭");
        }
    }

    @Override
    public void onError(int code, String message) {
        if (host != null) {
            Log.w("MainActivity", "插屏广告加载失败: " + code + " " + message);
        }
    }

    @Override
    public void onClick() {
        if (host != null) {
            Log.d("MainActivity", "插屏广告被点击");
        }
    }
}
