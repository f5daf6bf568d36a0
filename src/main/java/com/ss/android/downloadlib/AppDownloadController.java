/*
 * Holds a general-purpose controller whose four untyped fields mean different things depending on
 * the role an instance is filled for. The roles are crash-log header assembly (set up by init,
 * used by fillLogHeader), ad-session owner validation (create), download-dialog callbacks, storage
 * cleanup before a download, forwarding of web-page tracking events, lazily built worker pools,
 * and runtime permission requests. Each method casts the fields to the types its own role expects,
 * so an instance only works with the methods of its role; a field holding another role's object
 * makes the cast throw ClassCastException. The three pool accessors build their executors lazily
 * under a lock on the class object and keep them once set.
 */
package com.ss.android.downloadlib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import cn.belnoro.android.GEWebAppInterface;
import cn.belnoro.android.GravityEngineSDK;
import cn.belnoro.android.SdkInstanceCallback;
import cn.belnoro.android.oaid.tasks.DispatchTask;

// Left out (README): com.bumptech.glide.load.engine.E, b, x, y and t are no classes of the served Glide 4.16
/*
import com.bumptech.glide.load.engine.E;
import com.bumptech.glide.load.engine.b;
import com.bumptech.glide.load.engine.x;
import com.bumptech.glide.load.engine.y;
*/
import com.bykv.BatteryInfo;
import com.bytedance.support.feedback.AdDownloadHelper;
import com.bytedance.crash.runtime.CrashType;
import com.bytedance.support.feedback.NpthHelper;
import com.bytedance.crash.runtime.assembly.builder.BatteryReceiver;
import com.bytedance.crash.runtime.assembly.builder.CommonParamsProvider;
import com.bytedance.crash.runtime.assembly.builder.CrashAssembler;
import com.bytedance.crash.runtime.data.CrashBody;
import com.bytedance.crash.runtime.data.CrashHeader;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.bytedance.sdk.component.executor.pool.PoolExecutor;
import com.bytedance.sdk.component.executor.pool.ScheduledPoolExecutor;
import com.bytedance.sdk.component.utils.LogUtils;
import com.ixvavik.rc.assistant.AssistantConfig;
import com.ixvavik.rc.database.DebugLog;
import com.ixvavik.rc.manager.UpdateHandler;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.ixvavik.rc.utils.ManifestApplicationInfo;
import com.ss.android.download.api.listener.DialogListener;
import com.ss.android.download.api.model.DialogEventInfo;
import com.ss.android.download.api.model.DialogExtra;
import com.ss.android.download.api.model.DownloadModel;
import com.ss.android.downloadad.api.entity.DownloadItem;
import com.ss.android.downloadad.api.model.DownloadInfo;
import com.ss.android.downloadlib.addownload.ApkSizeCallback;
import com.ss.android.downloadlib.addownload.DownloadSettings;
import com.ss.android.downloadlib.addownload.DownloadStarter;
import com.ss.android.downloadlib.addownload.clean.PendingDownloadStore;
import com.ss.android.downloadlib.addownload.core.AddDownloadParams;
import com.ss.android.downloadlib.addownload.core.DownloadItemCache;
import com.ss.android.downloadlib.addownload.core.DownloadItemCacheHolder;
import com.ss.android.downloadlib.addownload.core.DownloadStatusManager;
import com.ss.android.downloadlib.executor.TaskExecutor;
import com.ss.android.downloadlib.util.ToolUtils;
import com.ss.android.socialbase.appdownloader.event.AdEventReporter;
import com.ss.android.socialbase.downloader.network.head.ApkHeadFetcher;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.thread.NamedThreadFactory;
import com.ads.tasks.DelayedCleanupTask;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.internal.platform.l;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the SDK instance callback and the dialog listener. Which fields hold what is fixed by
 * the constructor or factory used, not by the declared field types.
 */
public final class AppDownloadController implements SdkInstanceCallback, DialogListener {
    /**
     * Shared permission-request helper, built once with the argument 13 by the first
     * requestPermissions call whose holder is null, then reused by every later instance with a
     * null holder.
     */
    public static DownloadServiceHelper defaultRequestCache;
    /**
     * Process-wide cache of whether the host app is debuggable, computed once in
     * requestPermissions. A true value turns invalid permission requests into thrown exceptions
     * instead of silent returns.
     */
    public static Boolean debuggable;
    /**
     * Set only by init. Later init calls see it non-null and leave it unchanged.
     */
    public static volatile AppDownloadController instance;
    /**
     * Depending on role: BatteryInfo, impression type, DialogHolder, cleanup AtomicBoolean,
     * tracking interface, ScheduledPoolExecutor, or the Boolean strict-mode override for
     * permission requests.
     */
    public Object scheduledPool;
    /**
     * Depending on role: application Context, impression owner, DownloadModel, UpdateHandler,
     * expected token String, CPU PoolExecutor, or the ArrayList of requested permissions.
     */
    public Object context;
    /**
     * Depending on role: the HashMap of crash assemblers, media-events owner, DialogEventInfo,
     * AddDownloadParams, AssistantConfig, IO PoolExecutor, or the host Activity.
     */
    public Object cache;
    /**
     * Depending on role: CommonParamsProvider, creative type, DialogExtra, the quiet-clean
     * AtomicBoolean, tracking payload String, or the DownloadServiceHelper.
     */
    public Object holder;

    /**
     * Leaves every field null. The lazy pool getters rely on this, because they create an executor
     * only while their field is null.
     */
    public AppDownloadController() {
    }

    /**
     * Stores the four arguments in field order whatever their parameter names say. The caller must
     * pass objects whose types match the casts of the role the instance will be used for.
     */
    public AppDownloadController(Object defaultPool, Object customPool, Object concurrentPool, Object glideServicePool) {
        scheduledPool = defaultPool;
        context = customPool;
        cache = concurrentPool;
        holder = glideServicePool;
    }

