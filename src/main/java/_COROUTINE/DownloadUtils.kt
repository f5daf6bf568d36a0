/*
 * Collects top-level helpers for a download and reporting layer. They build header maps for single
 * and batch uploads, and read an APK's package name and version either by walking its zip entries
 * to the manifest or through PackageManager. They also decide whether a paused or resumed download
 * should wait for Wi-Fi, DES-encrypt strings to Base64, show one shared progress dialog, sum
 * directory sizes and judge whether an OkHttp response may be cached. getPackageInfo picks between
 * the manifest parser and getPackageArchiveInfo and passes failures to reportError. tryReverseWifi
 * leaves its decision in the file-level wifiReserveInfo and wifiReserveTask fields, while the two
 * dialog functions share the single dialog field.
 */
@file:JvmName("a_2")

package _COROUTINE

import android.app.ProgressDialog
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.util.Base64

import cn.belnoro.android.L

import com.bykv.b.b.b.b.e
import com.bytedance.sdk.component.utils.v
import com.ixvavik.rc.manager.CallbackAdapter
import com.ixvavik.rc.utils.AppInstallMonitor
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.ss.android.downloadlib.addownload.i
import com.ss.android.downloadlib.addownload.l
import com.ss.android.downloadlib.addownload.m
import com.ss.android.downloadlib.addownload.s
import com.ss.android.socialbase.appdownloader.f.b.b
import com.ss.android.socialbase.appdownloader.f.b.c
import com.ss.android.socialbase.appdownloader.f.b_2
import com.ss.android.socialbase.downloader.downloader.qp

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.HttpURLConnection.HTTP_BAD_METHOD
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_MOVED_PERM
import java.net.HttpURLConnection.HTTP_MOVED_TEMP
import java.net.HttpURLConnection.HTTP_MULT_CHOICE
import java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_REQ_TOO_LONG
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Left out (README): kotlinx.coroutines has no classes M, t, l, internal.s (obfuscated kotlinx internals)
/*
import kotlinx.coroutines.M
import kotlinx.coroutines.t
*/

import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

var uiModeManager: UiModeManager?=null
/**
 * Set by tryReverseWifi only when justRun is true and a delete callback is given; otherwise it
 * keeps whatever value it had before.
 */
var wifiReserveTask: i? = null
/**
 * Replaced by tryReverseWifi each time it decides to wait for Wi-Fi, holding the download id, the
 * justRun flag, the ad model and the pause handler.
 */
var wifiReserveInfo: e?=null
/**
 * The one dialog shared by showProgressDialog and dismissProgressDialog; it is rebuilt when a
 * different Context asks for it.
 */
var dialog: ProgressDialog?=null
/**
 * 头部拼接
 * clientId:客户端id
 * */
public fun buildHeaders(clientId:String):HashMap<String,String> {
    val map=HashMap<String,String>()
    map.put("GE-Integration-Type",L.l)
    map[("GE-Integration-Version")] = L.m
    map[("GE-Client-Id")] = clientId
    return map
}
/**
 * 头部拼接
 * array:本次上报的数据
 * clientId:客户端id
 * */
