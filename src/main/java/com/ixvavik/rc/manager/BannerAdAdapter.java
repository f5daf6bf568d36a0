/*
 * Bridges BannerAdManager's listener to the app's BannerCallback. Only cancel, load error and
 * click are forwarded; every other listener event is ignored.
 */
package com.ixvavik.rc.manager;

import androidx.annotation.Nullable;

import com.ixvavik.ad.gromore.manager.BannerAdManager;

/**
 * 横幅广告适配器，实现 BannerAdManager.BannerAdListener 并转调 BannerCallback。
 */
public final class BannerAdAdapter implements BannerAdManager.BannerAdListener {

    /**
     * This may be null. Each forwarding method checks it first, so a banner can be loaded with no
     * callback at all.
     */
    public final BannerCallback callback;

    public BannerAdAdapter(@Nullable BannerCallback callback) {
        this.callback = callback;
    }

    /**
     * These three forwards pass the event on to callback when one is set.
     */
    @Override
    public void onCancel() {
        if (callback != null) callback.onCancel();
    }

    @Override
    public void onLoadError(int code, @Nullable String message) {
        if (callback != null) callback.onLoadError(code, message);
    }

    @Override
    public void onAdClicked() {
        if (callback != null) callback.onAdClicked();
    }

    /**
     * The events from here on have no BannerCallback counterpart and do nothing.
     */
    @Override
    public void onAdShow() {
    }

    @Override
    public void onNativeExpressAdLoad() {
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onRenderSuccess() {
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onShow() {
    }
}
