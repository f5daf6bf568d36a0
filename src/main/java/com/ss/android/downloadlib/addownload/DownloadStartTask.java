/*
 * Finds the stored download record for an ad's URL in doInBackground, and in onPostExecute ties
 * the shared AdDownloadController to that record and tells its status listeners. The string
 * parameters carry a URL at index 0 and an optional download URL at index 2. The record is looked
 * up by URL plus package name first, then through AppDownloader. onPostExecute reads and
 * overwrites the controller's downloadInfo, reports the record to a lazily created
 * DownloadServiceHelper, and sends at most one file_status event per dispatcher.
 */
package com.ss.android.downloadlib.addownload;

import android.text.TextUtils;

import com.bytedance.sdk.component.thread.task.BackgroundTask;
import com.bytedance.sdk.component.utils.Logger;
import com.ss.android.ad.download.model.AdDownloadModel;
import com.ss.android.download.api.core.DownloadModel;
import com.ss.android.download.api.core.DownloadStatusChangeListener;
import com.ss.android.downloadlib.DownloadServiceHelper;
import com.ss.android.downloadlib.addownload.model.DownloadInfoMapper;
import com.ss.android.downloadlib.addownload.model.ExtraConfig;
import com.ss.android.downloadlib.addownload.model.ServiceHelperLock;
import com.ss.android.downloadlib.utils.DownloadUtils;
import com.ss.android.socialbase.appdownloader.AppDownloader;
import com.ss.android.socialbase.appdownloader.event.EventReporter;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.DownloadNotificationManager;

import java.io.File;
import java.util.Iterator;

public final class DownloadStartTask extends BackgroundTask {
    /**
     * Both phases read and replace this controller's model, listeners and downloadInfo; the task
     * keeps no other state.
     */
    public final AdDownloadController controller;

    public DownloadStartTask(AdDownloadController controller) {
        this.controller = controller;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        String[] params = (String[]) objects;
        if (params != null) {
            // An empty first element throws away the whole array, so {"", "a", "b"} skips every
            // lookup and returns null, as a null array does.
            if (params.length > 0 && TextUtils.isEmpty(params[0])) {
                params = null;
            }
        }
        DownloadInfo downloadInfo2 = null;
        if (params != null) {
            String url = "";
            // A non-empty third element overrides index 0; with fewer than three elements or an
            // empty third, downloadUrl stays "" and url2 drives the lookups.
            String downloadUrl = params.length >= 3 && !TextUtils.isEmpty(params[2]) ? params[2] : url;
            String url2 = params[0];
            AdDownloadController controller = this.controller;
            DownloadModel model = controller.model;
            // The package-based lookup runs only when the model has a non-empty package name; with
            // downloadUrl set it resolves an id and fetches by id, otherwise it searches by url2
            // and the package.
            if (model != null && !TextUtils.isEmpty(((AdDownloadModel) model).packageName)) {
                if (!TextUtils.isEmpty(downloadUrl)) {
                    int downloadId = Downloader.getInstance(DownloadSettings.getContext()).getDownloadId(downloadUrl, ((AdDownloadModel) controller.model).packageName);
                    downloadInfo2 = Downloader.getInstance(DownloadSettings.getContext()).getDownloadInfo(downloadId);
                } else {
                    downloadInfo2 = Downloader.getInstance(DownloadSettings.getContext()).findDownloadInfo(url2, ((AdDownloadModel) controller.model).packageName);
                }
            }
            // With no record found, AppDownloader is asked using the same URL choice as above, and
            // its result is returned directly, possibly null.
            if (downloadInfo2 == null) {
                if (!TextUtils.isEmpty(downloadUrl)) {
                    AppDownloader appDownloader = AppDownloader.getInstance();
                    return appDownloader.getAppDownloadInfo(DownloadSettings.getContext(), downloadUrl);
                }
                AppDownloader appDownloader = AppDownloader.getInstance();
                return appDownloader.getAppDownloadInfo(DownloadSettings.getContext(), url2);
            }
        }
        return downloadInfo2;
    }

