/*
 * Gathers the support helpers of a logging and crash reporting layer: one-time setup, launch-event
 * JSON, download progress scaling, device and user checks through reflection, HTTP status-line
 * parsing and bounded stack-trace printing. init stores the application context and an
 * OppoOpenIdProvider in NpthHelper and installs a CrashHandler as the default uncaught-exception
 * handler. buildLaunchEvent and addCustomParams later read those NpthHelper fields, so they expect
 * init to have run. Top-level mutable fields cache the launch header, reflected system values and
 * the pure-mode result for the life of the process. printThrowable drives printCauseChain, which
 * recurses over suppressed and cause chains and shares one identity set to detect cycles.
 */
package com.bytedance.support.feedback

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.View

import cn.belnoro.android.oaid.OaidProvider

// Left out (README): com.bumptech.glide.manager.o is no class of the served Glide 4.16
/* import com.bumptech.glide.manager.o */
import com.bytedance.sdk.component.utils.Logger
import com.bytedance.support.event.core.dispatch.EventSender
import com.bytedance.support.feedback.monitor.CrashHandler
import com.bytedance.support.feedback.monitor.EventTask
import com.ixvavik.rc.assistant.internal.activity.StatusLine
import com.ixvavik.rc.database.OppoOpenIdProvider
import com.ss.android.downloadlib.AppDownloadController
import com.ss.android.downloadlib.addownload.LineWriter
import com.ss.android.socialbase.downloader.settings.DownloadSettings

import java.io.PrintWriter
import java.io.StringWriter
import java.net.ProtocolException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap
import java.util.Locale
import java.util.UUID

import kotlin.collections.I
// Left out (README): kotlin.collections.p, kotlinx.serialization.internal.M and d0 are obfuscated stdlib and
// kotlinx-serialization names the served libraries lack
/* import kotlin.collections.p

import kotlinx.serialization.internal.M
import kotlinx.serialization.internal.d0 */

import okhttp3.Protocol

import org.json.JSONArray
import org.json.JSONObject

/**
 * Filled lazily by isHuaweiMainUser from the reflected "getVersion" call; while the lookup yields
 * null it stays null and is tried again on the next call.
 */
@JvmField
var systemVersion: String? = null

@JvmField
var systemApiVersion: String? = null

@JvmField
var pauseRatio: Float = 0f

@JvmField
var sampleRatio: Float = 0f

@Volatile
@JvmField
var headerCache: JSONObject? = null

/**
 * Set only at the end of init, so later calls return at once.
 */
@JvmField
var initialized: Boolean = false

/**
 * Null means not yet checked; after the first isHuaweiPureMode call it holds the cached true or
 * false.
 */
@JvmField
var isPureMode: Boolean? = null

@JvmField
var oaidInfo: OaidProvider? = null

@JvmField
var cachedModel: String? = null

@JvmField
var cachedBrand: String? = null

/**
 * Null events are dropped. The EventSender singleton is created lazily under the class lock and
 * checked again inside it so racing callers don't replace each other's instance. The task is
 * queued only when EventSender.executor is set; otherwise the event is discarded without notice.
 */
fun logEvent(event: String?) {
    if (event != null) {
        if (EventSender.instance == null) {
            synchronized(EventSender::class.java) {
                if (EventSender.instance == null) {
                    EventSender.instance = EventSender()
                }
            }
        }
        val task = EventTask(event)
        if (EventSender.executor != null) {
            EventSender.executor.execute(task)
        }
    }
}

/**
 * Synchronized and a no-op once a call has finished. A null context throws; any non-Application
 * context is replaced by its application context, so a short-lived component is not held in the
 * static NpthHelper fields.
 */
