/*
 * Banner events for callers. Implementers need only onCancel and onLoadError, because onAdClicked
 * does nothing by default.
 */
package com.ixvavik.rc.manager;

import androidx.annotation.Nullable;

/**
 * 横幅广告回调。
 */
public interface BannerCallback {

    void onCancel();

    default void onAdClicked() {
    }

    void onLoadError(int code, @Nullable String message);
}
