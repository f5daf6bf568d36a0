/*
 * Wraps one payload object and an integer type in a Runnable so that deferred work can be handed
 * to an executor or handler. run() switches on the type, casts the payload to the class that
 * branch expects, and performs one short step. The steps cover storing a service binder,
 * ad-adapter callbacks and teardown, starting location or image picking in activities, and
 * download and deep-link follow-ups. Type and payload are fixed at construction and never checked
 * against each other, so a mismatch shows up only as a ClassCastException when run() executes.
 * OaidBinderConnection, for example, submits type 0 with the connected IBinder to ThreadUtils'
 * executor.
 */
package cn.belnoro.android.oaid.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

/* Left out (README): the served Glide 4.16 has no com.bumptech.glide.n (case 2); m is named only by case 4, left out below
import com.bumptech.glide.n;
import com.ss.android.downloadlib.m;
*/
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.bytedance.sdk.component.utils.v;
import com.ixvavik.rc.database.OppoOpenIdProvider;
import com.ixvavik.rc.manager.DeepLinkCallback;
import com.ixvavik.rc.manager.RewardVideoAdAdapter;
import com.ixvavik.rc.ui.activity.CitySelectionActivity;
import com.ixvavik.rc.ui.activity.ComplaintActivity;
import com.ixvavik.rc.ui.activity.OperatorSelectionActivity;
import com.ixvavik.rc.ui.activity.ProvinceSelectionActivity;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.ixvavik.rc.utils.ToastUtils;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kyleduo.switchbutton.SwitchButton;
import com.synovan.adapter.ks.custom.loader.KsBannerBridge;
import com.synovan.adapter.ks.custom.loader.KsDrawLoader;
import com.synovan.ks.adapter.core.impl.KsFeedBridge;
import com.synovan.adapter.ks.custom.loader.KsFullVideoLoader;
import com.synovan.adapter.ks.custom.loader.KsInterstitialLoader;
import com.synovan.ks.adapter.core.impl.KsNativeBridge;
import com.synovan.adapter.ks.custom.loader.KsRewardVideoLoader;
import com.synovan.adapter.ks.custom.loader.KsSplashBridge;
import com.synovan.custom.adapter.core.BiddingAdLoader;
import com.synovan.custom.adapter.core.DeepLinkCallbackHolder;
import com.ss.android.downloadlib.addownload.h;
import com.ss.android.downloadlib.addownload.o;
import com.ss.android.downloadlib.addownload.q;
import com.ss.android.downloadlib.addownload.s;
import com.ss.android.downloadlib.b_2;
import com.ss.android.socialbase.downloader.downloader.l;
import com.ss.android.socialbase.downloader.l.qp;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(); values above 28 or below 0 fall through to the default branch.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen branch casts to, since no branch checks it
     * first.
     */
    public final Object payload;

    @Override // java.lang.Runnable
    public final void run() {
        // Each branch returns straight away, so exactly one action runs per execution; running the
        // same task again repeats that action.
        switch (this.type) {
            case 0:
                try {
                    // The queue is shared with OaidBinderConnection and holds at most one element.
                    LinkedBlockingQueue linkedBlockingQueue = OaidBinderConnection.binderQueue;
                    if (linkedBlockingQueue.size() > 0) {
                        // Clearing first drops a binder that no consumer has taken yet, so the
                        // newest binder replaces it and the put normally finds room in the
                        // one-slot queue.
                        linkedBlockingQueue.clear();
                    }
                    linkedBlockingQueue.put((IBinder) this.payload);
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                BiddingAdLoader biddingLoader = (BiddingAdLoader) this.payload;
                // The CPM is narrowed to int before being passed on, so any fractional part is
                // lost.
                biddingLoader.ad.sendWinNotification((int) biddingLoader.getCpm());
                return;
            case 2:
                /* Left out (README): com.bumptech.glide.n is no class of the served Glide 4.16
                n requestManager = (n) this.payload;
                requestManager.c.c(requestManager);
                */
                return;
            case 3:
                // The wrapped runnable runs below normal threads on whichever thread executes
                // this task.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.payload).run();
                return;
            case 4:
                /* Left out (README): com.bumptech.glide.load.engine.b is no class of the served Glide 4.16
                m referenceCleaner = (m) this.payload;
                referenceCleaner.getClass();
                // This loop never exits: remove() blocks for the next enqueued reference, and an
                // interrupt only re-sets the flag, so the thread stays occupied for good.
                while (true) {
                    try {
                        referenceCleaner.i((com.bumptech.glide.load.engine.b) ((ReferenceQueue) referenceCleaner.c_3).remove());
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored, so the next remove() call is interrupted
                        // again right away and the loop spins.
                        Thread.currentThread().interrupt();
                    }
                }
                */
                return;
            case 5:
                ((com.bytedance.b.iz.b.c) this.payload).b_4 = false;
                return;
            case 6:
                JSONObject crashJson = (JSONObject) this.payload;
                com.bytedance.b.iz.a_2.c.g();
                try {
                    crashJson.put("upload_scene", "direct");
                } catch (JSONException e) {
                    v.b(e);
                }
                okhttp3.internal.platform.d.d("https://apmplus.volces.com/apm/collect/crash", crashJson.toString(), true);
                return;
            case 7:
                RewardVideoAdAdapter rewardVideoAdAdapter = (RewardVideoAdAdapter) this.payload;
                // Without a registered callback the task does nothing, so the completion event is
                // dropped rather than queued.
                if (rewardVideoAdAdapter.callback != null) {
                    Log.d("AdManager", "延迟执行激励视频完成回调");
                    rewardVideoAdAdapter.callback.onVideoComplete();
                    return;
                }
                return;
            case 8:
                int cityCode = CitySelectionActivity.DEFAULT_CODE;
                CitySelectionActivity citySelectionActivity = (CitySelectionActivity) this.payload;
                // The toast appears before location starts; the h instance built with the activity
                // and 10 receives the location result.
                ToastUtils.showTextToast(citySelectionActivity, "正在定位中...");
                citySelectionActivity.locationManager.startLocation(new h(citySelectionActivity, 10));
                return;
            case 9:
                int complaintCode = ComplaintActivity.DEFAULT_CODE;
                ComponentActivity complaintActivity = (ComplaintActivity) this.payload;
                // The picked image comes back through the activity's onActivityResult with request
                // code 1001.
                complaintActivity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1001);
                return;
            case 10:
                int operatorCode = OperatorSelectionActivity.DEFAULT_CODE;
                OperatorSelectionActivity operatorSelectionActivity = (OperatorSelectionActivity) this.payload;
                ToastUtils.showTextToast(operatorSelectionActivity, "正在定位中...");
                operatorSelectionActivity.connectionManager.startLocation(new com.bytedance.ads.adapter.AdCallbackAdapter(operatorSelectionActivity));
                return;
            case 11:
                int provinceCode = ProvinceSelectionActivity.DEFAULT_CODE;
                ProvinceSelectionActivity provinceSelectionActivity = (ProvinceSelectionActivity) this.payload;
                ToastUtils.showTextToast(provinceSelectionActivity, "正在定位中...");
                // Same flow as type 8, but the h callback is built with 11 and the location comes
                // from connectionManager.
                provinceSelectionActivity.connectionManager.startLocation(new h(provinceSelectionActivity, 11));
                return;
            case 12:
                ((WebView) this.payload).destroy();
                return;
            case 13:
                com.iab.omid.library.mmadbridge.walking.a_2 walker = (com.iab.omid.library.mmadbridge.walking.a_2) this.payload;
                com.bytedance.b.iz.iz.a_2 storageManager = walker.e;
                // The new task is bound to the walker's storage object and then pointed at the
                // provider through its field a.
                com.iab.omid.library.mmadbridge.walking.async.a_2 task = new com.iab.omid.library.mmadbridge.walking.async.b((com.bytedance.b.iz.iz.a_2) storageManager);
                OppoOpenIdProvider provider = (OppoOpenIdProvider) storageManager.c_3;
                task.a = provider;
                ((ArrayDeque) provider.dependency).add(task);
                // A null state means no task is running, so the queue is kicked off here;
                // otherwise the running task is left to pick this one up later.
                if (((com.iab.omid.library.mmadbridge.walking.async.a_2) provider.state) == null) {
                    provider.startNextTask();
                    return;
                }
                return;
            case 14:
                ((SwitchButton) this.payload).setPressed(false);
                return;
            case 15:
                KsDrawLoader drawLoader = (KsDrawLoader) this.payload;
                Context context;
                // The view is built only while the ad exists and the referenced context can still
                // be obtained; otherwise the task ends silently and no render result is reported.
                if (drawLoader.drawAd != null && (context = (Context) drawLoader.contextRef.get()) != null) {
                    drawLoader.drawView = drawLoader.drawAd.getDrawView(context);
                    // Success is reported with the size the loader was configured with, not the
                    // measured size of the view.
                    drawLoader.notifyRenderSuccess(drawLoader.adSize.getWidth(), drawLoader.adSize.getHeight());
                    return;
                }
                return;
            case 16:
                ((KsSplashBridge) this.payload).release();
                return;
            case 17:
                ((KsFeedBridge) this.payload).release();
                return;
            case 18:
                ((KsNativeBridge) this.payload).release();
                return;
            case 19:
                KsFullVideoLoader fullVideoLoader = (KsFullVideoLoader) this.payload;
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy");
                KsFullScreenVideoAd ksFullScreenVideoAd = fullVideoLoader.fullScreenVideoAd;
                if (ksFullScreenVideoAd != null) {
                    // Detaching the listener before dropping the reference stops late ad events
                    // from reaching this loader, and the null check makes a repeated run a no-op.
                    ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(null);
                    fullVideoLoader.fullScreenVideoAd = null;
                    return;
                }
                return;
            case 20:
                ((KsBannerBridge) this.payload).release();
                return;
            case 21:
                KsInterstitialLoader interstitialLoader = (KsInterstitialLoader) this.payload;
                KsInterstitialAd ksInterstitialAd = interstitialLoader.interstitialAd;
                if (ksInterstitialAd != null) {
                    // Same teardown pattern as type 19: detach the listener, then null the field
                    // so a second run does nothing.
                    ksInterstitialAd.setAdInteractionListener(null);
                    interstitialLoader.interstitialAd = null;
                    return;
                }
                return;
            case 22:
                KsRewardVideoLoader rewardVideoLoader = (KsRewardVideoLoader) this.payload;
                KsRewardVideoAd ksRewardVideoAd = rewardVideoLoader.rewardVideoAd;
                if (ksRewardVideoAd != null) {
                    // Same teardown pattern as type 19, applied to the reward video ad.
                    ksRewardVideoAd.setRewardAdInteractionListener(null);
                    rewardVideoLoader.rewardVideoAd = null;
                    return;
                }
                return;
            case 23:
                /* Left out (README): com.bumptech.glide.util.pool.h is no class of the served Glide 4.16
                try {
                    com.bumptech.glide.util.pool.h.a((com.bumptech.glide.util.pool.h) this.payload);
                    return;
                } catch (Exception e) {
                    AppInstallMonitor.monitorThrowable(false, e, "读取sp出错");
                    return;
                }
                */
                return;
            case 24:
                s.h().b(3, s.getContext(), null, "下载失败，请重试！", null, 0);
                // The payload string is the key for the controller lookup; an unknown key yields
                // null, and then only the message above is shown.
                q controller = b_2.b().a((String) this.payload);
                if (controller != null) {
                    ConcurrentHashMap concurrentHashMap = controller.e_3;
                    // With an empty listener map, neither the listeners nor the download task are
                    // touched.
                    if (concurrentHashMap.size() != 0) {
                        for (com.ss.android.b.b.qp.f listener : (ArrayList<com.ss.android.b.b.qp.f>) com.ss.android.downloadlib.addownload.c.a(concurrentHashMap)) {
                            listener.b();
                        }
                        qp downloadTask = controller.g;
                        if (downloadTask != null) {
                            // The task receives -4 only after every listener has been called.
                            downloadTask.yo(-4);
                        }
                    }
                }
                return;
            case 25:
                ((o) this.payload).b_6();
                return;
            case 26:
                com.ss.android.downloadlib.iz.a_2 deepLinkTask = (com.ss.android.downloadlib.iz.a_2) this.payload;
                com.ss.android.iz.b.iz.b model = deepLinkTask.a;
                boolean checkResult = com.ss.android.downloadlib.l.b.N(model.e);
                int defaultValue = com.ss.android.downloadlib.iz.b.a;
                // The setting is read in seconds and converted to milliseconds; with the default
                // of 3 the limit is 3000 ms.
                long backTimeLimit = com.ss.android.downloadlib.l.b.l(model).b("app_link_opt_back_time_limit", 3) * 1000;
                long startTime = deepLinkTask.b_4;
                // The task proceeds when the check fails or when no more than backTimeLimit has
                // passed since startTime. With the check true and 2000 ms elapsed, 3000 >= 2000
                // and the task proceeds; with 4000 ms elapsed it returns without logging anything.
                if (!checkResult || backTimeLimit >= System.currentTimeMillis() - startTime) {
                    long checkTimeout = com.ss.android.downloadlib.l.b.l(model).b("app_link_check_timeout", 300000L);
                    // The default timeout is 300000 ms. With 2000 ms elapsed, the else branch
                    // marks the model, logs the invoke event, reports true to the callback and
                    // passes the check count (10 by default) to b.a.
                    if (System.currentTimeMillis() - startTime > checkTimeout) {
                        com.ss.android.socialbase.appdownloader.f.b_2.x("deeplink_delay_timeout", null, model);
                    } else {
                        model.d0 = true;
                        com.ss.android.socialbase.appdownloader.f.b_2.x("deeplink_delay_invoke", null, model);
                        ((DeepLinkCallback) ((DeepLinkCallbackHolder) deepLinkTask.c.a).callback).onDeepLinkResult(true);
                        com.ss.android.downloadlib.iz.b.a(model,
                                com.ss.android.downloadlib.l.b.l(model).b("app_link_check_count", 10));
                    }
                }
                return;
            case 27:
                com.ss.android.downloadlib.addownload.qp.a_2 installTask = (com.ss.android.downloadlib.addownload.qp.a_2) this.payload;
                try {
                    // Any Throwable thrown here, including one from the qz() check itself, is
                    // passed to v.b instead of escaping run() and reaching the executing thread.
                    if (installTask.b_4.qz()) {
                        com.ss.android.socialbase.downloader.jc.f.iz(installTask.b_4);
                    }
                } catch (Throwable e) {
                    v.b(e);
                }
                return;
            case 28:
                ((com.ss.android.socialbase.appdownloader.c) this.payload).c();
                return;
            default:
                // Reached by every type outside 0 to 28, so a mistyped type number ends here with
                // a ClassCastException if the payload is not of this class.
                com.ss.android.socialbase.appdownloader.view.a_2 dialogTask = (com.ss.android.socialbase.appdownloader.view.a_2) this.payload;
                l.iz(dialogTask.e).qp(dialogTask.c.l());
                return;
        }
    }

    /**
     * Builds a type 12 task whose payload is the publisher's field f; run() then casts f to
     * WebView and destroys it.
     */
    public DispatchTask(com.iab.omid.library.mmadbridge.publisher.c publisher) {
        this.type = 12;
        this.payload = publisher.f;
    }

    /**
     * Payload comes first and type second; neither argument is validated, so any int is accepted
     * and decides the branch only when run() executes.
     */
    public DispatchTask(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
}