@Synchronized
fun init(
    context: Context?,
    dependency: DeviceInfoProvider?,
    enableCrash: Boolean,
    enableMonitor: Boolean,
    enableLaunch: Boolean,
) {
    if (initialized) return
    if (context == null) {
        throw IllegalArgumentException("context must be not null.")
    }
    var app: Context = context
    if (app !is Application) app = context.applicationContext
    NpthHelper.lastUpdateTime = System.currentTimeMillis()
    NpthHelper.appContext = app
    // The provider keeps the context and the caller's DeviceInfoProvider; addCustomParams later
    // reads that dependency to fill the custom header values.
    val provider = OppoOpenIdProvider()
    provider.source = app
    provider.dependency = dependency
    NpthHelper.dbHelper = provider
    AppDownloadController.init(app)
    // A CrashHandler is created only when CrashHandler.instance is unset, so repeated setup reuses
    // the first handler.
    if (enableCrash || enableMonitor) {
        if (CrashHandler.instance == null) {
            val handler = CrashHandler()
            val extraHandlers = HashSet<Thread.UncaughtExceptionHandler?>()
            handler.extraHandlers = extraHandlers
            handler.lastCrashTime = -1L
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            // Registration is skipped when this handler is already the default. The earlier
            // default is kept in defaultHandler, or added to extraHandlers when defaultHandler is
            // already set.
            if (defaultHandler !== handler) {
                Thread.setDefaultUncaughtExceptionHandler(handler)
                if (handler.defaultHandler == null) {
                    handler.defaultHandler = defaultHandler
                } else {
                    extraHandlers.add(defaultHandler)
                }
            }
            CrashHandler.instance = handler
        }
        val crashHandler = CrashHandler.instance
        if (enableCrash) {
            // Left out (README): com.bumptech.glide.load.model.e is no class of the served Glide 4.16
            /* val callback = com.bumptech.glide.load.model.e()
            callback.b_4 = app
            crashHandler.crashCallback = callback */
        }
    }
    // If an earlier step throws, the flag stays false and a later call runs the whole setup again.
    initialized = true
    // Left out (README): com.bumptech.glide.manager.o is no class of the served Glide 4.16
    /* I.y().post(o(1, app, enableLaunch)) */
}

/**
 * True only when both settings for this download equal 1; a missing key counts as 0.
 */
fun isPauseOptimiseEnabled(downloadId: Int): Boolean {
    return DownloadSettings.get(downloadId)
        .getInt("pause_optimise_pretend_download_percent_switch", 0) == 1 &&
        DownloadSettings.get(downloadId).getInt("pause_optimise_switch", 0) == 1
}

/**
 * Returns the first reason the view cannot be seen, checked in this order: not attached, GONE,
 * INVISIBLE, any other non-VISIBLE value, fully transparent. Null means none applied.
 */
fun describeViewVisibility(view: View): String? {
    if (!view.isAttachedToWindow) return "notAttached"
    val visibility = view.visibility
    return when {
        visibility == View.GONE -> "viewGone"
        visibility == View.INVISIBLE -> "viewInvisible"
        visibility != View.VISIBLE -> "viewNotVisible"
        view.alpha == 0.0f -> "viewAlphaZero"
        else -> null
    }
}

/**
 * Values at or outside 0 and 100 pass through. With the pause switches on, p becomes 10·sqrt(p)
 * truncated, which speeds up early progress: 1 gives 10, 25 gives 50, 81 gives 90, 99 gives 99, so
 * 1..99 maps into 10..99.
 */
fun scaleDownloadPercent(
    downloadId: Int,
    percent: Int,
): Int {
    return if (percent <= 0 || percent >= 100) {
        percent
    } else if (isPauseOptimiseEnabled(downloadId)) {
        (Math.sqrt(percent.toDouble()) * 10.0).toInt()
    } else {
        percent
    }
}

/**
 * Rewrites byte progress to match the scaled percent. Example: 250 of 1000 bytes is 25%, scaled to
 * 50%, so 500 is returned. The percent is truncated first. Non-positive current gives 0, and a
 * non-positive total returns current unchanged.
 */