    /**
     * Only the first call while instance is null builds a controller. Later calls do nothing, even
     * when given a different context.
     */
    public static void init(Context context) {
        if (instance == null) {
            AppDownloadController controller = new AppDownloadController();
            // Starts empty. fillLogHeader fills it lazily with one assembler per crash type.
            controller.cache = new HashMap();
            controller.context = context;
            controller.holder = new CommonParamsProvider(context);
            // The battery receiver writes into this BatteryInfo. It is stored even when
            // registration fails, in which case it just never receives updates.
            BatteryInfo batteryInfo = new BatteryInfo();
            try {
                // Any failure to register is swallowed, so init still publishes a controller.
                context.registerReceiver(new BatteryReceiver(batteryInfo, 0), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            } catch (Throwable unused) {
            }
            controller.scheduledPool = batteryInfo;
            // Assigned last, after every field is set. Because the field is volatile, a thread
            // that reads a non-null instance also sees those fields.
            instance = controller;
        }
    }

    /**
     * Validates the owner combination before building. For example, a NATIVE impression owner
     * combined with a creative type of DEFINED_BY_JAVASCRIPT throws. A JavaScript owner accepts
     * either type.
     */
    public static AppDownloadController create(com.iab.omid.library.mmadbridge.adsession.e creativeType,
            com.iab.omid.library.mmadbridge.adsession.g impressionType,
            com.iab.omid.library.mmadbridge.adsession.h impressionOwner,
            com.iab.omid.library.mmadbridge.adsession.h mediaEventsOwner) {
        // A NONE impression owner is always rejected, whatever the other arguments are.
        if (impressionOwner == com.iab.omid.library.mmadbridge.adsession.h.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        }
        if (creativeType == com.iab.omid.library.mmadbridge.adsession.e.DEFINED_BY_JAVASCRIPT
                && impressionOwner == com.iab.omid.library.mmadbridge.adsession.h.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        if (impressionType == com.iab.omid.library.mmadbridge.adsession.g.DEFINED_BY_JAVASCRIPT
                && impressionOwner == com.iab.omid.library.mmadbridge.adsession.h.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        AppDownloadController controller = new AppDownloadController();
        // The four values are spread over the untyped fields: creative type in holder, impression
        // type in scheduledPool, impression owner in context, media-events owner in cache. The
        // media-events owner is stored without any check.
        controller.holder = creativeType;
        controller.scheduledPool = impressionType;
        controller.context = impressionOwner;
        controller.cache = mediaEventsOwner;
        return controller;
    }

    /**
     * Requires cache to be a HashMap and holder a ReferenceQueue. Synchronized together with the
     * locked block in release, so map updates from the two methods never interleave.
     */
    // Left out (README): the Glide ActiveResources role (put2, release) names engine.b, x, y, E and t
    /*
    public synchronized void put2(x key, y value) {
        b reference = new b(key, value, (ReferenceQueue) holder);
        b previous = (b) ((HashMap) cache).put(key, reference);
        // The displaced entry has its c field nulled and is cleared. A later release of that old
        // reference then finds c null and returns without producing a resource.
        if (previous != null) {
            previous.c = null;
            previous.clear();
        }
    }

    */

    @Override
    public void onDialogConfirm(DialogInterface dialogInterface) {
        // Needs scheduledPool to be a DialogHolder, context a DownloadModel that is also a
        // DownloadInfo, cache a DialogEventInfo and holder a DialogExtra.
        v downloadSdk = (v) ((DialogHolder) this.scheduledPool).downloadSdk;
        DownloadModel downloadModel = (DownloadModel) this.context;
        DownloadInfo downloadInfo = (DownloadInfo) downloadModel;
        String downloadUrl = downloadInfo.downloadUrl;
        long id = downloadInfo.id;
        int valid = 2;
        DialogEventInfo dialogEventInfo = (DialogEventInfo) this.cache;
        DialogExtra dialogExtra = (DialogExtra) this.holder;
        // The click task is only queued on TaskExecutor. The confirm event and the dismiss below
        // run on the caller's thread without waiting for it.
        TaskExecutor.execute(new ClickEventTask(downloadSdk, downloadUrl, id, valid, dialogEventInfo, dialogExtra));
        AdEventReporter.sendDialogEvent("landing_download_dialog_confirm", downloadModel, dialogEventInfo, dialogExtra);
        // Dismisses last, so the dialog stays open if building the task or reporting the event
        // throws.
        dialogInterface.dismiss();
    }

    /**
     * Needs scheduledPool and holder to be AtomicBooleans, cache an AddDownloadParams and context
     * an UpdateHandler. When the clean-space switch is off, the download starts at once. Otherwise
     * the download is handed to posted work, and this method returns without starting it.
     */
    public void cleanSpaceBeforeDownload(int downloadId, long downloadedBytes, long apkSize, DownloadStarter starter) {
        ((AtomicBoolean) this.scheduledPool).set(false);
        if (ToolUtils.isCleanSpaceEnabled(downloadId)) {
            DownloadSetting setting = DownloadSetting.obtain(downloadId);
            long delay = 0L;
            // Only the exact value 1 turns the cleanup path on. A missing setting defaults to 0
            // and falls through to an immediate start.
            if (setting.optLong("clean_space_before_download_switch", 0L) == 1L) {
                // Read up front because it becomes the delay of the posted cleanup task whenever a
                // quiet clean or a header fetch is started.
                long headTimeout = DownloadSetting.obtain(downloadId).optLong("clean_fetch_apk_head_time_out", 800L);
                ((AtomicBoolean) this.holder).set(false);
                String str = ((DownloadInfo) ((AddDownloadParams) this.cache).model).downloadUrl;
                DownloadItemCache itemCache = DownloadItemCacheHolder.instance;
                DownloadItem item = null;
                // Linear search for the first cached item with the same URL. An empty or null URL
                // skips the search, so a fresh item is always created.
                if (!TextUtils.isEmpty(str)) {
                    Iterator iterator = itemCache.items.values().iterator();
                    while (iterator.hasNext()) {
                        DownloadItem candidate = (DownloadItem) iterator.next();
                        if (candidate != null && str.equals(candidate.downloadUrl)) {
                            item = candidate;
                            break;
                        }
                    }
                }
                // When no cached item matches, one is built from the pending add parameters and
                // registered in the cache, so a later call with the same URL reuses it.
                if (item == null) {
                    AddDownloadParams addDownloadParams = (AddDownloadParams) this.cache;
                    item = new DownloadItem(addDownloadParams.model, addDownloadParams.eventInfo, addDownloadParams.extra, 0);
                    DownloadItemCacheHolder.instance.addItem(item);
                }
                JSONObject settingsJson = DownloadSettings.settingsJson;
                PendingDownloadStore store = PendingDownloadStore.getInstance();
                String str2 = item.downloadUrl;
                // Drops any pending entry left for this URL by an earlier quietCleanSpace that
                // still lacked space. A new quiet clean may add it again.
                if (!TextUtils.isEmpty(str2)) {
                    ((ConcurrentHashMap) store.pendingItems).remove(str2);
                }
                boolean fetchApkSwitch = DownloadSetting.obtain(downloadId).optLong("clean_fetch_apk_switch", 0L) == 1L;
                // Three outcomes. A known size runs the quiet clean now, on this thread. An
                // unknown size with the fetch switch on starts an asynchronous header fetch.
                // Otherwise nothing runs. The first two set the delay to the head timeout, for
                // example 800 ms; the third leaves it at 0.
                if (apkSize > 0L) {
                    quietCleanSpace(downloadId, apkSize, item, downloadedBytes, starter);
                    delay = headTimeout;
                } else if (fetchApkSwitch) {
                    ApkSizeCallback sizeCallback = new ApkSizeCallback(this, downloadId, str, item, downloadedBytes, starter);
                    ApkHeadFetcher.fetch(str, new CallbackAdapter(sizeCallback, 13));
                    delay = headTimeout;
                }
                ((UpdateHandler) this.context).postDelayed(new DelayedCleanupTask(7, this, starter), delay);
                return;
            }
        }
        // Reached when cleanup is disabled for this download or the switch setting is not 1.
        starter.startDownload();
    }

    /**
     * Works out the bytes needed and compares them with free external storage. When space is
     * short, it reports that, clears caches, and measures what was freed. It then either records
     * the item as pending or marks it as quietly cleaned. The starter is always posted at the end.
     */
    public void quietCleanSpace(int downloadId, long apkSize, DownloadItem downloadItem, long downloadedBytes, DownloadStarter starter) {
        ((AtomicBoolean) this.holder).set(true);
        if (apkSize > 0L) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.putOpt("apk_size", Long.valueOf(apkSize));
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
            // Scales the APK size by the install ratio and truncates toward zero. For example,
            // 100,000,000 bytes with a ratio of 0.2 gives 120,000,000.
            long longValue = Double.valueOf(((double) apkSize) * (1.0d + DownloadSetting.obtain(downloadId).optDouble("clean_min_install_size", 0.0d))).longValue();
            // Continuing the example: adding a storage_min_size of 50,000,000 and subtracting
            // 30,000,000 already downloaded gives 140,000,000. If more has been downloaded than is
            // required, the result can be negative, and the shortage branch is never taken.
            long needSize = (longValue + DownloadSetting.obtain(downloadId).optLong("storage_min_size", 0L)) - downloadedBytes;
            long externalStorageSize = ToolUtils.getExternalStorageSize();
            // With 130,000,000 bytes free against 140,000,000 needed, the cleanup branch runs.
            // With 150,000,000 free, only the final post happens.
            if (externalStorageSize < needSize) {
                try {
                    jSONObject.putOpt("available_space", Long.valueOf(externalStorageSize));
                    jSONObject.putOpt("apk_download_need_size", Long.valueOf(needSize));
                } catch (JSONException e2) {
                    LogUtils.logException(e2);
                }
                AdEventReporter.sendEvent("clean_space_no_enough_for_download", jSONObject, downloadItem);
                // A snapshot taken before any cleanup step, so the freed amount reported below
                // covers only those steps.
                long externalStorageSize2 = ToolUtils.getExternalStorageSize();
                JSONObject settingsJson = DownloadSettings.settingsJson;
                com.bumptech.glide.d.g();
                com.bumptech.glide.d.u();
                // Uses the item's own download id, not the method's downloadId argument. Failures
                // while clearing the directory are logged and the method carries on.
                if (DownloadSetting.obtain(downloadItem.downloadId).optInt("clean_app_cache_dir", 0) == 1) {
                    Context context = DownloadSettings.getContext();
                    // A missing context or a null external cache directory skips the directory
                    // clearing without reporting anything.
                    if (context != null) {
                        File cacheDir = context.getExternalCacheDir();
                        if (cacheDir != null) {
                            try {
                                com.bumptech.glide.d.j(cacheDir.getPath());
                            } catch (Exception e3) {
                                LogUtils.logException(e3);
                            }
                        }
                    }
                }
                // The difference from the snapshot is the space freed by the cleanup steps. For
                // example, 130,000,000 before and 135,000,000 after reports 5,000,000.
                long externalStorageSize3 = ToolUtils.getExternalStorageSize();
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.putOpt("quite_clean_size", Long.valueOf(externalStorageSize3 - externalStorageSize2));
                } catch (JSONException e4) {
                    LogUtils.logException(e4);
                }
                AdEventReporter.sendEvent("clean_quite_finish", jSONObject2, downloadItem);
                // A fresh reading decides the outcome, compared against the same needSize as
                // before.
                long externalStorageSize4 = ToolUtils.getExternalStorageSize();
                // Still short. The URL is recorded with a new install monitor in the pending
                // store; that entry is what cleanSpaceBeforeDownload removes on the next attempt.
                // An empty URL records nothing.
                if (externalStorageSize4 < needSize) {
                    String str = downloadItem.downloadUrl;
                    PendingDownloadStore store = PendingDownloadStore.getInstance();
                    AppInstallMonitor appInstallMonitor = new AppInstallMonitor();
                    if (!TextUtils.isEmpty(str)) {
                        ((ConcurrentHashMap) store.pendingItems).put(str, appInstallMonitor);
                    }
                    // The dialog-result event with value 3 is sent only while cleanup stays
                    // enabled for this download.
                    if (ToolUtils.isCleanSpaceEnabled(downloadId)) {
                        JSONObject settingsJson2 = DownloadSettings.settingsJson;
                        JSONObject jSONObject3 = new JSONObject();
                        try {
                            jSONObject3.putOpt("show_dialog_result", 3);
                        } catch (JSONException e5) {
                            LogUtils.logException(e5);
                        }
                        AdEventReporter.sendEvent("cleanspace_window_show", jSONObject3, downloadItem);
                    }
                } else {
                    // Enough space now. The item is marked and saved through the status manager.
                    // The freed amount is measured from the very first reading, for example
                    // 145,000,000 minus 130,000,000 gives 15,000,000, and is added to the first
                    // JSON object, which already holds the size figures.
                    downloadItem.quietCleanFlag = "1";
                    DownloadStatusManager.instance.updateItem(downloadItem);
                    try {
                        jSONObject.putOpt("quite_clean_size", Long.valueOf(externalStorageSize4 - externalStorageSize));
                    } catch (JSONException e6) {
                        LogUtils.logException(e6);
                    }
                    AdEventReporter.sendEvent("cleanspace_download_after_quite_clean", jSONObject, downloadItem);
                }
            }
        }
        ((UpdateHandler) this.context).post(new DispatchTask(starter, 25));
    }

    @Override
    public void trackH5Event(GravityEngineSDK sdk) {
        // The tracking role needs context to be the expected token String, cache an
        // AssistantConfig, scheduledPool the web interface and holder the payload String. Events
        // whose token differs are ignored.
        if (sdk.getToken().equals((String) this.context)) {
            ((AssistantConfig) cache).enabled = true;
            ((GEWebAppInterface) scheduledPool).trackFromH5((String) holder, sdk);
        }
    }

    /**
     * Schedules with a millisecond delay on the lazily built scheduled pool. Any failure,
     * including a rejected task, is logged and swallowed, and the runnable then never runs.
     */
    public void postDelayed2(Runnable runnable, long delayMillis) {
        try {
            getScheduledPool().schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable th) {
            LogUtils.logException(th);
        }
    }

    /**
     * With allowInline false, the task always goes to the pool. With allowInline true, it goes to
     * the pool only when called on the main thread; from any other thread it runs inline before
     * this method returns.
     */
    public void runOnCpuPool(Runnable runnable, boolean allowInline) {
        if (!allowInline || ToolUtils.isMainThread()) {
            // Double-checked creation under the class lock that runOnIoPool and getScheduledPool
            // also use, so only one executor is stored per field. No core threads, no thread
            // limit, a 30-second keep-alive and a SynchronousQueue: each task that finds no idle
            // thread gets a new one.
            if (((PoolExecutor) this.context) == null) {
                synchronized (AppDownloadController.class) {
                    if (((PoolExecutor) this.context) == null) {
                        this.context = new PoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(v.class.getName() + "-CPUThreadPool"));
                    }
                }
            }
            ((PoolExecutor) this.context).execute(runnable);
            return;
        }
        runnable.run();
    }

