/*
 * Gathers download, HTTP and analytics helpers in a companion object and implements several
 * callback interfaces on the instance. The HTTP helpers send a request, read a 200 response line
 * by line into one string, and throw cn.belnoro.android.utils.p for any other status. The protocol
 * helpers filter an OkHttp protocol list and encode it with length prefixes. reportApiHijack and
 * the instance methods m, s and q read per-download settings through cd.b.b(id) before doing
 * anything, and the download helpers report events through f.b_2.v. m, s and q share one sequence:
 * check notification_opt_2, call cacheAppIcon, then post a delayed task, so any icon fetch is
 * submitted before that task is even scheduled.
 */
package com.ss.android.downloadlib

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log

import cn.belnoro.android.GravityEngineSDK
import cn.belnoro.android.InitializeCallback
import cn.belnoro.android.utils.GELog

// Left out (README): com.bumptech.glide.load.engine.D and load.resource.bitmap.H are no classes of the served Glide 4.16
/* import com.bumptech.glide.load.engine.D
import com.bumptech.glide.load.resource.bitmap.H */
import com.ixvavik.module.gravity.helper.GravityAnalytics
import com.ixvavik.rc.AIRcApplication
import com.ixvavik.rc.database.DebugLog
import com.ixvavik.rc.manager.AnalyticsManager
import com.ixvavik.rc.network.model.VisitorLoginModel
import com.ixvavik.rc.utils.AppInstallMonitor
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import com.ss.android.iz.b.iz.b
import com.ss.android.socialbase.appdownloader.DownloadHandlerService
import com.ss.android.socialbase.downloader.downloader.l
import com.ss.android.socialbase.downloader.l.qp
import com.ss.android.socialbase.downloader.notification.iz
import com.ss.android.socialbase.downloader.yo.fm
import com.ss.android.socialbase.downloader.yo.ra

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.InvalidParameterException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

import kotlin.collections.I

import org.json.JSONException
import org.json.JSONObject