fun adjustProgressBytes(
    downloadId: Int,
    currentBytes: Long,
    totalBytes: Long,
): Long {
    return if (isPauseOptimiseEnabled(downloadId)) {
        if (currentBytes <= 0L) 0L
        else if (totalBytes > 0L) {
            val percent = (currentBytes * 100L / totalBytes).toInt()
            totalBytes * scaleDownloadPercent(downloadId, percent) / 100L
        } else currentBytes
    } else currentBytes
}

/**
 * Wraps one launch record in an envelope holding the header, the time in seconds and a "launch"
 * array. Every call makes a new session id and timestamp, but the header is built only once, so
 * extras passed to later calls do not reach it.
 */
fun buildLaunchEvent(extras: Map<String, Any?>): JSONObject {
    val root = JSONObject()
    root.put("magic_tag", "ss_app_log")
    if (headerCache == null) {
        val context = NpthHelper.appContext
        try {
            val header = JSONObject()
            // The cache is assigned before it is filled. If a put or the context access throws,
            // the partly filled header stays cached and is reused as it is.
            headerCache = header
            header.put("os", "Android")
            header.put("platform", "Android")
            header.put("sdk_lib", "Android")
            var osVersion = Build.VERSION.RELEASE
            // A release string without a dot gets ".0", e.g. "11" becomes "11.0".
            if (!osVersion.contains(".")) osVersion += ".0"
            header.put("os_version", osVersion)
            header.put("os_api", Build.VERSION.SDK_INT)
            header.put("use_apm_sdk", "1")
            header.put("sdk_version", 137)
            header.put("sdk_version_code", 137)
            header.put("sdk_version_name", "0.0.1-alpha.17-cloud")
            var model: String? = Build.MODEL
            var brand: String? = Build.BRAND
            // The brand is prepended unless the model already contains it: brand "acme" and model
            // "X1" give "acme X1". A null model falls back to the brand.
            if (model == null) {
                model = brand
            } else if (brand != null && !model.contains(brand)) {
                model = brand + " " + model
            }
            header.put("device_model", model)
            header.put("device_brand", brand)
            header.put("device_manufacturer", Build.MANUFACTURER)
            // toString turns a missing aid into the text "null". The other values are put as they
            // are, and JSONObject.put removes a key whose value is null.
            header.put("aid", extras["aid"].toString())
            header.put("app_version", extras["app_version"])
            header.put("version_code", extras["version_code"])
            header.put("update_version_code", extras["update_version_code"])
            header.put("manifest_version_code", extras["version_code"])
            header.put("channel", extras["channel"])
            header.put("bd_did", NpthHelper.getNpthInstance().deviceId)
            header.put("package", context.packageName)
            header.put("display_name", context.applicationInfo.name)
            addCustomParams(header)
        } catch (_: Exception) {
        }
    }
    // The envelope time is in whole seconds, while the record below carries milliseconds.
    val localTime = System.currentTimeMillis() / 1000L
    root.put("header", headerCache)
    root.put("local_time", localTime)
    val events = JSONArray()
    val record = JSONObject()
    val now = System.currentTimeMillis()
    record.put("local_time_ms", now)
    record.put("tea_event_index", 10001)
    record.put("session_id", UUID.randomUUID().toString())
    // A new formatter on each call, with Locale.US so the digits don't depend on the device
    // locale; it uses the default time zone.
    record.put("datetime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(Date(now)))
    events.put(record)
    root.put("launch", events)
    return root
}

/**
 * The result is computed once. false is stored before the lookup, so an exception leaves false
 * cached. It is true only when both system properties hold the expected strings.
 */
fun isHuaweiPureMode(): Boolean {
    if (isPureMode == null) {
        isPureMode = false
        try {
            isPureMode = "156" == getHuaweiSystemProperty("ro.config.hw_optb", "0") &&
                "true" == getHuaweiSystemProperty("hw_mc.pure_mode.enable", "false")
        } catch (t: Exception) {
        }
    }
    return isPureMode!!
}

/**
 * True only when pure mode is on, an API version is present, the reflected OS version starts with
 * "3" and the reflected user id of this uid is 0. A failed user lookup is logged and treated as
 * user 1, so the result is false.
 */
fun isHuaweiMainUser(): Boolean {
    if (!isHuaweiPureMode()) return false
    if (systemVersion == null) {
        systemVersion = getOhosSystemProperty("getVersion")
    }
    val version = systemVersion
    if (systemApiVersion == null) {
        systemApiVersion = getOhosSystemProperty("getApiVersion")
    }
    if (TextUtils.isEmpty(systemApiVersion) || !version!!.startsWith("3")) return false
    val uid = Process.myUid()
    var userId = 0
    try {
        val cls = Class.forName("com.huawei.android.os.UserHandleEx")
        userId = cls.getMethod("getUserId", Int::class.javaPrimitiveType).invoke(cls, uid) as Int
    } catch (t: Throwable) {
        Logger.error(t)
        userId = 1
    }
    return userId == 0
}

/**
 * Reads a property through a reflected static get(String, String). Any Throwable, including a
 * class absent on this device, yields defValue.
 */
fun getHuaweiSystemProperty(
    key: String,
    defValue: String?,
): String? {
    return try {
        val cls = Class.forName("com.huawei.android.os.SystemPropertiesEx")
        cls.getMethod("get", String::class.java, String::class.java)
            .invoke(cls, key, "unknown") as String?
    } catch (t: Throwable) {
        defValue
    }
}

/**
 * Calls the named no-argument static method on a reflected class and returns its text. Any
 * failure, such as the class being absent, yields null.
 */
fun getOhosSystemProperty(methodName: String): String? {
    return try {
        val cls = Class.forName("ohos.system.version.SystemVersion")
        cls.getMethod(methodName).invoke(cls).toString()
    } catch (t: Throwable) {
        null
    }
}

/**
 * Accepts "HTTP/1.x CODE MESSAGE" with x being 0 or 1, or "ICY CODE MESSAGE", which is read as
 * HTTP/1.0. Any other form throws ProtocolException.
 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): StatusLine {
    val startIndex: Int
    val protocol: Protocol
    if (statusLine.startsWith("HTTP/1.")) {
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            throw ProtocolException("Unexpected status line: " + statusLine)
        }
        // The minor version is the character at index 7 minus '0' (48), so '1' gives 1.
        val httpMinorVersion = statusLine[7].code - 48
        startIndex = 9
        protocol = when (httpMinorVersion) {
            0 -> {
                Protocol.HTTP_1_0
            }
            1 -> {
                Protocol.HTTP_1_1
            }
            else -> {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
        }
    } else {
        if (statusLine.startsWith("ICY ")) {
            startIndex = 4
            protocol = Protocol.HTTP_1_0
        } else {
            throw ProtocolException("Unexpected status line: " + statusLine)
        }
    }
    // The code is exactly three characters. Example: "HTTP/1.1 404 Not Found" gives start 9 and
    // code 404, and the message starts at index 13, giving "Not Found".
    val endIndex = startIndex + 3
    if (statusLine.length < endIndex) {
        throw ProtocolException("Unexpected status line: " + statusLine)
    }
    var code = 0
    try {
        code = statusLine.substring(startIndex, endIndex).toInt()
    } catch (numberFormatException: NumberFormatException) {
        throw ProtocolException("Unexpected status line: " + statusLine)
    }
    val message: String
    // A bare "HTTP/1.1 200" is accepted with an empty message. A character after the code that is
    // not a space is rejected.
    if (statusLine.length > endIndex) {
        if (statusLine[endIndex] != ' ') {
            throw ProtocolException("Unexpected status line: " + statusLine)
        }
        message = statusLine.substring(startIndex + 4)
    } else {
        message = ""
    }
    return StatusLine(protocol, code, message)
}

/**
 * Walks the cause chain to choose a printer. A StackOverflowError anywhere in the chain sends the
 * top throwable to printThrowable, which caps frames. Walking more than 21 links, or reaching the
 * end of the chain, uses printStackTrace. The cause == null check makes sure only one printer
 * runs. Any exception while printing returns an empty string.
 */
fun stackTraceToString(throwable: Throwable): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    var level = 0
    var cause: Throwable? = throwable
    try {
        while (cause != null) {
            if (cause is StackOverflowError) {
                printThrowable(throwable, pw)
                break
            }
            if (level > 20) {
                throwable.printStackTrace(pw)
                break
            }
            cause = cause.cause
            level++
        }
        if (cause == null) {
            throwable.printStackTrace(pw)
        }
        return sw.toString()
    } catch (ignored: java.lang.Exception) {
        return ""
    } finally {
        pw.close()
    }
}

