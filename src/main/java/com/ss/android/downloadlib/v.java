package com.ss.android.downloadlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixvavik.rc.manager.AnalyticsManager;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.ss.android.downloadlib.addownload.iz.b;
import com.ss.android.downloadlib.addownload.s;
import com.ss.android.socialbase.downloader.downloader.l;
import com.ss.android.socialbase.downloader.downloader.qp;
import com.ss.android.socialbase.downloader.impls.au;
import com.ss.android.socialbase.downloader.iz.nr;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Process-wide entry point; the constructor wires the downloader and app-downloader singletons
 * before any request runs.
 */
public final class v {
    public static volatile v f;
    public i d;
    public final b_2 b_4 = b_2.b();
    public final g a = new g();
    public long e_3 = System.currentTimeMillis();
    public final e c_3;

    public v(Context context) {
        JSONObject jSONObject = s.a;
        // Both the context and its application context must be present, because only the
        // application context is stored for later use.
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException("Context is null");
        }
        // Set first: every later s.getContext() call in this constructor reads this value.
        s.b = context.getApplicationContext();
        l.iz(s.getContext());
        com.ss.android.downloadlib.addownload.iz.d manager = com.ss.android.downloadlib.addownload.iz.c.a;
        b initTask = new b(manager, 0);
        l_2.a.runOnCpuPool(initTask, true);
        com.ss.android.socialbase.appdownloader.o appDownloader = com.ss.android.socialbase.appdownloader.o.g();
        Context context2 = s.getContext();
        AnalyticsManager analyticsManager = new AnalyticsManager(21);
        com.ss.android.downloadlib.addownload.r downloadProgressView = new com.ss.android.downloadlib.addownload.r(13, false);
        downloadProgressView.b_4 = context.getApplicationContext();
        o handlerHolder = new o();
        // The handler is bound to the main looper, so work posted through this holder runs on the
        // UI thread.
        handlerHolder.a = new Handler(Looper.getMainLooper());
        appDownloader.e_3 = analyticsManager;
        appDownloader.f_3 = downloadProgressView;
        appDownloader.g = handlerHolder;
        // The static flag o.p makes this block run at most once per process, even if more v
        // instances are built.
        if (!(context2 == null || com.ss.android.socialbase.appdownloader.o.p)) {
            nr.b("application/vnd.android.package-archive");
            qp.b(context2);
            qp.b(new com.bytedance.b.iz.iz.a_2(18, false));
            appDownloader.f();
            au.b(new com.ss.android.socialbase.appdownloader.n());
            // Set only after every registration above has finished, so an exception part way
            // through leaves the block to run again.
            com.ss.android.socialbase.appdownloader.o.p = true;
        }
        com.ss.android.downloadlib.qp.e downloadEventLogger = new com.ss.android.downloadlib.qp.e();
        com.ss.android.socialbase.appdownloader.o.g().h = downloadEventLogger;
        l.iz(context).b(downloadEventLogger);
        com.ss.android.socialbase.appdownloader.o appDownloader2 = com.ss.android.socialbase.appdownloader.o.g();
        AppInstallMonitor appInstallMonitor = new AppInstallMonitor();
        l.iz(qp.nt()).b(appInstallMonitor);
        qp.b((com.ss.android.socialbase.downloader.am.qp) new AppInstallMonitor());
        com.ss.android.socialbase.appdownloader.o appDownloader3 = com.ss.android.socialbase.appdownloader.o.g();
        // Double-checked lazy init of the f.b singleton. The list is filled before the static
        // field is assigned, so the field is never set with an empty list.
        if (com.ss.android.downloadlib.install.HandlerChain.instance == null) {
            synchronized (com.ss.android.downloadlib.install.HandlerChain.class) {
                if (com.ss.android.downloadlib.install.HandlerChain.instance == null) {
                    com.ss.android.downloadlib.install.HandlerChain instance = new com.ss.android.downloadlib.install.HandlerChain();
                    ArrayList arrayList = new ArrayList();
                    instance.handlers = arrayList;
                    arrayList.add(new com.ss.android.downloadlib.install.InstallOptimiseHandler(1));
                    arrayList.add(new com.ss.android.downloadlib.install.InstallOptimiseHandler(0));
                    com.ss.android.downloadlib.install.HandlerChain.instance = instance;
                }
            }
        }
        appDownloader3.j = com.ss.android.downloadlib.install.HandlerChain.instance;
        c_3 = e.b();
    }

    /**
     * Never builds the instance here; it only queues a task and returns f, which may still be null
     * on the first call.
     */
    public static v a(Context context) {
        if (f == null) {
            synchronized (v.class) {
                if (f == null) {
                    com.ss.android.downloadlib.nr.c.b(new cn.belnoro.android.oaid.b(context, 2));
                }
            }
        }
        return f;
    }

    /**
     * Caches the shared i instance on first use. Building it calls a(), so it can hold a null b if
     * f is not set yet.
     */
    public final i d() {
        if (this.d == null) {
            if (i.c_3 == null) {
                synchronized (i.class) {
                    if (i.c_3 == null) {
                        i config = new i(0, false);
                        config.b = a(s.getContext());
                        i.c_3 = config;
                    }
                }
            }
            this.d = i.c_3;
        }
        return this.d;
    }

    /**
     * Returns null for a null or empty key without touching the app downloader.
     */
    public static com.ss.android.socialbase.downloader.l.qp c(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        com.ss.android.socialbase.appdownloader.o.g();
        return com.ss.android.socialbase.appdownloader.o.b(s.getContext(), str);
    }

    public static com.ss.android.socialbase.downloader.l.qp b(String str) {
        // TextUtils.isEmpty(null) is always true, so this always delegates to c(str).
        return TextUtils.isEmpty(null) ? c(str) : l.iz(s.getContext()).iz(str, null);
    }
}
