/*
 * Hides the home fragment's banner through setBannerVisible(false) on both cancel and load error.
 * Nothing in this callback ever makes the banner visible again.
 */
package com.ss.android.socialbase.appdownloader.banner;

import com.ixvavik.rc.fragment.HomeFragment;
import com.ixvavik.rc.manager.BannerCallback;

/**
 * Kind 6: the home banner; a cancelled or failed banner hides its container.
 */
public final class HomeBannerCallback implements BannerCallback {
    public final HomeFragment fragment;
    public final int kind;

    public HomeBannerCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        fragment.setBannerVisible(false);
    }

    @Override
    public void onLoadError(int code, String message) {
        // The code and message are ignored; every load error hides the banner exactly as a cancel
        // does.
        fragment.setBannerVisible(false);
    }
}