fun printThrowable(
    throwable: Throwable?,
    printWriter: PrintWriter,
) {
    if (throwable == null) return
    val writer = LineWriter(printWriter, 9)
    // Identity-based, so throwables that are equal() but distinct are tracked separately when
    // cycles are detected.
    val dejaVu = Collections.newSetFromMap(IdentityHashMap<Throwable, Boolean>())
    dejaVu.add(throwable)
    // Locking the writer keeps other threads that print to the same PrintWriter from interleaving
    // lines with this trace.
    synchronized(printWriter) {
        writer.writeLine(throwable)
        val trace = throwable.stackTrace
        var lineCount = 0
        for (s in trace) {
            // At most 257 frames (lineCount 0 to 256) are written; the rest are reported as a
            // count.
            if (lineCount > 256) {
                writer.writeLine("\t... skip " + (trace.size - lineCount) + " lines")
                break
            }
            writer.writeLine("\tat " + s)
            lineCount++
        }
        for (se2 in throwable.suppressed) {
            printCauseChain(se2, writer, trace, "Suppressed: ", "\t", dejaVu)
        }
        val cause = throwable.cause
        if (cause != null) {
            printCauseChain(cause, writer, trace, "Caused by: ", "", dejaVu)
        }
    }
}

/**
 * Prints one suppressed or cause throwable and leaves out the tail frames it shares with the
 * enclosing trace, which are reported as "... N more".
 */
