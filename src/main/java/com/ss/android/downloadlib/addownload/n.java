/*
 * Starts a download for a q task when the o callback b_6 fires. Mode 0 only hands the autoStart
 * flag to task.n. Any other mode, unless the task's AtomicBoolean flag is already true, notifies
 * listeners, builds a download task from the ad model and settings (headers, extra JSON, save
 * path, retry options, MIME type), submits it, logs the event, and may show a plan_c dialog or a
 * start toast. The returned id picks the next step: nonzero updates the dispatcher, zero posts a
 * failure message and logs download_failed. Last, task.i() may run when the task has no started
 * info.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.v;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.ss.android.socialbase.downloader.cd.b;
import com.ss.android.socialbase.downloader.l.nr;
import com.ss.android.socialbase.downloader.l.qp;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class n implements com.ss.android.b.b.iz.i, o {

    /**
     * Chooses the branch in b_6: 0 forwards to task.n, any other value runs the full start path.
     */
    public final int a;
    public final q c_3;
    /**
     * In mode 0 it goes to task.n; in the other mode it allows a new h handler on the dispatcher
     * once a nonzero id comes back.
     */
    public final boolean b_4;

    public n(final q task, final boolean autoStart, int mode) {
        this.a = mode;
        this.c_3 = task;
        this.b_4 = autoStart;
    }

    @Override
    public void b_5(String extra) {
        JSONObject globalSettings = s.a;
    }

    @Override
    public final void b_6() {
        switch (a) {
            case 0:
                final boolean autoStart = this.b_4;
                final q task = this.c_3;
                JSONObject globalSettings = s.a;
                task.n(autoStart);
                return;
            default:
                final q task2 = this.c_3;
                final boolean autoStart2 = this.b_4;
                // When the AtomicBoolean held in task2.c_3.d_3 is already true, nothing in this
                // branch runs, so repeated calls after it is set do no work.
                if (!((AtomicBoolean) task2.c_3.d_3).get()) {
                    for (com.ss.android.b.b.qp.f listener : (ArrayList<com.ss.android.b.b.qp.f>) c.a(task2.e_3)) {
                        listener.onDownloadStart(task2.n_3, task2.g());
                    }
                    final Context context = s.getContext();
                    final c dispatcher = task2.b_4;
                    int downloadId;
                    // Without a context no task is built and downloadId stays 0, which leads into
                    // the failure report further down.
                    if (context == null) {
                        downloadId = 0;
                    } else {
                        Map<String, String> map = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).p;
                        ArrayList<nr> headers = new ArrayList<>();
                        // The clickid header is added only when enable_send_click_id_in_apk is 1
                        // (its default) and the log extra is non-empty. The log extra is parsed as
                        // JSON; invalid JSON is logged and adds no header, while a missing clickid
                        // key still adds a header whose value is the empty string from optString.
                        if (s.d().optInt("enable_send_click_id_in_apk", 1) == 1) {
                            if (!TextUtils.isEmpty(((com.ss.android.iz.b.b.d) dispatcher.b_4.b).e)) {
                                String logExtra = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).e;
                                nr clickIdHeader = null;
                                try {
                                    if (!TextUtils.isEmpty(logExtra)) {
                                        String clickId = new JSONObject(logExtra).optString("clickid");
                                        clickIdHeader = new nr("clickid", clickId);
                                    }
                                } catch (JSONException ex) {
                                    s.a().b(ex, "parseLogExtra Error");
                                }
                                if (clickIdHeader != null) {
                                    headers.add(clickIdHeader);
                                }
                            }
                        }
                        // Model header pairs come after the clickid header in the list; null
                        // entries are skipped and keys and values are passed as they are.
                        if (map != null) {
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                if (entry != null) {
                                    headers.add(new nr(entry.getKey(), entry.getValue()));
                                }
                            }
                        }
                        // The extra JSON carries the model's a as a string, the jump url only when
                        // non-empty, the toast flag and the business type d as a string; a
                        // JSONException leaves whatever keys were already put.
                        String extraValue = String.valueOf(((com.ss.android.iz.b.b.d) dispatcher.b_4.b).a);
                        com.ss.android.iz.b.b.d adModel = (com.ss.android.iz.b.b.d) dispatcher.b_4.b;
                        String notificationJumpUrl = adModel.m;
                        boolean showToast = adModel.q;
                        String businessType = String.valueOf(adModel.d);
                        JSONObject extraJson = new JSONObject();
                        try {
                            extraJson.put("extra", extraValue);
                            if (!TextUtils.isEmpty(notificationJumpUrl)) {
                                extraJson.put("notification_jump_url", notificationJumpUrl);
                            }
                            extraJson.put("show_toast", showToast);
                            extraJson.put("business_type", businessType);
                        } catch (JSONException ex) {
                            v.b(ex);
                        }
                        String extraString = extraJson.toString();
                        final com.ss.android.b.b.qp.e settingsModel = dispatcher.b_4.b;
                        JSONObject settingsJson;
                        if (settingsModel == null) {
                            settingsJson = null;
                        } else {
                            com.ss.android.iz.b.b.d model = (com.ss.android.iz.b.b.d) settingsModel;
                            // With model.c set, the model's u JSON is passed with s.d() through
                            // l.e; otherwise u is used as is, and a null model gives null settings
                            // JSON.
                            settingsJson = model.c ? okhttp3.internal.platform.l.e(s.d(), model.u) : model.u;
                        }
                        final b settings = b.b(settingsJson);
                        final com.ss.android.b.b.qp.e taskSettingsModel = dispatcher.b_4.b;
                        JSONObject taskSettingsJson;
                        if (taskSettingsModel == null) {
                            taskSettingsJson = null;
                        } else {
                            com.ss.android.iz.b.b.d model = (com.ss.android.iz.b.b.d) taskSettingsModel;
                            taskSettingsJson = model.c ? okhttp3.internal.platform.l.e(s.d(), model.u) : model.u;
                        }
                        JSONObject downloadSettingsJson;
                        // When d.jc() is true the task settings pass through unchanged, so any
                        // ah_plans they hold reach downloadTask.J and drive the plan loop after
                        // submission.
                        if (!dispatcher.b_4.d.jc()) {
                            // copy the settings without the install plans
                            downloadSettingsJson = new JSONObject();
                            okhttp3.internal.platform.l.h(taskSettingsJson, downloadSettingsJson);
                            com.ss.android.downloadlib.l.b.t(downloadSettingsJson, "ah_plans", new JSONArray());
                        } else {
                            downloadSettingsJson = taskSettingsJson;
                        }
                        final com.ss.android.b.b.qp.e modeModel = dispatcher.b_4.b;
                        int downloadMode = ((com.ss.android.iz.b.b.d) modeModel).F;
                        // Mode 4 is forced when model.c is set or business type d is 2; otherwise
                        // model.F is kept. Example: F=1, c=false, d=2 gives 4, while F=1, c=false,
                        // d=3 keeps 1.
                        if (((com.ss.android.iz.b.b.d) modeModel).c || (modeModel != null && ((com.ss.android.iz.b.b.d) modeModel).d == 2)) {
                            downloadMode = 4;
                        }
                        String savePath;
                        // The labelled block picks savePath in order: the model's v when set; else
                        // the path of an earlier download for url k while it is still usable; else
                        // a default path adjusted by external_storage_permission_path_type. Each
                        // break resolvePath keeps that earlier path.
                        resolvePath:
                        {
                            if (!TextUtils.isEmpty(((com.ss.android.iz.b.b.d) dispatcher.b_4.b).v)) {
                                savePath = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).v;
                            } else {
                                qp existingInfo = com.ss.android.socialbase.appdownloader.o.g().b(s.getContext(), ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).k);
                                // Storage access counts as granted by WRITE_EXTERNAL_STORAGE when
                                // b.v() is false, and otherwise by any one of READ_MEDIA_IMAGES,
                                // READ_MEDIA_AUDIO or READ_MEDIA_VIDEO.
                                boolean hasStoragePermission = (!com.ss.android.downloadlib.l.b.v() ? com.ss.android.downloadlib.l.f.a("android.permission.WRITE_EXTERNAL_STORAGE") : (!com.ss.android.downloadlib.l.f.a("android.permission.READ_MEDIA_IMAGES") && !com.ss.android.downloadlib.l.f.a("android.permission.READ_MEDIA_AUDIO") && !com.ss.android.downloadlib.l.f.a("android.permission.READ_MEDIA_VIDEO")) ? false : true);
                                String fallbackDir = c.f();
                                if (existingInfo != null && !TextUtils.isEmpty(existingInfo.g())) {
                                    savePath = existingInfo.g();
                                    // keep an earlier path that is still writable, otherwise drop that download
                                    if (hasStoragePermission || savePath.startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                                        break resolvePath;
                                    }
                                    // Without access, a path under the non-empty fallback
                                    // directory from c.f() is still kept; an exception during this
                                    // check is logged and falls through to the removal by the
                                    // info's l() id.
                                    try {
                                        if (!TextUtils.isEmpty(fallbackDir) && savePath.startsWith(fallbackDir)) {
                                            break resolvePath;
                                        }
                                    } catch (Exception ex) {
                                        v.b(ex);
                                    }
                                    com.ss.android.socialbase.downloader.downloader.l.iz(com.ss.android.socialbase.downloader.downloader.qp.nt()).iz(existingInfo.l());
                                }
                                JSONObject permissionJson = new JSONObject();
                                try {
                                    // Logs 1 under label_external_permission when storage access
                                    // was found and 2 when it was not.
                                    permissionJson.putOpt("ttdownloader_code", hasStoragePermission ? 1 : 2);
                                } catch (JSONException ex) {
                                    v.b(ex);
                                }
                                com.ss.android.socialbase.appdownloader.f.b_2.x("label_external_permission", permissionJson, dispatcher.b_4);
                                // savePath starts null and stays null if f.nr() throws, before the
                                // path type can change it.
                                savePath = null;
                                try {
                                    savePath = com.ss.android.socialbase.downloader.jc.f.nr();
                                } catch (Exception ignored) {
                                }
                                // Type 0 keeps the default path. Type 4, or 2 without access, uses
                                // the app's files directory, created if needed and used only if it
                                // then exists. Type 3, or 1 without access, uses the fallback
                                // directory when non-empty. Example: type 2 with access keeps the
                                // default.
                                int pathType = settings.b("external_storage_permission_path_type", 0);
                                if (pathType != 0) {
                                    if (pathType == 4 || (!hasStoragePermission && pathType == 2)) {
                                        File filesDir = s.getContext().getFilesDir();
                                        if (!filesDir.exists()) {
                                            filesDir.mkdirs();
                                        }
                                        if (filesDir.exists()) {
                                            savePath = filesDir.getAbsolutePath();
                                        }
                                    } else if ((pathType == 3 || (!hasStoragePermission && pathType == 1)) && !TextUtils.isEmpty(fallbackDir)) {
                                        savePath = fallbackDir;
                                    }
                                }
                            }
                        }
                        // The id that url k and savePath map to finds any existing info; for
                        // business type 3 that info gets k(true) before the new task is built.
                        int expectedId = com.ss.android.socialbase.downloader.downloader.qp.b(((com.ss.android.iz.b.b.d) dispatcher.b_4.b).k, savePath);
                        qp expectedInfo = com.ss.android.socialbase.downloader.downloader.l.iz(s.getContext()).am(expectedId);
                        if (expectedInfo != null && 3 == ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).d) {
                            expectedInfo.k(true);
                        }
                        final com.ss.android.socialbase.appdownloader.d downloadTask = new com.ss.android.socialbase.appdownloader.d(context, ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).k);
                        downloadTask.c = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).l;
                        downloadTask.d = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).n;
                        downloadTask.l_3 = extraString;
                        downloadTask.g = headers;
                        downloadTask.h = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).r;
                        downloadTask.j = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).t;
                        downloadTask.e = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).w;
                        downloadTask.f = savePath;
                        downloadTask.K = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).g;
                        downloadTask.r = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).D;
                        downloadTask.S = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).H;
                        downloadTask.s = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).E;
                        downloadTask.k = task2.i;
                        // The task runs in an independent process when the model's x flag is set
                        // or need_independent_process is 1.
                        downloadTask.B = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).x || settings.b("need_independent_process", 0) == 1;
                        downloadTask.G = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).C;
                        downloadTask.i = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).B;
                        downloadTask.q = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).f;
                        downloadTask.D = 1000;
                        downloadTask.E = 100;
                        downloadTask.J = downloadSettingsJson;
                        downloadTask.y = true;
                        downloadTask.z = true;
                        // Retry counts default to 5 and 0; head connection, https-to-http retry,
                        // retry delay and runnable reuse stay off unless their setting is 1, while
                        // chunk downgrade stays on unless set to another value.
                        downloadTask.u = settings.b("retry_count", 5);
                        downloadTask.v = settings.b("backup_url_retry_count", 0);
                        downloadTask.z = true;
                        downloadTask.F = settings.b("need_head_connection", 0) == 1;
                        downloadTask.n = settings.b("need_https_to_http_retry", 0) == 1;
                        downloadTask.I = settings.b("need_chunk_downgrade_retry", 1) == 1;
                        downloadTask.w = settings.b("need_retry_delay", 0) == 1;
                        downloadTask.x = settings.qp("retry_delay_time_array");
                        downloadTask.A = settings.b("need_reuse_runnable", 0) == 1;
                        downloadTask.M = downloadMode;
                        downloadTask.P = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).s;
                        downloadTask.O = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).I;
                        // An empty o falls back to the APK MIME type.
                        if (!TextUtils.isEmpty(((com.ss.android.iz.b.b.d) dispatcher.b_4.b).o)) {
                            downloadTask.m = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).o;
                        } else {
                            downloadTask.m = "application/vnd.android.package-archive";
                        }
                        // notification_opt_2 set to 1 overrides the h and i values copied from the
                        // model above, so it must stay after those assignments.
                        if (settings.b("notification_opt_2", 0) == 1) {
                            downloadTask.h = false;
                            downloadTask.i = true;
                        }
                        final com.bykv.a_2 diskHandler;
                        // The disk handler is kept in a local so its a field can receive the
                        // download id after submission; without the setting no handler is
                        // attached.
                        if (settings.b("clear_space_use_disk_handler", 0) == 1) {
                            diskHandler = new com.bykv.a_2();
                            downloadTask.H = diskHandler;
                        } else {
                            diskHandler = null;
                        }
                        final com.ss.android.b.b.qp.e packageModel = dispatcher.b_4.b;
                        // Q is copied only for a d model whose K is non-empty.
                        if (packageModel instanceof com.ss.android.iz.b.b.d && !TextUtils.isEmpty(((com.ss.android.iz.b.b.d) packageModel).K)) {
                            downloadTask.Q = ((com.ss.android.iz.b.b.d) dispatcher.b_4.b).K;
                        }
                        final com.ss.android.downloadlib.addownload.iz.h eventModel = dispatcher.b_4;
                        // canViewInMine needs a model with package f and url k and d.yo() true; it
                        // only chooses the wording of the default start toast.
                        boolean canViewInMine = eventModel.b != null && !TextUtils.isEmpty(((com.ss.android.iz.b.b.d) eventModel.b).f) && !TextUtils.isEmpty(((com.ss.android.iz.b.b.d) dispatcher.b_4.b).k) && dispatcher.b_4.d.yo();
                        String url = downloadTask.b;
                        // An empty url or a task without a context skips submission and leaves
                        // downloadId 0.
                        if (!TextUtils.isEmpty(url) && downloadTask.getContext() != null) {
                            int redirectResult;
                            try {
                                // A throw from c.f is logged and stored as result 4. Result 0 adds
                                // a d(0) handler, and a task whose P is false also gets d(1), both
                                // before submission.
                                redirectResult = com.bumptech.glide.c.f(downloadTask, url);
                            } catch (Throwable ex) {
                                s.a().b(ex, "redirectSavePathIfPossible");
                                redirectResult = 4;
                            }
                            downloadTask.N = redirectResult;
                            if (redirectResult == 0) {
                                downloadTask.a(new com.ss.android.downloadlib.qp.d(0));
                            }
                            if (!downloadTask.P) {
                                downloadTask.a(new com.ss.android.downloadlib.qp.d(1));
                            }
                            // Submits the task; the id it returns feeds the native model, the disk
                            // handler and the success or failure branch after this block.
                            downloadId = com.ss.android.socialbase.appdownloader.o.g().a(downloadTask);
                            final com.ss.android.iz.b.iz.b nativeModel = new com.ss.android.iz.b.iz.b(eventModel.b, eventModel.c, eventModel.d, downloadId);
                            // When download_event_opt for this id is above 1, C records whether
                            // package f is installed; getPackageInfo throws NameNotFoundException
                            // for a missing package, which is swallowed and leaves C as it was.
                            if (b.b(downloadId).b("download_event_opt", 1) > 1) {
                                try {
                                    String packageName = ((com.ss.android.iz.b.b.d) eventModel.b).f;
                                    if (!TextUtils.isEmpty(packageName)) {
                                        nativeModel.C = s.getContext().getPackageManager().getPackageInfo(packageName, 0) != null;
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                            com.ss.android.downloadlib.addownload.iz.c.a.e(nativeModel);
                            // After c.a.e receives the native model, its id, the current time in S
                            // and a T of 0 are set.
                            nativeModel.s_2 = downloadId;
                            nativeModel.S = System.currentTimeMillis();
                            nativeModel.T = 0L;
                            // Plans are read from the settings stored on the task, so they are
                            // empty here when d.jc() was false and ah_plans was replaced by an
                            // empty array.
                            b taskSettings = b.b(downloadTask.J);
                            JSONArray plans = taskSettings.nr("ah_plans");
                            boolean dialogShown;
                            if (plans != null && plans.length() != 0) {
                                int length = plans.length();
                                JSONObject planC = null;
                                planLoop:
                                for (int index = 0; index < length; index++) {
                                    JSONObject plan = plans.optJSONObject(index);
                                    if (plan != null) {
                                        String type = plan.optString("type");
                                        if ("plan_c".equals(type) || com.ss.android.socialbase.appdownloader.f.a_2.b(plan)) {
                                            switch (type) {
                                                case "plan_a":
                                                case "plan_b":
                                                case "plan_e":
                                                case "plan_f":
                                                    if (com.ss.android.socialbase.appdownloader.i.a(plan, taskSettings).a == 0) {
                                                        break planLoop;
                                                    }
                                                    break;
                                                case "plan_c":
                                                    planC = plan;
                                                    break;
                                                case "plan_d":
                                                case "plan_h":
                                                    break planLoop;
                                                case "plan_g":
                                                    if (com.ss.android.socialbase.appdownloader.i.j(plan, taskSettings).a == 0) {
                                                        break planLoop;
                                                    }
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                }
                                // i.g runs only with a remembered plan_c whose
                                // show_unknown_source_on_startup is 1; its result decides whether
                                // the start toast is skipped.
                                if (planC != null && planC.optInt("show_unknown_source_on_startup") == 1) {
                                    dialogShown = com.ss.android.socialbase.appdownloader.i.g(com.ss.android.socialbase.downloader.downloader.qp.nt(), null, planC, downloadId, new com.hjq.permissions.s());
                                } else {
                                    dialogShown = false;
                                }
                            } else {
                                dialogShown = false;
                            }
                            // The toast shows only when i.g reported nothing shown and the model's
                            // q flag is set; its text is the model's G, else
                            // download_start_toast_text, else one of two fixed texts chosen by
                            // canViewInMine.
                            if (!dialogShown) {
                                com.ss.android.iz.b.b.d startModel = (com.ss.android.iz.b.b.d) eventModel.b;
                                if (startModel.q) {
                                    String toastText = startModel.G;
                                    if (TextUtils.isEmpty(toastText)) {
                                        toastText = taskSettings.qp("download_start_toast_text");
                                    }
                                    if (TextUtils.isEmpty(toastText)) {
                                        toastText = canViewInMine ? "已开始下载，可在\"我的\"里查看管理" : "已开始下载";
                                    }
                                    s.h().b(2, downloadTask.getContext(), eventModel.b, toastText, null, 0);
                                }
                            }
                        } else {
                            downloadId = 0;
                        }
                        if (diskHandler != null) {
                            diskHandler.a = downloadId;
                        }
                    }
                    JSONObject globalSettings2 = s.a;
                    // With a nonzero id and an info already held, dispatcher.d runs unless
                    // fix_click_start is on; otherwise, with autoStart, an h handler with code 12
                    // is created only if none exists.
                    if (downloadId != 0) {
                        if (task2.g != null && !b.qp().b("fix_click_start")) {
                            dispatcher.d(task2.g, false);
                        } else if (autoStart2 && dispatcher.e == null) {
                            dispatcher.e = new h(dispatcher, 12);
                        }
                    } else {
                        // A zero id means the start failed: a fresh info for url k with yo(-1) is
                        // posted to task2.a as message 3, and download_failed with status 2 and
                        // its message is logged for ad id m.
                        final qp failedInfo = new qp.b(((com.ss.android.iz.b.b.d) task2.n_3).k).b();
                        failedInfo.yo(-1);
                        final Message obtain = Message.obtain();
                        obtain.what = 3;
                        obtain.obj = failedInfo;
                        task2.a.sendMessage(obtain);
                        long adId = task2.m;
                        com.ss.android.socialbase.downloader.nr.b failure = new com.ss.android.socialbase.downloader.nr.b(2,
                                "start download failed, id=0");
                        com.ss.android.downloadlib.addownload.iz.h failedEventModel = com.ss.android.downloadlib.addownload.iz.c.a.g(adId);
                        JSONObject failJson = new JSONObject();
                        try {
                            failJson.putOpt("download_time", 0);
                            failJson.putOpt("fail_status", failure.b());
                            failJson.putOpt("fail_msg", failure.iz());
                        } catch (JSONException ex) {
                            v.b(ex);
                        }
                        com.ss.android.socialbase.appdownloader.f.b_2.v(null, "download_failed", failJson, failedEventModel);
                        AppInstallMonitor.monitorMessage("beginDown");
                    }
                    // This check runs for zero and nonzero ids alike; task2.i() runs only when the
                    // task holds no info or its yk() is 0, and d.iz() is 1.
                    qp currentInfo = task2.g;
                    boolean alreadyStarted = currentInfo != null && currentInfo.yk() != 0;
                    if (!alreadyStarted && dispatcher.b_4.d.iz() == 1) {
                        JSONObject globalSettings3 = s.a;
                        task2.i();
                    }
                }
                return;
        }
    }
}