fun buildBatchHeaders(array:JSONArray,clientId:String):HashMap<String,String> {
    val map=HashMap<String,String>()
    map["GE-Integration-Type"] = L.l
    map["GE-Integration-Version"] = L.m
    // The count is the batch size as text, e.g. an array of 3 records sends "3".
    map["GE-Integration-Count"] = "" + array.length()
    map["GE-Client-Id"] = clientId
    return map
}
fun reportError(message: String?) {
    if (qp.f() != null) {
        val json = JSONObject()
        try {
            json.put("message", message)
        } catch (e: JSONException) {
        }

    }
}
fun getPackageInfoFromManifest(file: File): PackageInfo? {
    var `is`: InputStream? = null
    var parser: b? = null
    var fis: FileInputStream? = null
    var zipIs: ZipInputStream? = null
    var packageInfo: PackageInfo? = null

    try {
        fis = FileInputStream(file)
        zipIs = ZipInputStream(fis)
        var zEntry: ZipEntry? = null
        // Walks entries in order, closing each directory or other entry; on reaching
        // AndroidManifest.xml it keeps zipIs positioned at that entry's data and stops, so zEntry
        // then names the manifest.
        while (zipIs.nextEntry.also { zEntry = it } != null) {
            if ((zEntry)!!.isDirectory) {
                try {
                    zipIs.closeEntry()
                } catch (e: Throwable) {
                }

            } else {
                if (("AndroidManifest.xml" == (zEntry)!!.name)) {
                    `is` = zipIs
                    break
                } else {
                    try {
                        zipIs.closeEntry()
                    } catch (e: Throwable) {
                    }

                }
            }
        }
        // If the loop ran off the end, zEntry is null, so this check tells a missing manifest
        // apart from a found one.
        if (zEntry == null || "AndroidManifest.xml" != (zEntry)!!.name) {

            throw c("没有找到AndroidManifest.xml entry")
        }
        parser = b()
        parser.b = false
        // Left out (README): the served Glide 4.16 has no class com.bumptech.glide.util.b
        /*
        val stack = com.bumptech.glide.util.b(0)
        stack.c = IntArray(32)
        parser.d = stack
        */
        parser.f = -1
        parser.g = -1
        parser.h = null
        parser.c()
        if (`is` != null) {
            // 让解析器从清单条目的流中读取
            val reader = CallbackAdapter(12)
            // The adapter wraps the zip stream, still positioned at the manifest's data, and
            // becomes the parser's input.
            reader.target = `is`
            parser.a = reader
        }
        // Advances with parser.d() until it returns 2, failing with c if it returns 1 first; any
        // other value is skipped.
        while (true) {
            val type = parser.d()
            if (type == 2) {
                break
            }
            if (type == 1) {

                throw c("已达到END_DOCUMENT")
            }
        }
        var currentAttrNumber = -1
        if (parser.f == 2) {       // START_TAG
            // h holds five ints per attribute, so 20 entries mean 4 attributes; if f is not 2 the
            // count stays -1 and the loop below does nothing.
            currentAttrNumber = parser.h.size / 5
        }
        var versionName: String? = null
        var packageName: String? = null
        var `object`: String? = null
        // Matches each attribute by the name parser.b(j) returns; a later match for the same name
        // overwrites an earlier one.
        for (j in 0 until currentAttrNumber) {
            if ("versionName" == parser.b(j)) {
                versionName = getManifestAttributeValue(parser, j)
            } else if ("versionCode" == parser.b(j)) {
                `object` = getManifestAttributeValue(parser, j)
            } else if ("package" == parser.b(j)) {
                packageName = getManifestAttributeValue(parser, j)
            }
        }
        var versionCode: Long = -1
        try {
            // parseLong throws NumberFormatException on null or non-numeric text; that exception
            // is not a c, so it reaches the outer catch.
            versionCode = java.lang.Long.parseLong(`object`)
        } catch (e: c) {
        }
        // A versionCode that parses to -1 is also rejected, with the raw text as the message.
        if (versionCode == -1L) {

            throw c("" + `object`)
        }
        packageInfo = PackageInfo()
        packageInfo.versionName = versionName
        // The Long is narrowed to Int, so values above Int.MAX_VALUE wrap.
        packageInfo.versionCode = versionCode.toInt()
        // A missing package attribute becomes an empty string rather than null.
        packageInfo.packageName = packageName ?: ""
    } catch (throwable: Throwable) {

        try {
            // Every failure is rethrown as c carrying the original message and toString, after the
            // finally block closes the parser and both streams, so callers get either a filled
            // PackageInfo or an exception.
            throw c((("throwable: " + throwable.message) + throwable.toString()))
        } finally {
            try {
                if (parser != null) {
                    parser!!.c()
                }
            } catch (e: Throwable) {
            }

            try {
                `is`?.close()
            } catch (e: Throwable) {
            }

            try {
                fis?.close()
            } catch (e: Throwable) {
            }

        }
    }
    // On success the entry, parser and streams are closed here, each in its own try so one failing
    // close does not skip the rest.
    try {
        zipIs!!.closeEntry()
    } catch (e: Throwable) {
    }

    try {
        if (parser != null) {
            parser!!.c()
        }
    } catch (e: Throwable) {
    }

    try {
        `is`!!.close()
    } catch (e: Throwable) {
    }

    try {
        fis!!.close()
    } catch (e: Throwable) {
    }

    return packageInfo
}
fun getManifestAttributeValue(parser: b, index: Int): String {
    // The attribute's slot starts at parser.e(index): offset 3 holds the value type and offset 4
    // the raw value, while offset 2 is passed to parser.c.d for string types.
    val type = parser.h[parser.e(index) + 3]
    val value = parser.h[parser.e(index) + 4]
    if (type == 3) {     // 类型是字符串
        val offset = parser.e(index)
        if (parser.h[offset + 3] == 3) {
            return parser.c.d(parser.h[offset + 2])
        }
        return ""
    } else {        // 类型不是字符串
        if (type == 2) {    // 类型是reference
            return String.format("", if ((value ushr 24 == 1)) "android:" else "", value)
        } else if (type >= 16 && type <= 31) {      // 类型是int
            // Types 16 to 31 give the plain decimal value, e.g. 42 gives "42".
            return "" + value
        } else {
            // Any other type falls back to a hex form, e.g. value 255 with type 5 gives <0xFF,
            // type 0x05>.
            return String.format("<0x%X, type 0x%02X>", value, type)
        }
    }
}
fun getPackageInfo(context: Context, file: File?, flags: Int): PackageInfo? {
    var packageInfo: PackageInfo? = null
    // The manifest parser is tried first only below API 26 and when the jc.b.b check on 268435456
    // returns true; if it throws, the error is reported and the PackageManager path runs instead.
    if (com.ss.android.socialbase.downloader.jc.b.b((268435456)) && Build.VERSION.SDK_INT < 26) {
        try {

            packageInfo = getPackageInfoFromManifest(file!!)
            return packageInfo
        } catch (e: Throwable) {
            reportError(e.message)
        }

    }
    val pm = context.packageManager
    if (pm == null) {
        reportError("packageManager == null")
    } else {
        try {
            // A null file makes file!! throw, which this catch also reports, leaving the result
            // null.
            packageInfo = pm.getPackageArchiveInfo(file!!.path, flags)

        } catch (e: Throwable) {

            reportError("pm.getPackageArchiveInfo failed: " + e.message)
            packageInfo = null
        }

    }
    return packageInfo

}
fun tryReverseWifi(adModel: com.ss.android.iz.b.iz.b?, info: com.ss.android.socialbase.downloader.l.qp?, status: Int, pauseHandler: m?, justRun: Boolean, deleteCallback: l?): Boolean {
    if (info == null) {
        AppInstallMonitor.monitorError(true, "tryReverseWifi info null")
        return false
    }
    val downloadId = info.l()
    var status1 = 0

    // Resume and pause read different settings; the switch counts as on only when that setting is
    // 1 and adModel.F is true.
    status1 = if (justRun) {
        (if ((com.ss.android.downloadlib.l.b.l(adModel).b("cancel_pause_optimise_wifi_retain_switch", 0) == 1) && adModel!!.F) 1 else 0)
    } else {
        (if ((com.ss.android.downloadlib.l.b.l(adModel).b("pause_reserve_on_wifi", 0) == 1) && adModel!!.F) 1 else 0)
    }

    val jsonObject = JSONObject()
    try {
        jsonObject.putOpt("switch_status", status1)
    } catch (e: Exception) {
        v.b(e)
    }

    // The switch state is reported under a resume- or pause-specific event name whether or not the
    // switch is on.
    if (justRun) {
        b_2.x("cancel_pause_reserve_wifi_switch_status", jsonObject, adModel)
    } else {
        b_2.x("pause_reserve_wifi_switch_status", jsonObject, adModel)
    }
    // 开关开启，任务状态为1、2、3、4、5、7、8之一，且当前无wifi
    if (status1 != 0 && isDownloadStatusValid(status)) {
        if (!com.ss.android.socialbase.downloader.jc.f.iz(s.getContext())) {
            // When pausing, the function returns false without recording anything if info.kl() is
            // true.
            if ((!justRun) && info.kl()) {
                return false
            }
            wifiReserveInfo = e()
            wifiReserveInfo?.a = downloadId
            wifiReserveInfo?.b = justRun
            wifiReserveInfo?.c = adModel
            wifiReserveInfo?.d = pauseHandler
            if (justRun) {
                // 取消暂停逻辑
                if (deleteCallback != null) {
                    wifiReserveTask = i(adModel, deleteCallback)
                }
            }
            // Opens the delegate activity with code 19 for resume and 5 for pause, then reports
            // true.
            if (justRun) {
                TTDelegateActivity.c(adModel, 19, "", "", "", "")
            } else {
                TTDelegateActivity.c(adModel, 5, "", "", "", "")
            }
            return true
        }
    }
    // Reached when the switch is off, the status is not accepted, or jc.f.iz returned true.
    return false
}
fun isDownloadStatusValid(status: Int): Boolean {
    // Accepts 1 to 5, 7 and 8; 6, 0, negative values and anything above 8 return false.
    return (
            (status == 1)
                    || (status == 2)
                    || (status == 3)
                    || (status == 4)
                    || (status == 5)
                    || (status == 7)
                    || (status == 8)
            )
}
/**
 * Wraps the exception in a failed Result without throwing it; throwOnFailure rethrows it
 * unchanged.
 */