fun printCauseChain(
    throwable: Throwable,
    out: LineWriter,
    parentStack: Array<StackTraceElement>,
    prefix: String,
    indent: String,
    dejaVu: MutableSet<Throwable>,
) {
    // A throwable that was already printed is marked circular and not entered again, which ends
    // recursion on cyclic chains.
    if (dejaVu.contains(throwable)) {
        out.writeLine("\t[CIRCULAR REFERENCE:$throwable]")
        return
    }
    dejaVu.add(throwable)
    val trace = throwable.stackTrace
    val MAX_STACK_DEPTH = 256
    val m = Math.min(trace.size, MAX_STACK_DEPTH)
    val n = Math.min(parentStack.size, MAX_STACK_DEPTH)
    var i = m - 1
    var j = n - 1
    // Compares the two traces from their ends, within the first 256 frames of each. Example: a
    // 10-frame trace whose last 4 frames match the parent leaves i = 5, so frames 0 to 5 print,
    // followed by "... 4 more".
    while (i >= 0 && j >= 0 && trace[i] == parentStack[j]) {
        i--
        j--
    }
    val framesInCommon = m - 1 - i
    out.writeLine(indent + prefix + throwable)
    for (k in 0..i) out.writeLine(indent + "\tat " + trace[k])
    // Frames past the first 256 appear only as a count.
    if (m < trace.size) out.writeLine("\t... skip " + (trace.size - m) + " lines")
    if (framesInCommon != 0) out.writeLine(indent + "\t... " + framesInCommon + " more")
    // Suppressed throwables nest one tab deeper while causes keep the same indent; both are
    // compared against this throwable's trace.
    for (se in throwable.suppressed) {
        printCauseChain(se, out, trace, "Suppressed: ", "$indent\t", dejaVu)
    }
    val cause = throwable.cause
    if (cause != null) {
        printCauseChain(cause, out, trace, "Caused by: ", indent, dejaVu)
    }
}

