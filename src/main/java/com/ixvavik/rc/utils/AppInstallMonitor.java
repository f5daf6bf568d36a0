/*
 * Implements several download, permission and analytics callback interfaces and is reached as a
 * lazily created singleton. listenInstallFinish hands tryListenInstallFinish to a shared thread
 * pool built on first use. That method chooses poll counts and intervals from global and per-model
 * settings and runs realListenInstallFinishEvent, a sleep-then-check loop on I(model). Download
 * events are resolved to their model and forwarded to b_2, and the monitor methods build message
 * and stack JSON or rethrow in debuggable builds. findApkLibrary looks for a native library entry
 * in the base and split APKs.
 */
package com.ixvavik.rc.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.belnoro.android.DistinctIdCallback;
import cn.belnoro.android.InitializeCallback;
import cn.belnoro.android.SendDryRunResultCallback;

// Left out (README): com.bumptech.glide.load.engine.E, load.n and load.resource.bitmap.o are no classes of the served Glide 4.16
/* import com.bumptech.glide.load.engine.E;
import com.bumptech.glide.load.n;
import com.bumptech.glide.load.resource.bitmap.o; */
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bytedance.sdk.component.executor.pool.PoolExecutor;
import com.ixvavik.rc.database.PermissionRequestState;
import com.ss.android.downloadlib.addownload.s;
import com.ss.android.downloadlib.l_2;
import com.ss.android.downloadlib.AppDownloadController;
import com.ss.android.downloadlib.v;
import com.ss.android.socialbase.appdownloader.f.b_2;
import com.ss.android.socialbase.downloader.am.qp;
import com.ss.android.socialbase.downloader.downloader.kc;
import com.ss.android.socialbase.downloader.downloader.l;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInstallMonitor implements SendDryRunResultCallback, DistinctIdCallback, /* Left out (README): o, n,
        com.bumptech.glide.manager.f, */ InitializeCallback, com.hjq.permissions.e, kc, com.ss.android.b.b.yo.a_2, qp {

    public static final int NO_ID = 0;
    public static AppInstallMonitor instance = null;

    /**
     * Creates the instance on first call under the class lock. The second check inside the lock
     * stops two racing first callers from building two instances.
     */
    public static AppInstallMonitor getInstance() {
        if (instance == null) {
            synchronized (AppInstallMonitor.class) {
                if (instance == null) {
                    instance = new AppInstallMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once. The polling sleeps for tens of seconds per step, so it runs on the shared
     * install-check pool, never on the caller's thread.
     */
    public void listenInstallFinish(final com.ss.android.iz.b.iz.b model) {
        if (!TextUtils.isEmpty("f")) {
            TextUtils.isEmpty("tryListenInstallFinish");
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                AppInstallMonitor.tryListenInstallFinish(AppInstallMonitor.this, model);
            }
        };
        AppDownloadController executorHolder = l_2.a;
        // Lazily create the install check thread pool
        if ((PoolExecutor) executorHolder.holder == null) {
            synchronized (AppDownloadController.class) {
                if ((PoolExecutor) executorHolder.holder == null) {
                    // Arguments read as 5 core threads, an Integer.MAX_VALUE maximum, a 30-second
                    // keep-alive and a SynchronousQueue. The thread factory names threads after
                    // v's class plus -InstallFinishCheckCPUThreadPool.
                    executorHolder.holder = new PoolExecutor(5, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(),
                            new com.ss.android.socialbase.downloader.thread.NamedThreadFactory(v.class.getName()
                                    .concat("-InstallFinishCheckCPUThreadPool")));
                }
            }
        }
        ((PoolExecutor) executorHolder.holder).execute(task);
    }

    /**
     * Chooses between a single-phase and a two-phase poll. The per-model detect count (default 15)
     * and interval (default 20000 ms) read here feed only the optional second phase. The plain
     * path passes fixed values.
     */
    public static void tryListenInstallFinish(AppInstallMonitor appInstallMonitor, com.ss.android.iz.b.iz.b model) {
        new JSONObject();
        int detectCount = com.ss.android.downloadlib.l.b.l(model).b("ttdownloader_app_install_detect_count", 15);
        int detectInterval = com.ss.android.downloadlib.l.b.l(model).b("ttdownloader_app_install_detect_interval_ms", 20000);

        // The polling option is on when either the global or the per-model
        // market_install_finish_opt_polling_thread equals 1. Both default to 0.
        boolean usePollingThread = s.d().optInt("market_install_finish_opt_polling_thread", 0) == 1
                || com.ss.android.downloadlib.l.b.l(model).b("market_install_finish_opt_polling_thread", 0) == 1;

        // With the option off, or when Q(model) is false, one phase of 15 checks runs 20 s apart.
        // The first check also waits 20 s, so the phase spans 15 sleeps, 300 s in all.
        if (!usePollingThread || !com.ss.android.downloadlib.l.b.Q(model)) {
            if (!TextUtils.isEmpty("f")) {
                TextUtils.isEmpty("tryListenInstallFinishEvent");
            }
            realListenInstallFinishEvent(15, 20000, model);
            return;
        }

        if (!TextUtils.isEmpty("f")) {
            TextUtils.isEmpty("tryListenInstallFinishEvent");
        }

        // Keep time in seconds. When model.Q is 4 it comes from the global
        // market_install_finish_check_time (default 600); otherwise it comes from the per-model
        // app_install_keep_receiver_time_s (default 60).
        int keepSeconds = model.Q == 4 ? s.d().optInt("market_install_finish_check_time", 600) : com.ss.android.downloadlib.l.b.l(model).b("app_install_keep_receiver_time_s", 60);
        // Number of polls while the install receiver is active
        int pollCount = keepSeconds * 1000 / 20000 + 1;
        "一级轮询次数，即广播生效期内的轮询次数为:".concat(String.valueOf(pollCount));
        if (!TextUtils.isEmpty("f")) {
            TextUtils.isEmpty("realListenInstallFinishEventOpt");
        }
        // The first phase runs keepSeconds * 1000 / 20000 + 1 checks at 20 s intervals. A 600 s
        // keep time gives 31 checks (620 s), and 60 s gives 3 + 1 = 4 checks (80 s). The method
        // returns as soon as the install is seen.
        if (realListenInstallFinishEvent(pollCount, 20000, model)) {
            return;
        }
        // The keep time is widened to long before the comparison. A second phase with the
        // per-model count and interval runs only when the keep time is below
        // ttdownloader_app_install_detect_sum_timestamp (default 600000 ms). For example, 60 s
        // qualifies and 600 s does not, and then polling simply ends.
        if (keepSeconds * 1000L < com.ss.android.downloadlib.l.b.l(model)
                .b("ttdownloader_app_install_detect_sum_timestamp", 600000L)) {
            if (!TextUtils.isEmpty("f")) {
                TextUtils.isEmpty("tryListenInstallFinishEventOpt");
            }

            if (realListenInstallFinishEvent(detectCount, detectInterval, model) || TextUtils.isEmpty("f")) {
                return;
            }
            TextUtils.isEmpty("tryListenInstallFinishEventOpt");
            return;
        }
        if (TextUtils.isEmpty("f")) {
            return;
        }
        TextUtils.isEmpty("tryListenInstallFinishEventOpt");
    }

    /**
     * Blocks the calling thread. It sleeps one interval before the first check, then checks up to
     * detectCount times with one interval between checks. Count 4 at 20000 ms checks at 20, 40, 60
     * and 80 s. A count of zero or less still sleeps once and then returns false.
     */
    public static boolean realListenInstallFinishEvent(int detectCount, int detectInterval, com.ss.android.iz.b.iz.b model) {
        if (!TextUtils.isEmpty("f")) {
            TextUtils.isEmpty("realListenInstallFinishEvent");
        }
        long interval = detectInterval;
        SystemClock.sleep(interval);
        while (detectCount > 0) {
            // On the first positive check, model.e is passed to e.b().l and true is returned. The
            // remaining checks are skipped.
            if (com.ss.android.downloadlib.l.b.I(model)) {
                com.ss.android.downloadlib.e.b().l(model.e);
                "检测到安装成功，当前剩余的轮询次数为".concat(String.valueOf(detectCount));
                if (!TextUtils.isEmpty("f")) {
                    TextUtils.isEmpty("realListenInstallFinishEvent");
                }
                return true;
            }
            // The count drops before the next sleep, so the loop ends right after its last check
            // and does not sleep again.
            if (--detectCount == 0) {
                break;
            }
            SystemClock.sleep(interval);
        }
        return false;
    }

    // Left out (README): the Glide roles (a, b(FragmentActivity), e, g, i) name com.bumptech.glide.load.engine.bitmap_recycle.b,
    // load.engine.E, load.k, util.c and GifDrawable's field a, which the served Glide 4.16 does not have
    /* @Override
    public void a(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.b bitmapPool) {
    }

    @Override
    public void b(FragmentActivity fragmentActivity) {
    }

    @Override
    public void e() {
    }

    @Override
    public boolean g(Object data, File file, com.bumptech.glide.load.k options) {
        // data must be an E wrapping a GifDrawable. The raw GIF bytes are written through a
        // read-only view, so the source buffer position is left unchanged.
        GifDrawable drawable = (GifDrawable) ((E) data).get();
        try {
            com.bumptech.glide.util.c.d(drawable.a.a.a.d.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // 5 is Log.WARN, so the warning is logged only when that level is enabled for the tag.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public int i(com.bumptech.glide.load.k options) {
        // Reports a fixed encode strategy for every option set.
        return 1;
    } */

    @Override
    public void iz(int downloadId, String event, JSONObject params) {
        // Resolves the download id to its info and then to a model, and forwards the event and
        // params to b_2.x. If either lookup gives null, the event is dropped silently.
        Context applicationContext = s.getContext();
        com.ss.android.socialbase.downloader.l.qp downloadInfo = l.iz(applicationContext).am(downloadId);
        if (downloadInfo != null) {
            com.ss.android.iz.b.iz.b model = com.ss.android.downloadlib.addownload.iz.c.a.b(downloadInfo);
            if (model != null) {
                b_2.x(event, params, model);
            }
        }
    }

    /**
     * onComplete, onFailed and onSuccess with these signatures answer the dry-run result callback.
     * Completion is ignored, and the other two only log.
     */
    @Override
    public void onComplete(String msg) {
    }

    @Override
    public void onFailed(String msg) {
        Log.d("GravityEngineSDK", "send dry run result failed");
    }

    @Override
    public void onSuccess() {
        Log.d("GravityEngineSDK", "dry run postback result send success");
    }

    /**
     * Does nothing unless enable_monitor is 1, which is also the default when the key is absent.
     * With throwInDebug set in a debuggable app, it throws a RuntimeException carrying the
     * message, wrapped in nr.a_2. Otherwise it puts the message and the current stack into a JSON
     * object, and it sets s.l to a new instance when s.l is empty.
     */
    public static void monitorError(boolean throwInDebug, String message) {
        if (s.d().optInt("enable_monitor", 1) == 1) {
            if (throwInDebug) {
                RuntimeException exception = new RuntimeException(message);
                Context applicationContext = s.getContext();
                boolean isDebug = false;
                try {
                    // Bit value 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE. Any failure while
                    // reading it counts as not debuggable.
                    if ((applicationContext.getApplicationInfo().flags & 2) != 0) {
                        isDebug = true;
                    }
                } catch (Exception ignore) {
                }
                if (isDebug) {
                    throw new com.ss.android.downloadlib.nr.a_2(exception);
                }
            }
            JSONObject jsonObject = new JSONObject();
            com.ss.android.downloadlib.l.b.t(jsonObject, "msg", message);
            // No real exception exists here, so a new Throwable records the caller's stack at this
            // point.
            Throwable stackHolder = new Throwable();
            String stack = null;
            try {
                stack = Log.getStackTraceString(stackHolder);
            } catch (Exception ignore) {
            }
            com.ss.android.downloadlib.l.b.t(jsonObject, "stack", stack);
            if (s.l == null) {
                s.l = new AppInstallMonitor();
            }
        }
    }

    /**
     * Works like monitorError but for a caught throwable. That throwable is what gets wrapped and
     * thrown in a debuggable build, and the JSON records the throwable's own stack.
     */
    public static void monitorThrowable(boolean throwInDebug, Throwable throwable, String message) {
        if (s.d().optInt("enable_monitor", 1) == 1) {
            if (throwInDebug) {
                Context applicationContext = s.getContext();
                boolean isDebug = false;
                try {
                    if ((applicationContext.getApplicationInfo().flags & 2) != 0) {
                        isDebug = true;
                    }
                } catch (Exception ignore) {
                }
                if (isDebug) {
                    throw new com.ss.android.downloadlib.nr.a_2(throwable);
                }
            }

            JSONObject jsonObject = new JSONObject();
            // An empty or null message falls back to the throwable's own message.
            com.ss.android.downloadlib.l.b.t(jsonObject, "msg", TextUtils.isEmpty(message) ? throwable.getMessage() : message);
            com.ss.android.downloadlib.l.b.t(jsonObject, "stack", Log.getStackTraceString(throwable));
            if (s.l == null) {
                s.l = new AppInstallMonitor();
            }
        }
    }

    /**
     * Unlike the two methods above it has no flag, so it throws in every debuggable build whenever
     * monitoring is enabled.
     */
    public static void monitorMessage(String msg) {
        if (s.d().optInt("enable_monitor", 1) == 1) {
            RuntimeException exception = new RuntimeException(msg);
            Context applicationContext = s.getContext();
            boolean isDebug = false;
            try {
                if ((applicationContext.getApplicationInfo().flags & 2) != 0) {
                    isDebug = true;
                }
            } catch (Exception ignore) {
            }
            if (isDebug) {
                throw new com.ss.android.downloadlib.nr.a_2(exception);
            }

            JSONObject jsonObject = new JSONObject();
            com.ss.android.downloadlib.l.b.t(jsonObject, "msg", msg);
            Throwable stackHolder = new Throwable();
            String stack = null;
            try {
                stack = Log.getStackTraceString(stackHolder);
            } catch (Exception ignore) {
            }
            com.ss.android.downloadlib.l.b.t(jsonObject, "stack", stack);
            if (s.l == null) {
                s.l = new AppInstallMonitor();
            }
        }
    }

    /**
     * The two-argument onSuccess and onFailed answer initialize and only log the outcome,
     * including the failure status.
     */
    @Override
    public void onSuccess(JSONObject geParamsJSON, JSONObject geParamsArgs) {
        Log.d("GravityEngineHelper", "initialize success");
    }

    @Override
    public void onFailed(String status, JSONObject geParamsArgs) {
        Log.d("GravityEngineHelper", "initialize failed " + status);
    }

    /**
     * Resolves the download and model like iz does, then sends the event through b_2.v. Unmatched
     * ids or models drop the event.
     */
    @Override
    public void b(int downloadId, String event, JSONObject params) {
        Context applicationContext = s.getContext();
        com.ss.android.socialbase.downloader.l.qp downloadInfo = l.iz(applicationContext).am(downloadId);
        if (downloadInfo != null) {
            com.ss.android.iz.b.iz.b model = com.ss.android.downloadlib.addownload.iz.c.a.b(downloadInfo);
            if (model != null) {
                // For install_view_result, the params are replaced by a fresh object. That object
                // is filled through l.h from params, then e.e from the download info, and then
                // given model_id. Other events keep their params unchanged.
                if ("install_view_result".equals(event)) {
                    JSONObject extraParams = new JSONObject();
                    okhttp3.internal.platform.l.h(params, extraParams);
                    com.ss.android.downloadlib.e.e(downloadInfo, extraParams);
                    com.ss.android.downloadlib.l.b.t(extraParams, "model_id", model.a);
                    params = extraParams;
                }
                b_2.v(null, event, params, model);
            }
        }
    }

    /**
     * Reports pause_reserve_wifi with the given source and status. If putting a value fails, the
     * error goes to v.b and the event is still sent with whatever was already added.
     */
    @Override
    public void b(com.ss.android.socialbase.downloader.l.qp downloadInfo, int status, int source) {
        com.ss.android.iz.b.iz.b model = com.ss.android.downloadlib.addownload.iz.c.a.b(downloadInfo);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("reserve_wifi_source", source);
            jsonObject.putOpt("reserve_wifi_status", status);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.v.b(e);
        }
        b_2.x("pause_reserve_wifi", jsonObject, model);
    }

    @Override
    public void b(Throwable throwable, String message) {
        monitorThrowable(true, throwable, message);
    }

    /**
     * Searches the base APK first and then each split for lib/<abi>/<libraryName>, trying the ABIs
     * in the given order. A hit returns an a_2 built with (21, false), with the still-open ZipFile
     * in b_4 and the entry in c_3, and closing that file is left to the caller. If no APK matches,
     * the result is null.
     */
    public static com.bytedance.b.iz.iz.a_2 findApkLibrary(Context context, String[] abis, String libraryName, PermissionRequestState permissionRequestState) {
        int next;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] apkPaths = applicationInfo.splitSourceDirs;
        // With no splits, only sourceDir is searched. Otherwise sourceDir is placed at index 0, so
        // a base APK match wins over any split.
        if (apkPaths == null || apkPaths.length == 0) {
            apkPaths = new String[]{applicationInfo.sourceDir};
        } else {
            String[] allPaths = new String[(apkPaths.length + 1)];
            allPaths[0] = applicationInfo.sourceDir;
            System.arraycopy(apkPaths, 0, allPaths, 1, apkPaths.length);
            apkPaths = allPaths;
        }

        ZipFile zipFile = null;
        for (int i = 0; i < apkPaths.length; i++) {
            String apkPath = apkPaths[i];
            // Try to open the APK up to 5 times
            int attempt = 0;
            while (true) {
                next = attempt + 1;
                // Each APK gets up to 5 open attempts in read mode with no pause between them. An
                // IOException is ignored and the next attempt follows immediately.
                if (attempt >= 5) {
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException ignore) {
                }
                attempt = next;
            }
            if (zipFile != null) {
                int round = 0;
                while (true) {
                    next = round + 1;
                    if (round >= 5) {
                        break;
                    }
                    for (String abi : abis) {
                        String entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libraryName;
                        PermissionRequestState.logFormat("Looking for %s in APK %s...", new Object[]{entryPath, apkPath});
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        if (entry != null) {
                            com.bytedance.b.iz.iz.a_2 result = new com.bytedance.b.iz.iz.a_2(21, false);
                            result.b_4 = zipFile;
                            result.c_3 = entry;
                            return result;
                        }
                    }
                    round = next;
                }
                // An APK without the library is closed before the next one is opened. Close errors
                // are ignored.
                try {
                    zipFile.close();
                } catch (IOException ignore) {
                }
            }
        }
        return null;
    }

    /**
     * A null argument is allowed and ignored. Only IOException from close is swallowed; other
     * exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }
}