class DownloadServiceHelper(
    @JvmField val type: Int
) : InitializeCallback, NativeExpressMediaListener, /* Left out (README): com.bumptech.glide.util.pool.c, H,
    com.bumptech.glide.manager.g, com.bumptech.glide.manager.m, */ com.hjq.permissions.e, com.ss.android.b.b.yo.a_2,
    ra, com.ss.android.socialbase.appdownloader.f_2 {

    companion object {
        @JvmField
        @Volatile
        var singleton: DownloadServiceHelper? = null

        @JvmField
        @Volatile
        var singleHelper: DownloadServiceHelper? = null

        /**
         * Every HTTP_1_0 entry is dropped and the rest are mapped, in their original order, to
         * their toString() names, with duplicates kept. For example, [HTTP_1_0, HTTP_2, HTTP_1_1]
         * gives ["h2", "http/1.1"], and an empty input gives an empty list.
         */
        @JvmStatic
        fun filterProtocols(protocols: List<okhttp3.Protocol>): ArrayList<String> {
            val result = ArrayList<okhttp3.Protocol>()
            for (protocol in protocols) {
                if (protocol != okhttp3.Protocol.HTTP_1_0) {
                    result.add(protocol)
                }
            }
            val list = ArrayList<String>(result.size)
            for (protocol in result) {
                list.add(protocol.toString())
            }
            return list
        }

        /**
         * 缓存应用图标
         */
        @JvmStatic
        fun cacheAppIcon(downloadId: Int) {
            // A non-null Bitmap under downloadId in iconCache.b_4 means the icon is already held,
            // and the method then does nothing. A stored value that is not a Bitmap throws
            // ClassCastException at the cast.
            val iconCache = com.ss.android.socialbase.appdownloader.nr.d.b()
            val iconBitmap = (iconCache.b_4 as com.ss.android.socialbase.appdownloader.nr.c).get(downloadId) as Bitmap?
            if (iconBitmap == null) {
                // When am(downloadId) yields null there is nothing to fetch, so the method
                // returns.
                val downloadInfo = l.iz(com.ss.android.downloadlib.addownload.s.getContext()).am(downloadId)
                if (downloadInfo == null) {
                    return
                }
                val iconLoader = com.ss.android.socialbase.appdownloader.nr.d.b()
                val iconUrl = downloadInfo.fg()
                // A null or empty iconUrl skips the fetch entirely.
                if (!TextUtils.isEmpty(iconUrl)) {
                    // The cache is checked again immediately before submitting, and the task is
                    // submitted only while the cache still has no entry for downloadId.
                    val cachedBitmap = (iconLoader.b_4 as com.ss.android.socialbase.appdownloader.nr.c).get(downloadId) as Bitmap?
                    if (cachedBitmap == null) {
                        // The submit result is discarded, so this method returns without waiting
                        // for the icon to load.
                        com.ss.android.socialbase.downloader.downloader.qp.v().submit(p(downloadId, iconLoader, 2, iconUrl))
                    }
                }
            }
        }

        /**
         * A report is sent only when adModel is non-null, report_api_hijack is nonzero,
         * versionCode is positive, and the difference is strictly greater than
         * check_api_hijack_version_code_diff (500 by default). For example, with the default
         * threshold, 100 and 700 give a difference of 600 and a report, while 100 and 600 give
         * exactly 500 and no report.
         */
        @JvmStatic
        fun reportApiHijack(versionCode: Int, installedApkVersionCode: Int, adModel: b?) {
            if (adModel != null) {
                // Settings are looked up by adModel.s_2, so each ad model can carry its own
                // thresholds.
                val downloadSettings = com.ss.android.socialbase.downloader.cd.b.b(adModel.s_2)
                if (downloadSettings.b("report_api_hijack", 0) != 0) {
                    val versionCodeDiff = installedApkVersionCode - versionCode
                    if (versionCode > 0 && versionCodeDiff > downloadSettings.b("check_api_hijack_version_code_diff", 500)) {
                        val extraJson = JSONObject()
                        // A JSONException from put is handed to v.b(e) and does not stop the
                        // event, which is then sent with whichever fields were already added.
                        try {
                            extraJson.put("version_code_diff", versionCodeDiff)
                            extraJson.put("installed_version_code", installedApkVersionCode)
                            extraJson.put("hijack_type", 1)
                        } catch (e: JSONException) {
                            com.bytedance.sdk.component.utils.v.b(e)
                        }
                        com.ss.android.socialbase.appdownloader.f.b_2.v(null, "api_hijack", extraJson, adModel)
                    }
                }
            }
        }

        /**
         * Each early exit writes its own error_code into the caller's extraJson and returns
         * without sending any event, so the caller can inspect extraJson afterwards.
         */
        @JvmStatic
        fun showDownloadNotification(m: DownloadServiceHelper, downloadId: Int, adModel: b?, extraJson: JSONObject) {
            if (!com.ss.android.socialbase.appdownloader.nr.e.b()) {
                // Error code 1004 is recorded when nr.e.b() returns false.
                com.ss.android.downloadlib.l.b.t(extraJson, "error_code", 1004)
                return
            }
            val downloadInfo = l.iz(com.ss.android.downloadlib.addownload.s.getContext()).am(downloadId)
            if (downloadInfo == null) {
                // Error code 1005 is recorded when no downloadInfo exists for downloadId.
                com.ss.android.downloadlib.l.b.t(extraJson, "error_code", 1005)
                return
            }
            // When iz.b().nr(downloadId) is non-null, iz.b().f(downloadId) is called first, before
            // the new notificationModel is handed to iz.b().b below.
            if (iz.b().nr(downloadId) != null) {
                iz.b().f(downloadId)
            }
            val context = com.ss.android.downloadlib.addownload.s.getContext()
            val title = downloadInfo.k()
            downloadInfo.g()
            downloadInfo.am()
            // The notificationModel is built from the context, the id, the title from k() and the
            // value of fm(), then filled from a(), ig() and yk().
            val notificationModel = com.ss.android.socialbase.appdownloader.nr.a_2(context, downloadId, title, downloadInfo.fm())
            notificationModel.b(downloadInfo.a())
            notificationModel.iz(downloadInfo.ig())
            notificationModel.b(downloadInfo.yk(), null, false, false)
            iz.b().b(notificationModel)
            notificationModel.b(null, false)
            // The download_notification_show event is sent only after every step above has
            // completed.
            com.ss.android.socialbase.appdownloader.f.b_2.v(null, "download_notification_show", extraJson, adModel)
        }


        /**
         * The connection uses default timeouts, and only a 200 status reads the body; any other
         * status throws p with the status code in its message. readLine strips line terminators
         * and lines are appended with no separator, so a body of "a\nb" comes back as "ab".
         */
        @JvmStatic
        @Throws(cn.belnoro.android.utils.p::class, IOException::class)
        fun httpGet(m: String): String {
            GELog.i("GravityEngine.HttpService", "call $m")
            val url = URL(m)
            var con = url.openConnection() as HttpURLConnection
            con.requestMethod = "GET"
            con.connect()
            val responseCode = con.responseCode
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = con.inputStream
                val streamReader = InputStreamReader(inputStream)
                val buffer = BufferedReader(streamReader)
                var inputStr: String?
                val res = StringBuilder()
                // The also block stores each readLine result in inputStr before the null
                // comparison, so the loop ends at end of stream.
                while (buffer.readLine().also { inputStr = it } != null) {
                    res.append(inputStr)
                }

                streamReader.close()
                inputStream.close()

                return res.toString()
            } else {
                throw cn.belnoro.android.utils.p("Service unavailable with response code: $responseCode")
            }
        }

        /**
         * 发送JSON POST请求并返回响应内容
         */
        @JvmStatic
        @Throws(cn.belnoro.android.utils.p::class, IOException::class)
        fun httpPost(url: String, content: String?, debugMode: Boolean, sslSocketFactory: SSLSocketFactory?, customer_header: HashMap<String, String>?): String {
            // The body is always sent as UTF-8 JSON with a fixed length. On a 200 status the
            // response lines are returned joined with no separator, and any other status throws p.
            // The finally block closes whichever streams are still open and disconnects, on
            // success and on failure alike.
            GELog.i("GravityEngine.HttpService", "call $url")
            var con: HttpURLConnection? = null
            var bos: BufferedOutputStream? = null
            var ops: OutputStream? = null
            var `is`: InputStream? = null
            var reader: BufferedReader? = null
            try {
                con = URL(url).openConnection() as HttpURLConnection
                // The custom factory is applied only to HttpsURLConnection instances; for an http
                // URL it is ignored.
                if (sslSocketFactory != null && con is HttpsURLConnection) {
                    con.sslSocketFactory = sslSocketFactory
                }
                // A null content throws InvalidParameterException before any connection is made,
                // and the finally block still calls disconnect.
                if (content == null) {
                    throw InvalidParameterException("Content is null")
                }
                // 设置连接超时为15秒，读取超时为20秒
                con.connectTimeout = 15000
                con.readTimeout = 20000

                con.doOutput = true
                con.requestMethod = "POST"
                con.setRequestProperty("Content-Type", "application/json")
                // Debug mode adds a Turbo-Debug-Mode: 1 header and disables caches for this
                // connection.
                if (debugMode) {
                    con.setRequestProperty("Turbo-Debug-Mode", "1")
                    con.useCaches = false
                }

                // Custom headers are applied after Content-Type, so an entry keyed Content-Type
                // replaces it, because setRequestProperty overwrites an existing key.
                if (null != customer_header) {
                    for (entry in customer_header.entries) {
                        con.setRequestProperty(entry.key, entry.value)
                    }
                }

                // The fixed length is the UTF-8 byte count, not the character count: "héllo" has 5
                // characters but 6 bytes. setFixedLengthStreamingMode must be called before
                // outputStream is first requested.
                val param = content.toByteArray(charset("UTF-8"))
                con.setFixedLengthStreamingMode(param.size)
                ops = con.outputStream

                bos = BufferedOutputStream(ops)
                bos.write(param)
                bos.flush()

                // 关闭资源
                bos.close()
                // Each stream is set to null after closing so that the finally block does not
                // close it a second time.
                bos = null
                ops.close()

                ops = null
                // The response code is read only after the request body has been fully written and
                // its streams closed.
                val responseCode = con.responseCode
                GELog.d("GravityEngine.HttpService", "ret_code:$responseCode")
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    `is` = con.inputStream
                    reader = BufferedReader(InputStreamReader(`is`))

                    val sb = StringBuilder()
                    var output: String?
                    while (reader.readLine().also { output = it } != null) {
                        // The value in output cannot be null here, because the loop condition has
                        // already checked it.
                        sb.append(output!!)
                    }
                    `is`.close()
                    reader.close()
                    return sb.toString()
                } else {
                    throw cn.belnoro.android.utils.p("Service unavailable with response code: $responseCode")
                }
            } catch (e: Throwable) {
                // Any throwable reaches the caller unchanged, after the finally block has run.
                throw e
            } finally {
                // Each close swallows its IOException, so a cleanup failure cannot replace the
                // exception already in flight; disconnect runs last.
                bos?.let { try { it.close() } catch (e: IOException) {} }
                ops?.let { try { it.close() } catch (e: IOException) {} }
                `is`?.let { try { it.close() } catch (e: IOException) {} }
                reader?.let { try { it.close() } catch (e: IOException) {} }
                con?.disconnect()
            }
        }

        /**
         * Returns a byte string equal to the UTF-8 bytes of `protocols`, prefixed by their
         * lengths.
         */
        @JvmStatic
        fun encodeProtocols(protocols: List<okhttp3.Protocol>): ByteArray {
            // Each surviving protocol name is written as one length byte followed by its UTF-8
            // bytes, which is the length-prefixed list format used by TLS ALPN. For example,
            // [HTTP_2, HTTP_1_1] becomes 0x02 "h2" 0x08 "http/1.1", 12 bytes in total. The length
            // comes from String.length, which equals the byte count for these ASCII names, and an
            // empty list yields an empty array.
            val result = okio.Buffer()
            val filteredProtocols = filterProtocols(protocols)

            for (protocol in filteredProtocols) {
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray()
        }

        @JvmStatic
        fun libraryFileName(baseName: String): String {
            // A name such as "libfoo.so" is returned unchanged, while "foo" is passed to
            // System.mapLibraryName, which gives "libfoo.so" on Linux and Android.
            return if (baseName.startsWith("lib") && baseName.endsWith(".so")) {
                baseName
            } else {
                System.mapLibraryName(baseName)
            }
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // The check returns false when the property is missing, because the comparison is
            // written with the literal on the left.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        @JvmStatic
        fun initGravityEngine(visitorModel: VisitorLoginModel?) {
            Log.d("AIRcApplication", "游客登录成功，开始引力引擎initialize")
            
            // 获取游客ID
            val guestId = if (visitorModel != null && visitorModel.guestid > 0) {
                visitorModel.guestid.toString()
            } else {
                Log.w("AIRcApplication", "游客登录成功但未获取到有效的游客ID")
                return
            }
            
            AnalyticsManager.getInstance()
            // 调用AnalyticsManager初始化引力引擎SDK
            try {
                Log.d("GEManager", "开始引力引擎initialize，游客ID: $guestId")
                // The channel is read here for initialize and read again below for the super
                // properties.
                val channel = DebugLog.getChannel(AIRcApplication.instance)
                // The guest id string is passed as the second argument, and an AppInstallMonitor
                // instance is passed as the fifth.
                GravityAnalytics.engine.initialize(
                    "YOUR_GRAVITY_ACCESS_TOKEN",
                    guestId, null, channel, AppInstallMonitor(), true
                )
                // 设置公共属性
                try {
                    val superProperties = org.json.JSONObject()
                    superProperties.put("app_version", DebugLog.getVersionName(AIRcApplication.instance))
                    superProperties.put("channel", DebugLog.getChannel(AIRcApplication.instance))
                    // The engine is read as nullable, so setSuperProperties is skipped when
                    // GravityAnalytics.engine is null.
                    val engine: GravityEngineSDK? = GravityAnalytics.engine
                    engine?.setSuperProperties(superProperties)
                } catch (e: Exception) {
                    android.util.Log.e("GEManager", "设置基础属性失败", e)
                }
            } catch (e: Exception) {
                Log.e("GEManager", "引力引擎initialize调用失败", e)
            }
        }

    }

    override fun b(context: Context): Boolean {
        // The result is delegated entirely to i.m(context).
        return com.ss.android.socialbase.appdownloader.i.m(context)
    }

    override fun b(tTDownloadInfo: qp): Boolean {
        // When notification_opt_2 is 1, the result is always true, and a yk() value of -2
        // additionally passes the item to DownloadHandlerService.a together with f_3 and the
        // result of k(l()). Otherwise the result is true only when disable_delete_dialog is 1; its
        // default of 0 gives false.
        val downloadSettings = com.ss.android.socialbase.downloader.cd.b.b(tTDownloadInfo.l())
        if (downloadSettings.iz("notification_opt_2") == 1) {
            if (tTDownloadInfo.yk() == -2) {
                val method = com.ss.android.socialbase.appdownloader.o.g().f_3
                val downloadInfo: fm? = l.iz(com.ss.android.downloadlib.addownload.s.getContext()).k(tTDownloadInfo.l())
                DownloadHandlerService.a(com.ss.android.downloadlib.addownload.s.getContext(), tTDownloadInfo, method, downloadInfo)
            }
            return true
        }

        val globalSettings = com.ss.android.downloadlib.addownload.s.a
        return downloadSettings.b("disable_delete_dialog", 0) == 1
    }

    /**
     * Errors passed here are ignored.
     */
    override fun b(e: Throwable?, message: String?) {
    }

    override fun iz(qpModel: qp): Boolean {
        // The result is false for every input.
        return false
    }

    // 开启通知优化时先缓存图标，再延时执行通知处理
    fun m(model: b, delayTime: Long) {
        // delayTime is given in seconds and converted to milliseconds: a delay of 3 posts the task
        // after 3000 ms. The methods m, s and q differ only in the last argument to a_2, which is
        // 2 here, 1 in s and 0 in q.
        val id: Int = model.s_2
        val downloadSettings = com.ss.android.socialbase.downloader.cd.b.b(id)
        if (downloadSettings.iz("notification_opt_2") != 1) {
            return
        }
        cacheAppIcon(id)
        l_2.a.postDelayed2(
            com.ss.android.downloadlib.qp.a_2(this, id, model, 2),
            delayTime * 1000L
        )
    }




    // Left out (README): the Glide roles (c, f, a, b, i) name com.bumptech.glide.manager.i, load.engine.D and
    // load.engine.cache.h, no classes of the served Glide 4.16
    /* override fun c(lifecycleListener: com.bumptech.glide.manager.i) {
        // The listener is started immediately on registration.
        lifecycleListener.onStart()
    } */




    override fun onVideoReady(view: NativeExpressADView, p1: Long) {
    }

    /**
     * All NativeExpressMediaListener callbacks here have empty bodies, so video events are
     * accepted and dropped.
     */
    override fun onVideoError(view: NativeExpressADView, p1: AdError) {
    }

    override fun onVideoPause(view: NativeExpressADView) {
    }

    override fun onVideoCached(view: NativeExpressADView) {
    }

    override fun onVideoStart(view: NativeExpressADView) {
    }

    override fun onVideoLoading(view: NativeExpressADView) {
    }

    override fun onVideoComplete(view: NativeExpressADView) {
    }

    override fun onVideoPageOpen(view: NativeExpressADView) {
    }

    override fun onVideoPageClose(view: NativeExpressADView) {
    }

    /** The type-16 role (DownloadStartTask): the download record found for an ad, logged (the SDK's report is not sent). */
    fun reportDownloadInfo(adType: Int, extraId: Long, info: Any?) {
        // String concatenation prints a null info as "null".
        Log.d("DownloadServiceHelper", "download info of ad type " + adType + ", extra " + extraId + ": " + info)
    }

    override fun onVideoInit(view: NativeExpressADView) {
    }
    /* Left out (README): see c above
    override fun f(extractor: MediaExtractor, model: Any?) {
        // Type 7 expects an AssetFileDescriptor and passes its offset and length, because the
        // asset may occupy only part of the underlying file. Any other type expects a
        // ParcelFileDescriptor. A mismatched model throws ClassCastException.
        when (type) {
            7 -> {
                model as AssetFileDescriptor
                extractor.setDataSource(model.fileDescriptor, model.startOffset, model.length)
            }

            else -> {
                model as ParcelFileDescriptor
                extractor.setDataSource(model.fileDescriptor)
            }
        }
    }
    override fun a(): Any {
        // Type 5 returns D. Every other type returns a SHA-256 based object. A missing SHA-256
        // provider becomes an unchecked RuntimeException.
        return when (type) {
            5 -> {
                D()
            }
            else -> {
                try {
                    com.bumptech.glide.load.engine.cache.h(MessageDigest.getInstance("SHA-256"))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                }
            }
        }
    }
    override fun b(l  : com.bumptech.glide.manager.i) {

    } */
    fun s(model: b, delayTime: Long) {
        // This method follows the same sequence as m, but passes 1 to a_2.
        val id: Int = model.s_2
        val downloadSettings = com.ss.android.socialbase.downloader.cd.b.b(id)
        if (downloadSettings.iz("notification_opt_2") != 1) {
            return
        }
        cacheAppIcon(id)
        l_2.a.postDelayed2(
            com.ss.android.downloadlib.qp.a_2(this, id, model, 1),
            delayTime * 1000L
        )
    }
    // Left out (README): see c above
    /* override fun i(retriever: MediaMetadataRetriever, model: Any?) {
        // Uses the same type-to-model rule as f, with the same ClassCastException on a mismatch.
        when (type) {
            7 -> {
                model as AssetFileDescriptor
                retriever.setDataSource(model.fileDescriptor, model.startOffset, model.length)
            }

            else -> {
                model as ParcelFileDescriptor
                retriever.setDataSource(model.fileDescriptor)
            }
        }
    } */
    fun q(model: b, delayTime: Long) {
        // This method follows the same sequence as m, but passes 0 to a_2.
        val id: Int = model.s_2
        val downloadSettings = com.ss.android.socialbase.downloader.cd.b.b(id)
        if (downloadSettings.iz("notification_opt_2") != 1) {
            return
        }
        cacheAppIcon(id)
        l_2.a.postDelayed2(
            com.ss.android.downloadlib.qp.a_2(this, id, model, 0),
            delayTime * 1000L
        )
    }


    override fun qp(tTDownloadInfo: qp?): Boolean {
        // A null input returns false with no side effects. Every non-null input ends in
        // iz.b().f(l()) and returns true.
        if (tTDownloadInfo == null) {
            return false
        }
        // With an adModel, an applink_click event tagged notify_click_by_sdk is sent first, and
        // then the URL-based attempt is made through E.
        val adModel = com.ss.android.downloadlib.addownload.iz.c.a.b(tTDownloadInfo)
        if (adModel != null) {
            val adWebUrl: String? = adModel.g
            val extra = JSONObject()
            com.ss.android.downloadlib.l.b.s(extra, adModel)
            com.ss.android.downloadlib.l.b.t(extra, "applink_source", "notify_click_by_sdk")
            com.ss.android.socialbase.appdownloader.f.b_2.v(null, "applink_click", extra, adModel)
            var appLinkOpenModel = com.ss.android.downloadlib.l.b.E(adWebUrl, adModel)
            // A type of 2 from the URL attempt is first reported through z (only when adWebUrl is
            // non-empty), and the result is then replaced by the package-based attempt through i,
            // whose type is what the when below checks.
            if (appLinkOpenModel.type == 2) {
                if (!TextUtils.isEmpty(adWebUrl)) {
                    I.z("notify_by_url", appLinkOpenModel, extra, adModel)
                }
                appLinkOpenModel = com.ss.android.downloadlib.l.b.i(com.ss.android.downloadlib.addownload.s.getContext(), adModel.e, adModel)
            }
            // Type 1 is reported through A under notify_by_url, type 3 through j and type 4
            // through h under notify_by_package. Every other type, including a second 2, goes to
            // monitorMessage.
            when (appLinkOpenModel.type) {
                1 -> {
                    I.A("notify_by_url", extra, adModel)
                }
                3 -> {
                    I.j("notify_by_package", extra, adModel)
                }
                4 -> {
                    I.h("notify_by_package", appLinkOpenModel, extra, adModel)
                }
                else -> {
                    AppInstallMonitor.monitorMessage("AppLinkClickNotification default")
                }
            }
        } else {
            // Without an adModel, the value of y() is passed to D with the context.
            com.ss.android.downloadlib.l.b.D(
                com.ss.android.downloadlib.addownload.s.getContext(), tTDownloadInfo.y()
            )
        }
        // This call runs on both branches, so every non-null input reaches it.
        iz.b().f(tTDownloadInfo.l())
        return true
    }

    override fun onFailed(p0: String, p1: JSONObject) {
        // Only the message p0 is logged; the JSON in p1 is ignored.
        GELog.d("GravityEngineSDK", "initialize error $p0")
    }

    override fun onSuccess(p0: JSONObject, p1: JSONObject) {
        // Both JSON arguments are ignored; only success is logged.
        GELog.d("GravityEngineSDK", "initialize success")
    }

}