// Left out (README): kotlin.sequences.i is an obfuscated Kotlin stdlib class the served stdlib lacks
/* fun buildIterator(block: Function2<Any?, Any?, Any?>): kotlin.sequences.i {
    val iterator = kotlin.sequences.i()
    // the iterator serves as both the receiver and the completion of the coroutine
    iterator.d = okhttp3.internal.platform.d.l(iterator, iterator, block)
    return iterator
} */

fun addCustomParams(header: JSONObject?) {
    // Copies the DeviceInfoProvider extras into a "custom" object on the header. The extras are
    // read once and cached in provider.state. Empty keys and null values are skipped, and an
    // exception while copying leaves the header without "custom".
    val provider = NpthHelper.dbHelper
    if (provider != null && header != null) {
        if (provider.state as Map<*, *>? == null) {
            provider.state = (provider.dependency as DeviceInfoProvider).extras
        }
        val customParams = provider.state as Map<*, *>?
        if (customParams != null) {
            try {
                val custom = JSONObject()
                @Suppress("UNCHECKED_CAST")
                for (key in customParams.keys as Set<String>) {
                    if (!TextUtils.isEmpty(key)) {
                        val value = customParams[key]
                        if (value != null) {
                            custom.put(key, value)
                        }
                    }
                }
                header.put("custom", custom)
            } catch (e: Exception) {
                val context = NpthHelper.appContext
            }
        }
    }
}

/**
 * Concatenates n copies: n = 3 and [1, 2] give [1, 2, 1, 2, 1, 2]. n = 0 gives an empty array, and
 * a negative n makes IntArray throw.
 */
fun repeatArray(n: Int, array: IntArray): IntArray {
    val size = array.size
    val result = IntArray(size * n)
    for (i in 0 until n) {
        for (j in 0 until size) {
            result[i * size + j] = array[j]
        }
    }
    return result
}

// Left out (README): kotlinx.serialization.internal.M/d0, k, modules.a_2, kotlin.reflect.o, kotlin.e and
// kotlin.collections.l/p are obfuscated names the served kotlinx-serialization and stdlib lack
/* fun serializerByTypeOrNull(
    module: kotlinx.serialization.modules.a_2,
    type: kotlin.reflect.o,
    failOnMissing: Boolean,
): kotlinx.serialization.b<*>? {
    val rootClass = d0.g(type)
    val kType = type as M
    val isNullable = kType.c()
    val arguments = kType.a()
    val typeArguments = ArrayList<Any?>(p.O(arguments, 10))
    val iterator = arguments.iterator()
    if (iterator.hasNext()) {
        // type arguments cannot be resolved in this build
        if (iterator.next() == null) {
            throw NullPointerException()
        }
        throw ClassCastException()
    }
    val cached: kotlinx.serialization.b<*>?
    if (typeArguments.isEmpty()) {
        cached = if (!isNullable) {
            kotlinx.serialization.k.a.get(rootClass)
        } else {
            kotlinx.serialization.k.b.get(rootClass)
        }
    } else {
        val result = if (!isNullable) {
            kotlinx.serialization.k.c.i(rootClass, typeArguments)
        } else {
            kotlinx.serialization.k.d.i(rootClass, typeArguments)
        }
        cached = (if (result is kotlin.e) null else result) as kotlinx.serialization.b<*>?
    }
    if (cached != null) {
        return cached
    }
    val serializer: kotlinx.serialization.b<*>?
    if (typeArguments.isEmpty()) {
        serializer = null
    } else {
        val argumentSerializers = com.bumptech.glide.d.I(module, typeArguments, failOnMissing) ?: return null
        serializer = com.bumptech.glide.d.w(rootClass, argumentSerializers, kotlin.collections.l(typeArguments, 3))
    }
    if (serializer != null) {
        return if (isNullable) I.u(serializer) else serializer
    }
    return null
} */
