package com.ads.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.View;

import com.ads.kwai.KwaiInterstitialAdapter;
import com.bytedance.sdk.openadsdk.ats.qp;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.synovan.ks.adapter.core.impl.AsyncUtil;

import java.util.ArrayList;

/**
 * Dispatches on action, and each branch casts primary and secondary to the types it expects.
 */
public final class TaskDispatchRunnable implements Runnable
{
    public final int action;
    public final Object secondary;
    public final Object primary;

    public TaskDispatchRunnable(int action, Object primary, Object secondary)
    {
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void run()
    {
        switch (action) {
            case 0:
                GdtInterstitialAd holder0 = (GdtInterstitialAd) this.primary;
                Context ctx0 = (Context) this.secondary;
                holder0.load(ctx0);
                // The report runs after load returns and is tagged with this class name.
                AsyncUtil.saveSampledTag(ctx0, TaskDispatchRunnable.class.getName());
                break;

            // reschedules itself every 500 ms
            case 1:
                ((Handler) this.secondary).postDelayed(this, 500L);
                Choreographer.getInstance().postFrameCallback((cn.belnoro.android.utils.j) this.primary);
                break;
            case 2:
                GdtInterstitialAd holder2 = (GdtInterstitialAd) this.primary;
                Activity act = (Activity) this.secondary;
                // Showing is skipped when no ad is loaded or when the activity is already
                // finishing.
                if (holder2.ad != null && !act.isFinishing()) {
                    holder2.ad.show(act);
                }
                break;

            case 3:
                // Left out (README): Glide's request.f, engine.w/v/u/c and util.g are no classes of the served Glide 4.16
                /*
                com.bumptech.glide.request.f request = (com.bumptech.glide.request.f) this.secondary;
                request.b.c();
                // The request lock is taken before the engine lock; other code taking both should
                // use the same order to avoid deadlock.
                synchronized (request.c) {
                    synchronized ((com.bumptech.glide.load.engine.w) this.primary) {
                        com.bumptech.glide.load.engine.v jobs = ((com.bumptech.glide.load.engine.w) this.primary).a;
                        jobs.getClass();
                        com.bumptech.glide.load.engine.u key = new com.bumptech.glide.load.engine.u(request,
                                com.bumptech.glide.util.g.b);
                        // The request is only called back when it is still among the registered
                        // jobs.
                        if (jobs.a.contains(key)) {
                            com.bumptech.glide.load.engine.w engine = (com.bumptech.glide.load.engine.w) this.primary;
                            engine.getClass();
                            try {
                                request.i(engine.q, 5);
                            } catch (Throwable t) {
                                // Any throwable from the callback is rethrown wrapped, so it is
                                // not swallowed here.
                                throw new com.bumptech.glide.load.engine.c(t);
                            }
                        }
                        ((com.bumptech.glide.load.engine.w) this.primary).d();
                    }
                }
                */
                break;

            case 4:
                // Left out (README): Glide's bitmap.v, util.o and manager.d are no classes of the served Glide 4.16
                /*
                com.bumptech.glide.load.resource.bitmap.v pool = com.bumptech.glide.load.resource.bitmap.v.a();
                pool.getClass();
                com.bumptech.glide.util.o.a();
                pool.d.set(true);
                ((com.bumptech.glide.manager.d) this.primary).b.b = true;
                View view = ((com.bumptech.glide.manager.d) this.primary).a;
                com.bumptech.glide.manager.d listener = (com.bumptech.glide.manager.d) this.secondary;
                // The listener removed is the secondary object, which may differ from primary.
                view.getViewTreeObserver().removeOnDrawListener(listener);
                ((com.bumptech.glide.manager.d) this.primary).b.a.clear();
                */
                break;

            case 5:
                KwaiInterstitialAdapter adapter = (KwaiInterstitialAdapter) this.primary;
                Activity activity = (Activity) this.secondary;
                if (adapter.interstitialAd != null) {
                    // Sound is enabled exactly when the adapter is not muted.
                    boolean mute = adapter.isMuted();
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(!mute)
                            .build();
                    adapter.interstitialAd.showInterstitialAd(activity, config);
                }
                break;
            case 6:
                com.ss.android.iz.b.iz.b info = (com.ss.android.iz.b.iz.b) this.secondary;
                try {
                    // The flag is set only for the duration of the check and is cleared in
                    // finally, even when the check throws.
                    info.a0 = true;
                    AppInstallMonitor.tryListenInstallFinish((AppInstallMonitor) this.primary, info);
                } catch (Exception e3) {
                    com.bytedance.sdk.component.utils.v.b(e3);
                } finally {
                    info.a0 = false;
                }
                break;
            case 7:
                String url = (String) this.secondary;
                String md5 = com.ss.android.downloadlib.l.b.o(url);
                // Nothing is stored when the computed hash is empty or null.
                if (!TextUtils.isEmpty(md5)) {
                    com.ss.android.iz.b.iz.b ttInfo = (com.ss.android.iz.b.iz.b) this.primary;
                    qp.b(com.ss.android.downloadlib.addownload.s.getContext(), "sp_ttdownloader_md5", 0)
                            .edit()
                            .putString(String.valueOf(ttInfo.a), md5)
                            .apply();
                }
                break;

            case 8:
                JumpKllkActivity act8 = (JumpKllkActivity) this.secondary;
                act8.startActivity((Intent) this.primary);
                break;

            case 9:
                Context ctx9 = (Context) this.secondary;
                com.bytedance.b.iz.iz.a_2 h = (com.bytedance.b.iz.iz.a_2) ((com.bytedance.b.iz.nr.b.e) this.primary).b_4;
                try {
                    // The ids are copied to an array and the list is cleared before iterating, so
                    // ids added during the loop wait for a later run.
                    ArrayList<Integer> downloadInfo = (ArrayList<Integer>) h.b_4;
                    if (downloadInfo != null && !downloadInfo.isEmpty()) {
                        int count = ((ArrayList<Integer>) h.b_4).size();
                        Integer[] ids = new Integer[count];
                        ArrayList<Integer> tmp = (ArrayList<Integer>) h.b_4;
                        tmp.toArray(ids);
                        ((ArrayList<Integer>) h.b_4).clear();
                        for (int i = 0; i < count; i++) {
                            Integer id = ids[i];
                            com.ss.android.socialbase.downloader.l.qp task = com.ss.android.socialbase.downloader.downloader.l.iz(ctx9).am(id);
                            // Only tasks whose status is -5, or -2 together with vr(), are passed
                            // on.
                            if (task != null && (task.ma() == -5 || (task.ma() == -2 && task.vr()))) {
                                h.h(ctx9, task, true, 2);
                            }
                        }
                    }
                } catch (Exception e9) {
                    com.bytedance.sdk.component.utils.v.b(e9);
                }
                break;
            default:
                // Left out (README): kotlinx.coroutines.f and kotlinx.coroutines.android.d are obfuscated kotlinx-coroutines internals no served library has
                /*
                kotlinx.coroutines.f dispatcher = (kotlinx.coroutines.f) this.secondary;
                dispatcher.z((kotlinx.coroutines.android.d) this.primary);
                */
                break;
        }
    }

    // the flag only selects this argument order
    public TaskDispatchRunnable(Object secondary, Object primary, int action, boolean swapped)
    {
        this.action = action;
        this.secondary = secondary;
        this.primary = primary;
    }
}
