/*
 * Runnable that replays a stored load call later or on another thread: kind 0 loads a
 * SplashAdHolder with the saved context, code and force flag, then saves a sampled tag named after
 * this class.
 */
package com.ads.tasks;

import android.content.Context;

import com.synovan.ks.adapter.core.impl.AsyncUtil;

public final class AppDownloadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;
    public final int code;
    public final boolean force;

    public AppDownloadTask(Object target, Context context, int code, boolean force, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.code = code;
        this.force = force;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SplashAdHolder holder = (SplashAdHolder) target;
                Context context = this.context;
                int code = this.code;
                boolean force = this.force;
                holder.loadAd(context, code, force);
                AsyncUtil.saveSampledTag(context, AppDownloadTask.class.getName());
                break;
            }
            // Every kind other than 0 lands here, so target must then be of this type or the cast
            // throws ClassCastException.
            default: {
                ((com.ss.android.socialbase.appdownloader.c) target).a(context, code, force);
                break;
            }
        }
    }
}