    @Override
    public final void onPostExecute(Object data) {
        DownloadInfo downloadInfo = (DownloadInfo) data;
        super.onPostExecute(downloadInfo);
        if (!isCancelled()) {
            AdDownloadController taskController = this.controller;
            DownloadModel model = taskController.model;
            if (model != null) {
                try {
                    // The extra config supplies the id sent with the report, and its code decides
                    // the flag below: only a value of 1 sets it.
                    ExtraConfig extraConfig = DownloadUtils.parseExtraConfig(((AdDownloadModel) model).extra);
                    // Double-checked creation under ServiceHelperLock, so tasks racing here build
                    // a single helper.
                    if (DownloadServiceHelper.singleton == null) {
                        synchronized (ServiceHelperLock.class) {
                            if (DownloadServiceHelper.singleton == null) {
                                DownloadServiceHelper.singleton = new DownloadServiceHelper(16);
                            }
                        }
                    }
                    DownloadServiceHelper.singleton.reportDownloadInfo(((AdDownloadModel) this.controller.model).type, extraConfig.id, DownloadInfoMapper.INSTANCE.toShortInfo(downloadInfo));
                    boolean downloadWithPendIfNeed = extraConfig.code == 1;
                    // Taken for a null result, an id of 0, or an invalid record while the flag is
                    // off; with the flag on, an invalid record with a nonzero id falls to the else
                    // branch.
                    if (downloadInfo == null || downloadInfo.getId() == 0 || (!downloadWithPendIfNeed && Downloader.getInstance(DownloadSettings.getContext()).isInvalidDownload(downloadInfo))) {
                        // For an invalid record its notification is cancelled and the controller's
                        // old record is dropped, which also skips the re-listen block below.
                        if (downloadInfo != null && Downloader.getInstance(DownloadSettings.getContext()).isInvalidDownload(downloadInfo)) {
                            DownloadNotificationManager.getInstance().cancelNotification(downloadInfo.getId());
                            this.controller.downloadInfo = null;
                        }
                        // Otherwise the controller's earlier record keeps its place and its
                        // listener is set again: silent controllers use setListenerWithNotify with
                        // false, others plain setListener.
                        if (this.controller.downloadInfo != null) {
                            Downloader.getInstance(DownloadSettings.getContext()).removeListeners(this.controller.downloadInfo.getId());
                            AdDownloadController activeController = this.controller;
                            if (activeController.silent) {
                                Downloader.getInstance(AdDownloadController.getContext(activeController)).setListenerWithNotify(this.controller.downloadInfo.getId(), this.controller.queueTag, false);
                            } else {
                                Downloader.getInstance(AdDownloadController.getContext(activeController)).setListener(this.controller.downloadInfo.getId(), this.controller.queueTag);
                            }
                        }
                        // With the flag on, a new record built from the model URL, with status -3,
                        // replaces the controller's record and is dispatched.
                        if (downloadWithPendIfNeed) {
                            AdDownloadController pendingController = this.controller;
                            pendingController.downloadInfo = new DownloadInfo.Builder(((AdDownloadModel) pendingController.model).url).build();
                            this.controller.downloadInfo.setStatus(-3);
                            AdDownloadController dispatchController = this.controller;
                            dispatchController.dispatcher.dispatch(dispatchController.downloadInfo, dispatchController.resolveTag(), DownloadEventDispatcher.snapshot(this.controller.listeners), downloadWithPendIfNeed);
                        } else {
                            // Without the flag every listener is told onIdle, and the controller
                            // is left holding no record.
                            Iterator<DownloadStatusChangeListener> it = DownloadEventDispatcher.snapshot(this.controller.listeners).iterator();
                            while (it.hasNext()) {
                                it.next().onIdle();
                            }
                            this.controller.downloadInfo = null;
                        }
                    } else {
                        // A usable record: listeners registered on its id are removed first and
                        // then one is set again below.
                        Downloader.getInstance(DownloadSettings.getContext()).removeListeners(downloadInfo.getId());
                        DownloadInfo downloadInfo2 = this.controller.downloadInfo;
                        // If the controller already holds a record with status -4, it is cleared
                        // instead of replaced, and null is what gets dispatched.
                        if (downloadInfo2 == null || downloadInfo2.getStatus() != -4) {
                            AdDownloadController updatedController = this.controller;
                            updatedController.downloadInfo = downloadInfo;
                            if (updatedController.silent) {
                                Downloader.getInstance(DownloadSettings.getContext()).setListenerWithNotify(this.controller.downloadInfo.getId(), this.controller.queueTag, false);
                            } else {
                                Downloader.getInstance(DownloadSettings.getContext()).setListener(this.controller.downloadInfo.getId(), this.controller.queueTag);
                            }
                        } else {
                            this.controller.downloadInfo = null;
                        }
                        AdDownloadController resultController = this.controller;
                        // This branch always dispatches, passing the flag through unchanged.
                        resultController.dispatcher.dispatch(resultController.downloadInfo, resultController.resolveTag(), DownloadEventDispatcher.snapshot(this.controller.listeners), downloadWithPendIfNeed);
                    }
                    AdDownloadController reportController = this.controller;
                    DownloadEventDispatcher dispatcher = reportController.dispatcher;
                    DownloadInfo currentInfo = reportController.downloadInfo;
                    // Report once whether the downloaded file is still on disk
                    if (com.bumptech.glide.c.i(dispatcher.eventModel.config) && !dispatcher.fileStatusReported) {
                        int fileStatus;
                        String filePath;
                        // Status 1 only when the current record has a non-empty target path that
                        // exists on disk; a null record, empty path or missing file gives 2.
                        if (currentInfo != null && !TextUtils.isEmpty(filePath = currentInfo.getTargetFilePath()) && new File(filePath).exists()) {
                            fileStatus = 1;
                        } else {
                            fileStatus = 2;
                        }
                        EventReporter.sendEvent(null, "file_status", null, fileStatus, 0, dispatcher.eventModel);
                        dispatcher.fileStatusReported = true;
                        return;
                    }
                } catch (Exception e) {
                    // Any exception from parsing, reporting or dispatching is logged and dropped,
                    // so the remaining steps of that run are skipped.
                    Logger.logError(e);
                }
            }
        }
    }
}
