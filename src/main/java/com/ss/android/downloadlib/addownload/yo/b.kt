package com.ss.android.downloadlib.addownload.yo

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import com.adsbridge.core.core.core.core.AdHandle
import com.ads.nativeexpress.NativeExpressLoader
import com.adsbridge.core.core.core.core.RewardVideoLoader
// Left out (README): com.bumptech.glide.load.data.o and load.model.B, G, H, u are no classes of the served Glide 4.16
/*
import com.bumptech.glide.load.data.o
import com.bumptech.glide.load.model.B
import com.bumptech.glide.load.model.G
import com.bumptech.glide.load.model.H
import com.bumptech.glide.load.model.u
*/
import com.core.core.core.core.NativeAdItem
import com.ixvavik.rc.database.DebugLog
import com.ixvavik.rc.manager.BannerCallback
import com.ixvavik.rc.manager.QrCodeCallback
import com.ixvavik.rc.ui.activity.ContactServiceActivity
import com.ixvavik.rc.ui.activity.QrCodeRunnable
import com.ixvavik.rc.ui.activity.RoomSelectionActivity
import com.ixvavik.rc.utils.AppInstallMonitor
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.DialogWrapper
import com.ss.android.downloadlib.addownload.s
import com.ss.android.downloadlib.b_2
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.coroutines.coroutineContext
// Left out (README): kotlinx.coroutines.flow.internal.l is an obfuscated internal no served kotlinx-coroutines has
/*
import kotlinx.coroutines.flow.internal.l
*/
import com.ss.android.socialbase.appdownloader.dialog.AlertDialogBuilder
import com.ss.android.socialbase.appdownloader.dialog.DialogHandle

/**
 * Multi-role listener: the field a picks which interface's callbacks are meaningful, and b must
 * hold the matching target type or the casts throw ClassCastException.
 */