    /* Left out (README): the Glide ActiveResources role, see put2
    public void release(b reference) {
        E resource;
        synchronized (this) {
            ((HashMap) this.cache).remove(reference.a);
            if (!reference.b) {
                return;
            }
            resource = reference.c;
            if (resource == null) {
                return;
            }
        }
        // scheduledPool must be the t instance here. It serves both as the listener passed to y
        // and as the receiver of e.
        y engineResource = new y(resource, true, false, reference.a, (com.bumptech.glide.load.engine.t) this.scheduledPool);
        ((com.bumptech.glide.load.engine.t) this.scheduledPool).e(reference.a, engineResource);
    }

    */

    @Override
    public void onDialogCancel(DialogInterface dialogInterface) {
        // Reports the same cancel event as onDialogClosed, but also dismisses the dialog.
        AdEventReporter.sendDialogEvent("landing_download_dialog_cancel", (DownloadModel) this.context, (DialogEventInfo) this.cache, (DialogExtra) this.holder);
        dialogInterface.dismiss();
    }

    /**
     * Same lazy creation and pool shape as the CPU pool, but the executor is stored in cache and
     * its threads carry an IO name.
     */
    public void runOnIoPool(Runnable runnable) {
        if (((PoolExecutor) this.cache) == null) {
            synchronized (AppDownloadController.class) {
                if (((PoolExecutor) this.cache) == null) {
                    this.cache = new PoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(v.class.getName() + "-IOThreadPool"));
                }
            }
        }
        ((PoolExecutor) this.cache).execute(runnable);
    }

    /**
     * Needs cache to be the host Activity, context the ArrayList of requested permissions, holder
     * a helper or null, and scheduledPool a Boolean or null. With a null activity nothing happens
     * and the callback is never called.
     */
    public void requestPermissions(CallbackAdapter callback) {
        Activity hostActivity = (Activity) this.cache;
        if (hostActivity != null) {
            if (((DownloadServiceHelper) this.holder) == null) {
                if (defaultRequestCache == null) {
                    defaultRequestCache = new DownloadServiceHelper(13);
                }
                this.holder = defaultRequestCache;
            }
            DownloadServiceHelper downloadServiceHelper = (DownloadServiceHelper) this.holder;
            // Works on a copy, because the steps below add companion permissions that must not
            // change the list held in context.
            ArrayList<String> arrayList = new ArrayList<>((ArrayList<String>) this.context);
            // A non-null Boolean in scheduledPool overrides the cached debuggable check. Flag
            // value 2 is FLAG_DEBUGGABLE, so flags of 0x2 give strict mode.
            if (((Boolean) this.scheduledPool) == null) {
                if (debuggable == null) {
                    Handler mainHandler = com.hjq.permissions.u.a;
                    debuggable = (hostActivity.getApplicationInfo().flags & 2) != 0;
                }
                this.scheduledPool = debuggable;
            }
            boolean booleanValue = (Boolean) this.scheduledPool;
            Handler mainHandler = com.hjq.permissions.u.a;
            // Unwrap context wrappers until the hosting Activity is reached
            Context baseContext = hostActivity;
            Activity activity;
            while (true) {
                if (baseContext instanceof Activity) {
                    activity = (Activity) baseContext;
                    break;
                }
                if (baseContext instanceof ContextWrapper) {
                    baseContext = ((ContextWrapper) baseContext).getBaseContext();
                    if (baseContext != null) {
                        continue;
                    }
                }
                activity = null;
                break;
            }
            // In strict mode each invalid state below throws. Otherwise the method returns
            // quietly, without invoking the callback.
            if (activity == null) {
                if (booleanValue) {
                    throw new IllegalArgumentException("The instance of the context must be an activity object");
                }
                return;
            }
            if (activity.isFinishing()) {
                if (booleanValue) {
                    throw new IllegalStateException("The activity has been finishing, please manually determine the status of the activity");
                }
                return;
            }
            if (activity.isDestroyed()) {
                if (booleanValue) {
                    throw new IllegalStateException("The activity has been destroyed, please manually determine the status of the activity");
                }
                return;
            }
            if (arrayList.isEmpty()) {
                if (booleanValue) {
                    throw new IllegalArgumentException("The requested permission cannot be empty");
                }
                return;
            }
            // On SDK 33 or lower in strict mode, every static String field of the permission
            // constants class is gathered by reflection. Each requested permission must be one of
            // them. An unreadable field is printed and skipped, and a class with no fields skips
            // the whole check.
            if (Build.VERSION.SDK_INT <= 33 && booleanValue) {
                ArrayList<String> arrayList2 = new ArrayList<>();
                Field[] declaredFields = com.hjq.permissions.f.class.getDeclaredFields();
                if (declaredFields.length != 0) {
                    for (Field field : declaredFields) {
                        if (String.class.equals(field.getType())) {
                            try {
                                arrayList2.add((String) field.get(null));
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    for (String str : arrayList) {
                        if (!com.hjq.permissions.u.e(arrayList2, str)) {
                            String message = android.support.v4.media.a_2.C("The ", str,
                                    " is not a dangerous permission or special permission, please do not request dynamically");
                            throw new IllegalArgumentException(message);
                        }
                    }
                }
            }
            // Strict-mode checks on permission combinations and on the manifest data parsed from
            // the host. A null parse result skips the checks that depend on it.
            if (booleanValue) {
                AdDownloadHelper manifestInfo = com.hjq.permissions.u.g(hostActivity);
                // Media-location requests may include only storage-related permissions. They also
                // need READ_MEDIA_IMAGES or MANAGE_EXTERNAL_STORAGE from target 33 up, and
                // READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE below that.
                if (com.hjq.permissions.u.e(arrayList, "android.permission.ACCESS_MEDIA_LOCATION")) {
                    for (String str2 : arrayList) {
                        if (!com.hjq.permissions.u.f(str2, "android.permission.ACCESS_MEDIA_LOCATION")
                                && !com.hjq.permissions.u.f(str2, "android.permission.READ_MEDIA_IMAGES")
                                && !com.hjq.permissions.u.f(str2, "android.permission.READ_EXTERNAL_STORAGE")
                                && !com.hjq.permissions.u.f(str2, "android.permission.WRITE_EXTERNAL_STORAGE")
                                && !com.hjq.permissions.u.f(str2, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("Because it includes access media location permissions, do not apply for permissions unrelated to access media location");
                        }
                    }
                    if (hostActivity.getApplicationInfo().targetSdkVersion >= 33) {
                        if (!com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_IMAGES")
                                && !com.hjq.permissions.u.e(arrayList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                            throw new IllegalArgumentException("You must add android.permission.READ_MEDIA_IMAGES or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                        }
                    } else if (!com.hjq.permissions.u.e(arrayList, "android.permission.READ_EXTERNAL_STORAGE")
                            && !com.hjq.permissions.u.e(arrayList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                        throw new IllegalArgumentException("You must add android.permission.READ_EXTERNAL_STORAGE or android.permission.MANAGE_EXTERNAL_STORAGE rights to apply for android.permission.ACCESS_MEDIA_LOCATION rights");
                    }
                }
                if (com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_IMAGES")
                        || com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_VIDEO")
                        || com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_AUDIO")
                        || com.hjq.permissions.u.e(arrayList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                        || com.hjq.permissions.u.e(arrayList, "android.permission.READ_EXTERNAL_STORAGE")
                        || com.hjq.permissions.u.e(arrayList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // From target 33 up, the broad read-storage permission must be replaced by the
                    // granular media permissions.
                    if (hostActivity.getApplicationInfo().targetSdkVersion >= 33
                            && com.hjq.permissions.u.e(arrayList, "android.permission.READ_EXTERNAL_STORAGE")) {
                        throw new IllegalArgumentException("When targetSdkVersion >= 33 should use android.permission.READ_MEDIA_IMAGES, android.permission.READ_MEDIA_VIDEO, android.permission.READ_MEDIA_AUDIO instead of android.permission.READ_EXTERNAL_STORAGE");
                    }
                    // The legacy-storage checks run only when no granular media or media-location
                    // permission is requested and the manifest data is available.
                    if (!com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_IMAGES")
                            && !com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_VIDEO")
                            && !com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_AUDIO")
                            && !com.hjq.permissions.u.e(arrayList, "android.permission.ACCESS_MEDIA_LOCATION") && manifestInfo != null) {
                        ManifestApplicationInfo applicationInfo = (ManifestApplicationInfo) manifestInfo.secondary;
                        if (applicationInfo != null) {
                            boolean scopedStorage;
                            try {
                                // Flag value 128 is GET_META_DATA. A missing ScopedStorage key, or
                                // a lookup failure for the package, counts as false.
                                BaseBundle metaData = hostActivity.getPackageManager()
                                        .getApplicationInfo(hostActivity.getPackageName(), 128).metaData;
                                if (metaData != null && metaData.containsKey("ScopedStorage")) {
                                    scopedStorage = metaData.getBoolean("ScopedStorage");
                                } else {
                                    scopedStorage = false;
                                }
                            } catch (PackageManager.NameNotFoundException e2) {
                                e2.printStackTrace();
                                scopedStorage = false;
                            }
                            int targetSdkVersion = hostActivity.getApplicationInfo().targetSdkVersion;
                            // The check below fails when this manifest value is false, for targets
                            // of 29 and up.
                            boolean legacyStorage = applicationInfo.initialized;
                            // For example, target 30 with the flag false and ScopedStorage true,
                            // without MANAGE_EXTERNAL_STORAGE, passes both this check and the next
                            // one.
                            if (targetSdkVersion >= 29 && !legacyStorage && (com.hjq.permissions.u.e(arrayList,
                                    "android.permission.MANAGE_EXTERNAL_STORAGE") || !scopedStorage)) {
                                throw new IllegalStateException("Please register the android:requestLegacyExternalStorage=\"true\" attribute in the AndroidManifest.xml file, otherwise it will cause incompatibility with the old version");
                            }
                            if (targetSdkVersion >= 30
                                    && !com.hjq.permissions.u.e(arrayList, "android.permission.MANAGE_EXTERNAL_STORAGE")
                                    && !scopedStorage) {
                                throw new IllegalArgumentException("The storage permission application is abnormal. If you have adapted the scope storage, please register the <meta-data android:name=\"ScopedStorage\" android:value=\"true\" /> attribute in the AndroidManifest.xml file. If there is no adaptation scope storage, please use android.permission.MANAGE_EXTERNAL_STORAGE to apply for permission");
                            }
                        }
                    }
                }
                // Background body-sensor requests need the foreground BODY_SENSORS permission.
                // They cannot be combined with background location or media location.
                if (com.hjq.permissions.u.e(arrayList, "android.permission.BODY_SENSORS_BACKGROUND")) {
                    if (com.hjq.permissions.u.e(arrayList, "android.permission.BODY_SENSORS_BACKGROUND")
                            && !com.hjq.permissions.u.e(arrayList, "android.permission.BODY_SENSORS")) {
                        throw new IllegalArgumentException("Applying for background sensor permissions must contain android.permission.BODY_SENSORS");
                    }
                    for (String str3 : arrayList) {
                        if (com.hjq.permissions.u.f(str3, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_BACKGROUND_LOCATION at the same time is not supported");
                        }
                        if (com.hjq.permissions.u.f(str3, "android.permission.ACCESS_MEDIA_LOCATION")) {
                            throw new IllegalArgumentException("Applying for permissions android.permission.BODY_SENSORS_BACKGROUND and android.permission.ACCESS_MEDIA_LOCATION at the same time is not supported");
                        }
                    }
                }
                // With background location, coarse location alone is rejected, and only the three
                // location permissions may be requested together.
                if (com.hjq.permissions.u.e(arrayList, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    if (com.hjq.permissions.u.e(arrayList, "android.permission.ACCESS_COARSE_LOCATION")
                            && !com.hjq.permissions.u.e(arrayList, "android.permission.ACCESS_FINE_LOCATION")) {
                        throw new IllegalArgumentException("Applying for background positioning permissions must include android.permission.ACCESS_FINE_LOCATION");
                    }
                    for (String str4 : arrayList) {
                        if (!com.hjq.permissions.u.f(str4, "android.permission.ACCESS_FINE_LOCATION")
                                && !com.hjq.permissions.u.f(str4, "android.permission.ACCESS_COARSE_LOCATION")
                                && !com.hjq.permissions.u.f(str4, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                            throw new IllegalArgumentException("Because it includes background location permissions, do not apply for permissions unrelated to location");
                        }
                    }
                }
                // At least one manifest activity must carry the flag checked below. The error
                // message strips the package name from the activity class, so a class named
                // com.example.Main in package com.example shows as .Main.
                if (com.hjq.permissions.u.e(arrayList, "android.permission.PICTURE_IN_PICTURE") && manifestInfo != null) {
                    ArrayList arrayList3 = (ArrayList) manifestInfo.audioManager;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= arrayList3.size()) {
                            String message = android.support.v4.media.a_2.C("No activity registered supportsPictureInPicture attribute, please register \n<activity android:name=\"",
                                    activity.getClass().getName().replace(activity.getPackageName(), ""),
                                    "\" android:supportsPictureInPicture=\"true\" > in AndroidManifest.xml");
                            throw new IllegalArgumentException(message);
                        }
                        if (((com.hjq.permissions.a_2) arrayList3.get(i2)).a) {
                            break;
                        }
                        i2++;
                    }
                }
                // At least one manifest service must declare the notification-listener permission,
                // or the request is rejected.
                if (com.hjq.permissions.u.e(arrayList, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE") && manifestInfo != null) {
                    ArrayList arrayList4 = (ArrayList) manifestInfo.resource;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= arrayList4.size()) {
                            throw new IllegalArgumentException("No service registered permission attribute, please register <service android:permission=\"android.permission.BIND_NOTIFICATION_LISTENER_SERVICE\" > in AndroidManifest.xml");
                        }
                        if (TextUtils.equals(((com.hjq.permissions.c) arrayList4.get(i3)).b,
                                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                            break;
                        }
                        i3++;
                    }
                }
                // Applies only when fine location is absent. Manifest entries for these two
                // permissions that already have the bit tested below set are skipped. The first
                // entry without it throws, with a message that includes its maxSdkVersion unless
                // that is Integer.MAX_VALUE.
                if ((com.hjq.permissions.u.e(arrayList, "android.permission.BLUETOOTH_SCAN")
                        || com.hjq.permissions.u.e(arrayList, "android.permission.NEARBY_WIFI_DEVICES"))
                        && !com.hjq.permissions.u.e(arrayList, "android.permission.ACCESS_FINE_LOCATION") && manifestInfo != null) {
                    for (com.hjq.permissions.b permissionInfo : (ArrayList<com.hjq.permissions.b>) manifestInfo.primary) {
                        if (!com.hjq.permissions.u.f(permissionInfo.a, "android.permission.BLUETOOTH_SCAN")
                                && !com.hjq.permissions.u.f(permissionInfo.a, "android.permission.NEARBY_WIFI_DEVICES")
                                || (permissionInfo.c & com.hjq.permissions.b.d) != 0) {
                            continue;
                        }
                        String str5;
                        if (permissionInfo.b != Integer.MAX_VALUE) {
                            str5 = android.support.v4.media.a_2.n(new StringBuilder("android:maxSdkVersion=\""), "\" ",
                                    permissionInfo.b);
                        } else {
                            str5 = "";
                        }
                        StringBuilder builder = new StringBuilder("If your app doesn't use ");
                        builder.append(permissionInfo.a);
                        builder.append(" to get physical location, please change the <uses-permission android:name=\"");
                        android.support.v4.media.a_2.A(builder, permissionInfo.a, "\" ", str5,
                                "/> node in the manifest file to <uses-permission android:name=\"");
                        android.support.v4.media.a_2.A(builder, permissionInfo.a,
                                "\" android:usesPermissionFlags=\"neverForLocation\" ", str5,
                                "/> node, if your app need use ");
                        String message = android.support.v4.media.a_2.o(builder, permissionInfo.a,
                                " to get physical location, also need to add android.permission.ACCESS_FINE_LOCATION permissions");
                        throw new IllegalArgumentException(message);
                    }
                }
                // The user-selected visual-media permission must come with image or video access.
                if (com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                        && !com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_IMAGES")
                        && !com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_VIDEO")) {
                    throw new IllegalArgumentException("You cannot request the android.permission.READ_MEDIA_VISUAL_USER_SELECTED permission alone. must add either android.permission.READ_MEDIA_IMAGES or android.permission.READ_MEDIA_VIDEO permission, or maybe both");
                }
                // Each permission carries a minimum target SDK. It is fixed at 33 for the
                // user-selected visual-media permission; for the others it comes from the
                // constants-class lookup. A host target below that value throws.
                for (String str6 : arrayList) {
                    int targetSdk;
                    if (com.hjq.permissions.u.f(str6, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                        targetSdk = 33;
                    } else {
                        targetSdk = com.hjq.permissions.f.e(str6);
                    }
                    if (hostActivity.getApplicationInfo().targetSdkVersion < targetSdk) {
                        throw new IllegalStateException("Request " + str6 + " permission, The targetSdkVersion SDK must be " + targetSdk + " or more, if you do not want to upgrade targetSdkVersion, please apply with the old permission");
                    }
                }
                // An empty manifest permission list always throws in strict mode. Otherwise each
                // requested permission, other than the four service-like entries, is checked
                // against the manifest list together with its companion permissions and the cap
                // values shown.
                if (manifestInfo != null) {
                    ArrayList arrayList5 = (ArrayList) manifestInfo.primary;
                    if (arrayList5.isEmpty()) {
                        throw new IllegalStateException("No permissions are registered in the AndroidManifest.xml file");
                    }
                    int minSdkVersion = hostActivity.getApplicationInfo().minSdkVersion;
                    for (String str7 : arrayList) {
                        if (!com.hjq.permissions.u.f(str7, "android.permission.NOTIFICATION_SERVICE")
                                && !com.hjq.permissions.u.f(str7, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")
                                && !com.hjq.permissions.u.f(str7, "android.permission.BIND_VPN_SERVICE")
                                && !com.hjq.permissions.u.f(str7, "android.permission.PICTURE_IN_PICTURE")) {
                            com.hjq.permissions.f.a(arrayList5, str7, Integer.MAX_VALUE);
                            if (com.hjq.permissions.u.f(str7, "android.permission.BODY_SENSORS_BACKGROUND")) {
                                com.hjq.permissions.f.a(arrayList5, "android.permission.BODY_SENSORS", Integer.MAX_VALUE);
                                continue;
                            }
                            if (com.hjq.permissions.u.f(str7, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                                if (hostActivity.getApplicationInfo().targetSdkVersion >= 31) {
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.ACCESS_FINE_LOCATION", 30);
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.ACCESS_COARSE_LOCATION", Integer.MAX_VALUE);
                                    continue;
                                }
                                com.hjq.permissions.f.a(arrayList5, "android.permission.ACCESS_FINE_LOCATION", Integer.MAX_VALUE);
                                continue;
                            }
                            if (com.hjq.permissions.u.f(str7, "com.android.permission.GET_INSTALLED_APPS")) {
                                com.hjq.permissions.f.a(arrayList5, "android.permission.QUERY_ALL_PACKAGES", Integer.MAX_VALUE);
                                continue;
                            }
                            // This break ends the whole loop, so permissions that come after it in
                            // the list get no manifest check in this pass.
                            if (minSdkVersion >= com.hjq.permissions.f.e(str7)) {
                                break;
                            }
                            if (!com.hjq.permissions.u.f(str7, "android.permission.READ_MEDIA_IMAGES")
                                    && !com.hjq.permissions.u.f(str7, "android.permission.READ_MEDIA_VIDEO")
                                    && !com.hjq.permissions.u.f(str7, "android.permission.READ_MEDIA_AUDIO")) {
                                if (com.hjq.permissions.u.f(str7, "android.permission.NEARBY_WIFI_DEVICES")) {
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.ACCESS_FINE_LOCATION", 32);
                                    continue;
                                }
                                if (com.hjq.permissions.u.f(str7, "android.permission.BLUETOOTH_SCAN")) {
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.BLUETOOTH_ADMIN", 30);
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.ACCESS_FINE_LOCATION", 30);
                                    continue;
                                }
                                if (com.hjq.permissions.u.f(str7, "android.permission.BLUETOOTH_CONNECT")) {
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.BLUETOOTH", 30);
                                    continue;
                                }
                                if (com.hjq.permissions.u.f(str7, "android.permission.BLUETOOTH_ADVERTISE")) {
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.BLUETOOTH_ADMIN", 30);
                                    continue;
                                }
                                if (com.hjq.permissions.u.f(str7, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.READ_EXTERNAL_STORAGE", 29);
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.WRITE_EXTERNAL_STORAGE", 29);
                                    continue;
                                }
                                if (com.hjq.permissions.u.f(str7, "android.permission.READ_PHONE_NUMBERS")) {
                                    com.hjq.permissions.f.a(arrayList5, "android.permission.READ_PHONE_STATE", 25);
                                }
                                continue;
                            }
                            // Reached only for the three granular media permissions, which also
                            // check the read-storage entry with cap 32.
                            com.hjq.permissions.f.a(arrayList5, "android.permission.READ_EXTERNAL_STORAGE", 32);
                        }
                    }
                }
            }
            // When this platform test is false, companion permissions are added to the copy:
            // notification service for notifications, fine location for nearby Wi-Fi, and read
            // storage for the granular media permissions.
            if (!com.hjq.permissions.f.k()) {
                if (com.hjq.permissions.u.e(arrayList, "android.permission.POST_NOTIFICATIONS")
                        && !com.hjq.permissions.u.e(arrayList, "android.permission.NOTIFICATION_SERVICE")) {
                    arrayList.add("android.permission.NOTIFICATION_SERVICE");
                }
                if (com.hjq.permissions.u.e(arrayList, "android.permission.NEARBY_WIFI_DEVICES")
                        && !com.hjq.permissions.u.e(arrayList, "android.permission.ACCESS_FINE_LOCATION")) {
                    arrayList.add("android.permission.ACCESS_FINE_LOCATION");
                }
                if ((com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_IMAGES")
                        || com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_VIDEO")
                        || com.hjq.permissions.u.e(arrayList, "android.permission.READ_MEDIA_AUDIO"))
                        && !com.hjq.permissions.u.e(arrayList, "android.permission.READ_EXTERNAL_STORAGE")) {
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                }
            }
            // Companions that depend on the running SDK. Below 31, Bluetooth scanning also gets
            // fine location.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt < 31 && com.hjq.permissions.u.e(arrayList, "android.permission.BLUETOOTH_SCAN")
                    && !com.hjq.permissions.u.e(arrayList, "android.permission.ACCESS_FINE_LOCATION")) {
                arrayList.add("android.permission.ACCESS_FINE_LOCATION");
            }
            // Applies in strict and non-strict mode alike. It runs after the additions above, so a
            // read-storage entry added there for granular media also triggers this exception.
            if (com.hjq.permissions.u.e(arrayList, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                if (com.hjq.permissions.u.e(arrayList, "android.permission.READ_EXTERNAL_STORAGE")
                        || com.hjq.permissions.u.e(arrayList, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    throw new IllegalArgumentException("If you have applied for MANAGE_EXTERNAL_STORAGE permissions, do not apply for the READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE permissions");
                }
                if (!com.hjq.permissions.f.j()) {
                    arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
                    arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
            // Activity recognition also gets BODY_SENSORS when this platform test is false.
            if (!com.hjq.permissions.f.i() && com.hjq.permissions.u.e(arrayList, "android.permission.ACTIVITY_RECOGNITION")
                    && !com.hjq.permissions.u.e(arrayList, "android.permission.BODY_SENSORS")) {
                arrayList.add("android.permission.BODY_SENSORS");
            }
            // Below SDK 26, READ_PHONE_NUMBERS also brings READ_PHONE_STATE.
            if (sdkInt < 26 && com.hjq.permissions.u.e(arrayList, "android.permission.READ_PHONE_NUMBERS")
                    && !com.hjq.permissions.u.e(arrayList, "android.permission.READ_PHONE_STATE")) {
                arrayList.add("android.permission.READ_PHONE_STATE");
            }
            // When everything is already granted, the callback gets true synchronously and no
            // request is launched.
            if (com.hjq.permissions.g.b(hostActivity, arrayList)) {
                callback.onResult(true);
                return;
            }
            // Otherwise the resolved activity, the expanded list, the helper and the callback are
            // all passed on to start the request.
            com.hjq.permissions.t.a(activity, arrayList, downloadServiceHelper, callback);
        }
    }

    /**
     * Lazily builds the scheduled pool with no core threads and stores it in scheduledPool. Once
     * set, the same executor is returned every time.
     */
    public ScheduledExecutorService getScheduledPool() {
        if (((ScheduledPoolExecutor) this.scheduledPool) == null) {
            synchronized (AppDownloadController.class) {
                if (((ScheduledPoolExecutor) this.scheduledPool) == null) {
                    this.scheduledPool = new ScheduledPoolExecutor(0, new NamedThreadFactory(v.class.getName() + "-ScheduledThreadPool"));
                }
            }
        }
        return (ScheduledPoolExecutor) this.scheduledPool;
    }

    @Override
    public void onDialogClosed(DialogInterface dialogInterface) {
        // Sends the same event name as onDialogCancel but does not dismiss, because by this point
        // the dialog is already closed.
        AdEventReporter.sendDialogEvent("landing_download_dialog_cancel", (DownloadModel) this.context, (DialogEventInfo) this.cache, (DialogExtra) this.holder);
    }

    /**
     * Uses the fields set by init. One assembler per crash type is built on first use and cached.
     * Only JAVA, ANR and CUSTOM_JAVA get one. Any other type returns the body unchanged and caches
     * nothing, so the lookup is repeated on every call.
     */
    public CrashBody fillLogHeader(CrashType type, CrashBody body) {
        HashMap assemblers = (HashMap) this.cache;
        CrashAssembler logHeader = (CrashAssembler) assemblers.get(type);
        if (logHeader == null) {
            BatteryInfo batteryInfo = (BatteryInfo) this.scheduledPool;
            CommonParamsProvider paramsProvider = (CommonParamsProvider) this.holder;
            Context appContext = (Context) this.context;
            switch (type) {
                case JAVA:
                    // The last constructor argument becomes the header mode: 2 for JAVA, 0 for ANR
                    // and 1 for CUSTOM_JAVA.
                    logHeader = new CrashAssembler(CrashType.JAVA, appContext, paramsProvider, batteryInfo, 2);
                    break;
                case ANR:
                    logHeader = new CrashAssembler(CrashType.ANR, appContext, paramsProvider, batteryInfo, 0);
                    break;
                case CUSTOM_JAVA:
                    logHeader = new CrashAssembler(CrashType.CUSTOM_JAVA, appContext, paramsProvider, batteryInfo, 1);
                    break;
                default:
                    break;
            }
            if (logHeader != null) {
                assemblers.put(type, logHeader);
            }
        }
        if (logHeader != null) {
            switch (logHeader.headerMode) {
                // Mode 0 (ANR) adds the header with the device id and common params, plus the
                // process name, then makes the final call on the body, header and crash type.
                case 0: {
                    logHeader.assembleBase(body);
                    CrashHeader header = CrashHeader.create(logHeader.context);
                    header.putAppInfo(NpthHelper.dbHelper.getVersionInfo());
                    String deviceId = NpthHelper.getNpthInstance().getDeviceId();
                    JSONObject headerJson = header.json;
                    try {
                        headerJson.put("device_id", deviceId);
                    } catch (JSONException e) {
                        LogUtils.logException(e);
                    }
                    header.putCommonParams(logHeader.commonParams.getCommonParams());
                    body.put("header", header.json);
                    body.put("process_name", DebugLog.getProcessName());
                    l.f(body, header, logHeader.crashType);
                    break;
                }
                // Mode 1 (CUSTOM_JAVA) builds the same header, but adds no process name and skips
                // the final call that modes 0 and 2 make.
                case 1: {
                    logHeader.assembleBase(body);
                    CrashHeader header = CrashHeader.create(logHeader.context);
                    header.putAppInfo(NpthHelper.dbHelper.getVersionInfo());
                    String deviceId = NpthHelper.getNpthInstance().getDeviceId();
                    JSONObject headerJson = header.json;
                    try {
                        headerJson.put("device_id", deviceId);
                    } catch (JSONException e) {
                        LogUtils.logException(e);
                    }
                    header.putCommonParams(logHeader.commonParams.getCommonParams());
                    body.put("header", header.json);
                    break;
                }
                // Mode 2 (JAVA) and any unknown mode copy version fields into the body under new
                // keys. For example, app_version is stored as crash_version, and version_name is
                // stored as app_version.
                default: {
                    logHeader.assembleBase(body);
                    body.put("app_count", 1);
                    body.put("magic_tag", "ss_app_log");
                    Map appInfo = NpthHelper.dbHelper.getVersionInfo();
                    if (appInfo.containsKey("app_version")) {
                        body.put("crash_version", appInfo.get("app_version"));
                    }
                    if (appInfo.containsKey("version_name")) {
                        body.put("app_version", appInfo.get("version_name"));
                    }
                    if (appInfo.containsKey("version_code")) {
                        try {
                            // A version code of "1234" is stored as the integer 1234. A value such
                            // as "12a", or a null that fails on toString, is stored unchanged by
                            // the catch.
                            body.put("crash_version_code", Integer.parseInt(appInfo.get("version_code").toString()));
                        } catch (Exception e) {
                            body.put("crash_version_code", appInfo.get("version_code"));
                        }
                    }
                    if (appInfo.containsKey("update_version_code")) {
                        try {
                            body.put("crash_update_version_code", Integer.parseInt(appInfo.get("update_version_code").toString()));
                        } catch (Exception e2) {
                            body.put("crash_update_version_code", appInfo.get("update_version_code"));
                        }
                    }
                    // The header is built after the version fields, so its contents are added on
                    // top of them in the same body.
                    CrashHeader header = CrashHeader.create(logHeader.context);
                    header.putAppInfo(NpthHelper.dbHelper.getVersionInfo());
                    String deviceId = NpthHelper.getNpthInstance().getDeviceId();
                    JSONObject headerJson = header.json;
                    try {
                        headerJson.put("device_id", deviceId);
                    } catch (JSONException e3) {
                        LogUtils.logException(e3);
                    }
                    header.putCommonParams(logHeader.commonParams.getCommonParams());
                    body.put("header", header.json);
                    l.f(body, header, logHeader.crashType);
                    break;
                }
            }
        }
        // The same body object that was passed in is returned, now filled in place.
        return body;
    }
}