inline fun <R> createFailureResult(exception: Throwable): Result<R> =
    Result.failure(exception)
fun closeFinally(`this`: Closeable?, cause: Throwable?) =
    when {
        `this` == null -> {}
        cause == null -> `this`.close()
        else ->
            try {
                `this`.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
// Left out (README): kotlinx.coroutines has no classes internal.s, l, t, M (obfuscated kotlinx internals)
/*
fun startUndispatchedOrReturn(coroutine: kotlinx.coroutines.internal.s, receiver: kotlinx.coroutines.internal.s, block: Function2<Any?, Any?, Any?>): Any? {
    val result = try {
        block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
        kotlinx.coroutines.l(false, e)
    }
    return if (result !== COROUTINE_SUSPENDED) {
        val state = coroutine.B(result)
        when {
            state === t.e_3 -> COROUTINE_SUSPENDED
            state is kotlinx.coroutines.l -> throw state.a
            else -> (state as? M)?.a ?: state
        }
    } else {
        COROUTINE_SUSPENDED
    }
}
*/
fun <T> throwOnFailure(result: Result<T>) {
    // Does nothing for a successful Result.
    result.exceptionOrNull()?.let { throw it }
}
fun encryptDes(str:String):String?{
    val ivsStr = "12345678"
    try {
        val zeroIv = IvParameterSpec(ivsStr.toByteArray())
        // The key bytes come from a system property; DESKeySpec needs at least 8 bytes and throws
        // InvalidKeyException otherwise, which the catch turns into null.
        val key = DESKeySpec(System.getProperty(com.ixvavik.rc.assistant.internal.network.AiNetworkService.DES_KEY_PROPERTY, "").toByteArray())
        val keyFactory = SecretKeyFactory.getInstance("DES")
        val secretKey = keyFactory.generateSecret(key)
        // Plain "DES" leaves the mode and padding to the provider's defaults.
        val cipher = Cipher.getInstance("DES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        val enBytes = cipher.doFinal(str.toByteArray())
        // NO_WRAP keeps the Base64 output on a single line with no line breaks.
        return String(Base64.encode(enBytes, Base64.NO_WRAP))
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        return null
    }
}
fun showProgressDialog(context: Context) {
    // The dialog is reused only for the same Context instance; a new Context gets a fresh
    // non-cancelable dialog, and the old one is not dismissed here.
    if (dialog == null || dialog!!.context !== context) {
        dialog = ProgressDialog(context)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
    dialog?.setMessage("")
    if (dialog?.isShowing != true)
        dialog?.show()
}
fun dismissProgressDialog() {
    // Does nothing when no dialog was created or it is already hidden.
    if (dialog?.isShowing == true) {
        dialog?.dismiss()
    }
}
fun getDirectorySize(f: File): Long {
    var size: Long = 0
    // listFiles returns null for a non-directory or unreadable path, which counts as 0.
    val files = f.listFiles() ?: return 0L
    for (file in files) {
        // Recurses into subdirectories, e.g. a folder with a 10-byte file and a subfolder holding
        // 5 bytes gives 15.
        size += if (file.isDirectory) {
            getDirectorySize(file)
        } else {
            file.length()
        }
    }
    return size
}
fun isCacheable(request: Request, response: Response): Boolean {
    // Always go to network for uncacheable response codes. This implementation
    // doesn't support caching partial content.
    when (response.code) {
        // 308 appears as a number because HttpURLConnection defines no constant for it.
        HTTP_OK, HTTP_NOT_AUTHORITATIVE, HTTP_NO_CONTENT, HTTP_MULT_CHOICE, HTTP_MOVED_PERM, HTTP_NOT_FOUND, HTTP_BAD_METHOD, HTTP_GONE, HTTP_REQ_TOO_LONG, HTTP_NOT_IMPLEMENTED, 308 ->
            // These codes can be cached unless headers forbid it.
            Unit

        HTTP_MOVED_TEMP, 307 ->
            // These codes can only be cached with the right response headers.
            if ((response.header("Expires") == null && response.cacheControl.maxAgeSeconds == -1 && !response.cacheControl.isPublic && !response.cacheControl.isPrivate)) {

                return false
            }

        else ->
            // All other codes cannot be cached.
            return false
    }

    // Even a cacheable code is refused when either the request or the response says no-store.
    return !response.cacheControl.noStore && !request.cacheControl.noStore

}