class b : NativeADEventListener, UnifiedBannerADListener, ADRewardListener,
    // Left out (README): the Glide model-loader factories u, a_2 and G, no classes of the served Glide 4.16
    /*
    u<Uri, Any>,
    com.bumptech.glide.load.model.a_2<Any>, G<Any>,
    */
    QrCodeCallback,
    BannerCallback, com.ss.android.b.b.nr.e,
    AlertDialogBuilder
    // Left out (README): kotlinx.coroutines.flow.g is an obfuscated name no served kotlinx-coroutines has
    /*
    , kotlinx.coroutines.flow.g<Any?>
    */
    {

    // Selects which of the merged roles this instance plays.
    @JvmField
    val a: Int

    // Role-specific target: dialog builder, activity, ad loader, content resolver, preferences, etc.
    @JvmField
    var b: Any? = null

    constructor(type: Int) {
        this.a = type
        this.b = null
    }

    constructor(iAppDownloadDlg: Any?, type: Int) {
        this.b = iAppDownloadDlg
        this.a = type
    }

    /**
     * Role 12 wraps a platform AlertDialog.Builder so the dialog builder methods below can
     * delegate to it.
     */
    constructor(activity: Activity) {
        this.a = 12
        this.b = AlertDialog.Builder(activity)
    }

    // Left out (README): com.bumptech.glide.f is no class of the served Glide 4.16
    /*
    constructor(dlgBuilder: com.bumptech.glide.f) {
        this.a = 4
        // The map is copied before wrapping, so later changes to the source map are not seen here
        // and callers cannot modify it.
        this.b = Collections.unmodifiableMap(HashMap(dlgBuilder.a))
    }
    */

    /**
     * Role 0 holds an ordered list; insertion order is kept, so the entries sit in the order 2,
     * the i instance, 1, 0.
     */
    constructor() {
        this.a = 0
        val list = ArrayList<Any?>()
        this.b = list
        list.add(a_2(2))
        list.add(com.ss.android.downloadlib.addownload.yo.i())
        list.add(a_2(1))
        list.add(a_2(0))
    }

    override fun setTitle(i: Int): AlertDialogBuilder {
        (this.b as AlertDialog.Builder?)?.setTitle(i)
        return this
    }

    override fun setMessage(s: String?): AlertDialogBuilder {
        (this.b as AlertDialog.Builder?)?.setMessage(s)
        return this
    }

    override fun setPositiveButton(i: Int, onClickListener: DialogInterface.OnClickListener?): AlertDialogBuilder {
        (this.b as AlertDialog.Builder?)?.setPositiveButton(i, onClickListener)
        return this
    }

    override fun setNegativeButton(i: Int, onClickListener: DialogInterface.OnClickListener?): AlertDialogBuilder {
        (this.b as AlertDialog.Builder?)?.setNegativeButton(i, onClickListener)
        return this
    }

    override fun setOnCancelListener(onCancelListener: DialogInterface.OnCancelListener?): AlertDialogBuilder {
        (this.b as AlertDialog.Builder?)?.setOnCancelListener(onCancelListener)
        return this
    }

    /**
     * Returns null rather than this, so chaining through this call ends the chain.
     */
    override fun enableCancel(): AlertDialogBuilder? {
        return null
    }

    /**
     * If no builder is held, the returned r still exists but its b_4 stays unset because no dialog
     * is shown.
     */
    override fun create(): DialogHandle {
        val alertBuilder = this.b as AlertDialog.Builder?
        val dlg = DialogWrapper(14, false)
        if (alertBuilder != null) {
            dlg.dialog = alertBuilder.show()
        }
        return dlg
    }

    // Left out (README): kotlinx.coroutines.flow.g/h and flow.internal.l are obfuscated names no served kotlinx-coroutines has
    /*
    // Runs the stored block against a safe collector, releasing it when done.
    override suspend fun collect(collector: kotlinx.coroutines.flow.h<Any?>) {
        // The collector is wrapped with the caller's coroutine context, and releaseIntercepted
        // runs in finally so it happens even when the block throws or is cancelled.
        val ng = l(collector, coroutineContext)
        try {
            (this.b as suspend kotlinx.coroutines.flow.h<Any?>.() -> Unit).invoke(ng)
        } finally {
            ng.releaseIntercepted()
        }
    }
    */

    fun h(): String? {
        // A non-empty id other than "0" from the shared source wins; otherwise the stored value is
        // read, which itself defaults to "0" when absent.
        val deviceId = (com.bytedance.b.iz.a_2.c.b as com.bytedance.b.iz.e).iz()
        if (!TextUtils.isEmpty(deviceId) && "0" != deviceId) {
            return deviceId
        }
        return (this.b as SharedPreferences).getString("device_id", "0")
    }

    override fun onADReceive() {
        DebugLog.log("onADReceive")
        // The callback is only sent when a loadCallback is registered; adHandle is replaced only
        // when a banner view exists, so otherwise the previous handle, possibly null, is
        // delivered.
        val holder = this.b as NativeExpressLoader
        if (holder.loadCallback != null) {
            val bannerView = holder.bannerView
            if (bannerView != null) {
                val adHandle = AdHandle()
                adHandle.adView = bannerView
                holder.adHandle = adHandle
            }
            val message = SparseArray<Any?>()
            // Message keys are fixed integers shared with the receiver; key -99999987 carries the
            // event code, here 60008.
            message.put(-99999987, 60008)
            message.put(-99999985, null)
            message.put(50005, holder.adHandle)
            holder.loadCallback.apply(message)
        }
    }

    override fun onNoAD(adError: AdError?) {
        DebugLog.log("onNoAD adError = $adError")
        NativeExpressLoader.handleNoAd(this.b as NativeExpressLoader, adError)
    }

    /**
     * Errors and status changes are ignored here; failures to load are reported through onNoAD
     * instead.
     */
    override fun onADError(adError: AdError?) {}

    override fun onADStatusChanged() {}

    override fun onADExposed() {
        (this.b as NativeAdItem).notifyOnShowAd()
    }

    override fun onReward(map: MutableMap<String, Any>?) {
        // The reward map is logged, then forwarded under key 50010 with event code 60007.
        androidx.constraintlayout.motion.widget.a_2.z("onReward map = ", map)
        val holder = this.b as RewardVideoLoader
        if (holder.eventCallback != null) {
            val message = SparseArray<Any?>()
            androidx.constraintlayout.motion.widget.a_2.u(60007, message, -99999987, -99999985, Void::class.java)
            message.put(50010, map)
            holder.eventCallback.apply(message)
        }
    }

    override fun onADClosed() {
        DebugLog.log("onADClosed ")
        val mVideoAd = (this.b as NativeExpressLoader).adHandle
        // Closed, left-application, exposure and click events are all dropped when there is no
        // handle or no eventCallback on it.
        if (mVideoAd != null && mVideoAd.eventCallback != null) {
            val message = SparseArray<Any?>()
            androidx.constraintlayout.motion.widget.a_2.u(60006, message, -99999987, -99999985, Void::class.java)
            mVideoAd.eventCallback.apply(message)
        }
    }

    override fun onADLeftApplication() {
        DebugLog.log("onADLeftApplication ")
        val mVideoAd = (this.b as NativeExpressLoader).adHandle
        if (mVideoAd != null && mVideoAd.eventCallback != null) {
            val message = SparseArray<Any?>()
            androidx.constraintlayout.motion.widget.a_2.u(60012, message, -99999987, -99999985, Void::class.java)
            mVideoAd.eventCallback.apply(message)
        }
    }

    override fun onADExposure() {
        DebugLog.log("onADExposure ")
        val mVideoAd = (this.b as NativeExpressLoader).adHandle
        if (mVideoAd != null && mVideoAd.eventCallback != null) {
            val message = SparseArray<Any?>()
            androidx.constraintlayout.motion.widget.a_2.u(60009, message, -99999987, -99999985, Void::class.java)
            mVideoAd.eventCallback.apply(message)
        }
    }

    override fun onADClicked() {
        // Role 1 is a native ad item that only records the click; every other role treats b as a
        // NativeExpressLoader.
        when (this.a) {
            1 -> (this.b as NativeAdItem).notifyOnClickAd()
            else -> {
                DebugLog.log("onADClicked ")
                val mVideoAd = (this.b as NativeExpressLoader).adHandle
                if (mVideoAd != null && mVideoAd.eventCallback != null) {
                    val message = SparseArray<Any?>()
                    androidx.constraintlayout.motion.widget.a_2.u(60004, message, -99999987, -99999985, Void::class.java)
                    mVideoAd.eventCallback.apply(message)
                }
            }
        }
    }

    override fun onAdClicked() {
        Log.d("RoomSelectionActivity", "底部Banner广告被点击")
    }

    /**
     * Cancelling and load failure both hide the banner on the holding activity.
     */
    override fun onCancel() {
        val actualActivity = this.b as RoomSelectionActivity
        actualActivity.setBannerVisible(false)
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        Log.w("RoomSelectionActivity", "底部Banner广告加载失败: $errorCode $errorMessage")
        val actualActivity = this.b as RoomSelectionActivity
        actualActivity.setBannerVisible(false)
    }

    /**
     * The callback may arrive off the main thread, so the UI update is posted with runOnUiThread;
     * the last argument marks success as 1 and failure as 0.
     */
    override fun onSuccess(result: String?) {
        val runnable = QrCodeRunnable(this, result, 1)
        (this.b as ContactServiceActivity).runOnUiThread(runnable)
    }

    override fun onFailed(message: String?) {
        val runnable = QrCodeRunnable(this, message, 0)
        (this.b as ContactServiceActivity).runOnUiThread(runnable)
    }

    override fun b(dialog: DialogInterface?) {
        // Listeners are read from b's fields each time, so a null listener makes the button a
        // no-op.
        val positiveListener = (this.b as com.bytedance.support.feedback.AdDownloadHelper).secondary as DialogInterface.OnClickListener?
        positiveListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
    }

    override fun iz(dialog: DialogInterface?) {
        val negativeListener = (this.b as com.bytedance.support.feedback.AdDownloadHelper).primary as DialogInterface.OnClickListener?
        negativeListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
    }

    override fun qp(dialog: DialogInterface?) {
        val cancelListener = (this.b as com.bytedance.support.feedback.AdDownloadHelper).audioManager as DialogInterface.OnCancelListener?
        if (cancelListener != null && dialog != null) {
            cancelListener.onCancel(dialog)
        }
    }

    // Left out (README): com.bumptech.glide.load.data.e/o/k and load.model.B/t/b/H are no classes of the served Glide 4.16
    /*
    override fun e(uri: Uri): com.bumptech.glide.load.data.e<Any> {
        return o(1, uri, this.b as ContentResolver)
    }

    override fun j(factory: B): com.bumptech.glide.load.model.t<Uri, Any> {
        // Role 5 builds an asset-backed loader from the held AssetManager; every other role builds
        // H around this instance.
        return when (this.a) {
            5 -> com.bumptech.glide.load.model.b(this.b as AssetManager, this)
            else -> H(this)
        }
    }

    override fun g(assetManager: AssetManager, path: String): com.bumptech.glide.load.data.e<Any> {
        return com.bumptech.glide.load.data.k(assetManager, path, 1)
    }
    */

    companion object {
        @JvmField
        var c_3: b? = null

        @JvmStatic
        fun i(appInfoId: Long) {
            val intent = Intent(s.getContext(), TTDelegateActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("type", 10)
            intent.putExtra("app_info_id", appInfoId)
            // The intent is built before the null check on the context; the activity is started
            // only when a context is available, and NEW_TASK is set because that context need not
            // be an Activity.
            if (s.getContext() != null) {
                s.getContext().startActivity(intent)
            }
        }

        @JvmStatic
        fun k(downloadId: Long) {
            val model = com.ss.android.downloadlib.addownload.iz.c.a.g(downloadId)
            // With a handler for the model's key, the download starts directly; without one, the
            // event is recorded with code 11 and a monitor message is logged.
            val handler = b_2.b().a((model.b as com.ss.android.iz.b.b.d).k)
            if (handler != null) {
                handler.e(true, true)
                return
            }
            com.ss.android.downloadlib.addownload.compliance.j.a(11, downloadId)
            AppInstallMonitor.monitorMessage("startDownload handler null")
        }
    }
}
