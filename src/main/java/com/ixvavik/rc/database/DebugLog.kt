/*
 * Gathers unrelated static helpers in one singleton: debug logging behind a flag, process-name and
 * BuildConfig lookups cached in object fields, package and channel queries, storage-permission
 * checks and requests, AES/CBC string encryption, and crash-report assembly. Crash data flows from
 * putMemoryInfo, putAppMemoryInfo and putSysMemoryInfo into a JSONObject. writeCrashReport wraps
 * that object in an envelope and persists it through writeToFile, and readCrashRecord reads the
 * same keys back through readFile. encrypt and decrypt both take their IV from generateIv, so text
 * from one opens with the other only when the same key string is used. requestStoragePermission
 * screens the activity and API level before it falls through to requestWithXXPermissions.
 */
package com.ixvavik.rc.database

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Debug
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ixvavik.rc.manager.CallbackAdapter
import com.ss.android.socialbase.downloader.downloader.qp

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.lang.reflect.Field
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.ArrayList

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.collections.I

// Left out (README): kotlinx.serialization is not served under these names
/*
import kotlinx.serialization.internal.m0
*/

import org.json.JSONException
import org.json.JSONObject

object DebugLog {
    /**
     * Log tag used only by log(); every other method logs under its own literal tag.
     */
    private val TAG = "GDT_ADN"
    /**
     * log() prints nothing until this is set to true, and nothing in this object sets it.
     */
    var debugEnabled = false
    @JvmField
    var processName: String? = null
    /**
     * Together with buildConfigChecked, this makes loadBuildConfigClass attempt Class.forName at
     * most once per process, whether or not the class is found.
     */
    var buildConfigClass: Class<*>? = null
    @JvmField
    var cachedField: Field? = null
    @JvmField
    var fallbackField: Field? = null
    var buildConfigChecked = false
    var debugFlagChecked = false
    var debugFlag = false

    /**
     * Exposed to Java as getProcessName. A non-empty cached name is returned at once. Otherwise
     * the result of I.e() is stored, and any Throwable it raises is swallowed. The fallback to ""
     * means callers never receive null, and an empty result leads to a fresh attempt on the next
     * call.
     */
    @JvmStatic
    @JvmName("getProcessName")
    fun fetchProcessName(): String {
        val name = processName
        if (!TextUtils.isEmpty(name)) {
            return name!!
        }
        try {
            processName = I.e()
        } catch (unused: Throwable) {
        }
        return if (processName == null) "" else processName!!
    }

    @JvmStatic
    fun log(content: String?) {
        // The thread name is included so that interleaved entries from different threads can be
        // told apart. A null content prints as "null".
        if (debugEnabled) {
            Log.i(TAG, "Thread name is\uff1a" + Thread.currentThread().name + "\nContent is\uff1a" + content)
        }
    }

    @Throws(IOException::class)
    fun appendValue(sb: StringBuilder, value: Any?, function: ((Any?) -> CharSequence)?) {
        if (function != null) {
            sb.append(function.invoke(value))
        } else if (value == null || value is CharSequence) {
            sb.append(value as? CharSequence)
        } else if (value is Char) {
            sb.append(value)
        } else {
            sb.append(value.toString())
        }
    }

    /**
     * Returns the installed versionCode, or -1 when the name is blank, the package info is null,
     * or the package is not installed. Exceptions other than NameNotFoundException propagate to
     * the caller.
     */
    fun getAppVersionCode(packageName: String?): Int {
        var addDownload: Int = -1
        // Null, empty and whitespace-only names are rejected
        if (packageName == null || packageName.all { Character.isWhitespace(it) }) {
            return -1
        }
        try {
            // The package manager is taken from whatever qp.nt() returns, not from a Context
            // passed in by the caller.
            val addDownloadEngine = qp.nt()
            val manager = addDownloadEngine.packageManager
            val info = manager.getPackageInfo(packageName, 0)
            if (info == null) {
                return addDownload
            }
            addDownload = info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            com.ss.android.socialbase.downloader.f.b.nr(
                "AppUtils",
                "getAppVersionCode:" + e.message
            )
        }
        return addDownload
    }

    /**
     * Multiplying by 1024L widens to Long before the product is formed, so large inputs cannot
     * overflow Int. For example, 3,000,000 kB gives 3,072,000,000 bytes, which is above
     * Int.MAX_VALUE. Negative inputs clamp to 0.
     */
    fun kbToBytes(kb: Int): Long {
        return if (kb < 0) {
            0L
        } else kb * 1024L
    }

    /**
     * Copies label, icon, package name, source dir, version name and code, and the system flag
     * into a new j. It returns null only when packageInfo is null.
     */
    fun buildAppInfo(
        packageManager: PackageManager,
        packageInfo: PackageInfo?
    ): com.ss.android.socialbase.appdownloader.j? {
        if (packageInfo == null) {
            return null
        }
        val applicationInfo = packageInfo.applicationInfo
        val packageName = packageInfo.packageName
        var label = ""
        // The label stays "" when there is no applicationInfo. loadLabel is called twice: once for
        // the null test and once for the value.
        if (applicationInfo != null && applicationInfo.loadLabel(packageManager) != null) {
            label = applicationInfo.loadLabel(packageManager).toString()
        }
        var icon: Drawable? = null
        // An icon that fails to load leaves icon null instead of aborting the whole record.
        try {
            icon = applicationInfo?.loadIcon(packageManager)
        } catch (unused: Exception) {
        }

        // From here on, applicationInfo must be non-null. A PackageInfo without one throws
        // NullPointerException, because nothing catches it here.
        val str2 = applicationInfo!!.sourceDir

        val versionName = packageInfo.versionName
        val versionCode = packageInfo.versionCode
        // The FLAG_SYSTEM bit test is true for apps in the system image, whatever the other flag
        // bits hold.
        val isSystemApp =
            (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        val j = com.ss.android.socialbase.appdownloader.j()
        j.b = label
        j.c = icon
        j.a = packageName
        j.d = str2
        j.e = versionName
        j.f = versionCode
        j.g = isSystemApp
        return j
    }

    /**
     * Always overwrites the file (append = false) and returns its absolute path, even when the
     * JSON or I/O step failed. Those exceptions are only passed to v.b. readCrashRecord parses
     * this envelope's url, body and encrypt keys.
     */
    fun writeCrashReport(
        directory: File,
        filename: String,
        crashReport: JSONObject
    ): String {
        if (!directory.exists()) {
            // mkdirs' result is ignored. A directory that cannot be created shows up later as an
            // IOException from writeToFile.
            directory.mkdirs()
        }
        val file = File(directory, filename)
        val jSONObject = JSONObject()
        try {
            jSONObject.put("url", "https://apmplus.volces.com/apm/collect/crash")
            jSONObject.put("body", crashReport)
            jSONObject.put("dump_file", "")
            jSONObject.put("encrypt", true)
            writeToFile(jSONObject.toString(), file, false)
        } catch (e: JSONException) {
            com.bytedance.sdk.component.utils.v.b(e)
        } catch (e2: IOException) {
            com.bytedance.sdk.component.utils.v.b(e2)
        }
        return file.absolutePath
    }

    /**
     * Appends one line of the form "<millis> <tag> <text>" to crash_history in the directory that
     * I.F(context) returns. A null tag or null str2 is written as "null", so tag "anr" with a null
     * text gives "<millis> anr null".
     */
    fun appendCrashHistory(context: Context, tag: String?, str2: String?) {
        try {
            writeToFile(
                "" + System.currentTimeMillis() + " " + tag + " " + (str2
                    ?: "null") + "\n", File(
                    I.F(
                        context
                    ), "crash_history"
                ), true
            )
        } catch (e: IOException) {
            com.bytedance.sdk.component.utils.v.b(e)
        }
    }

    /**
     * Callers must handle IOException from opening or writing. An empty content returns before
     * anything is touched, so the file is neither created nor truncated.
     */
    @Throws(IOException::class)
    fun writeToFile(content: String, file: File, append: Boolean) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        // Parent directories are created first so the stream can open in a fresh location. A file
        // with no parent path throws NullPointerException here.
        file.getParentFile().mkdirs()
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file, append)
            // Kotlin's toByteArray() encodes as UTF-8 by default.
            fileOutputStream.write(content.toByteArray())
            fileOutputStream.flush()
        } finally {
            // The stream goes to d.g in finally, so this runs both after a successful write and
            // when the write throws.
            okhttp3.internal.platform.d.g(fileOutputStream)
        }
    }

    @Throws(JSONException::class)
    fun putMemoryInfo(jSONObject: JSONObject) {
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)
        val jSONObject2 = JSONObject()
        jSONObject2.put(
            "dalvikPrivateDirty",
            kbToBytes(memoryInfo.dalvikPrivateDirty)
        )
        jSONObject2.put("dalvikPss", kbToBytes(memoryInfo.dalvikPss))
        jSONObject2.put(
            "dalvikSharedDirty",
            kbToBytes(memoryInfo.dalvikSharedDirty)
        )
        jSONObject2.put(
            "nativePrivateDirty",
            kbToBytes(memoryInfo.nativePrivateDirty)
        )
        jSONObject2.put("nativePss", kbToBytes(memoryInfo.nativePss))
        jSONObject2.put(
            "nativeSharedDirty",
            kbToBytes(memoryInfo.nativeSharedDirty)
        )
        jSONObject2.put(
            "otherPrivateDirty",
            kbToBytes(memoryInfo.otherPrivateDirty)
        )
        jSONObject2.put("otherPss", kbToBytes(memoryInfo.otherPss))
        jSONObject2.put("otherSharedDirty", memoryInfo.otherSharedDirty)
        jSONObject2.put("totalPrivateClean", memoryInfo.totalPrivateClean)
        jSONObject2.put("totalPrivateDirty", memoryInfo.totalPrivateDirty)
        jSONObject2.put("totalPss", kbToBytes(memoryInfo.totalPss))
        jSONObject2.put("totalSharedClean", memoryInfo.totalSharedClean)
        jSONObject2.put(
            "totalSharedDirty",
            kbToBytes(memoryInfo.totalSharedDirty)
        )
        jSONObject2.put(
            "totalSwappablePss",
            kbToBytes(memoryInfo.totalSwappablePss)
        )
        jSONObject.put("memory_info", jSONObject2)
    }

    /**
     * Native heap figures from Debug and Java heap figures from Runtime are both in bytes. Memory
     * class values come from ActivityManager in megabytes.
     */
    @Throws(JSONException::class)
    fun putAppMemoryInfo(
        jSONObject: JSONObject,
        activityManager: ActivityManager?
    ) {
        val jSONObject2 = JSONObject()
        jSONObject2.put("native_heap_size", Debug.getNativeHeapSize())
        jSONObject2.put("native_heap_alloc_size", Debug.getNativeHeapAllocatedSize())
        jSONObject2.put("native_heap_free_size", Debug.getNativeHeapFreeSize())
        val runtime = Runtime.getRuntime()
        jSONObject2.put("max_memory", runtime.maxMemory())
        jSONObject2.put("free_memory", runtime.freeMemory())
        jSONObject2.put("total_memory", runtime.totalMemory())
        // A null manager only omits memory_class and large_memory_class; the other six keys are
        // still written.
        if (activityManager != null) {
            jSONObject2.put("memory_class", activityManager.memoryClass)
            jSONObject2.put("large_memory_class", activityManager.largeMemoryClass)
        }
        jSONObject.put("app_memory_info", jSONObject2)
    }

    /**
     * Exposed to Java as shouldShowInstallDialog. The result is true only when every check passes:
     * c.r(), API level below 29, a non-null s.j whose b() is true, the model's
     * "invoke_app_form_background_switch" value equal to 1, and model.yk(). The && chain stops at
     * the first failure, so later calls are skipped.
     */
    @JvmStatic
    @JvmName("shouldShowInstallDialog")
    fun canInvokeAppFromBackground(model: com.ss.android.iz.b.iz.a_2): Boolean {
        if (com.bumptech.glide.c.r() && Build.VERSION.SDK_INT < 29) {
            val config = com.ss.android.downloadlib.addownload.s.j
            if (config != null && config.b()
                && com.ss.android.downloadlib.l.b.l(model).iz("invoke_app_form_background_switch") == 1 && model.yk()
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Reverses encrypt: Base64 NO_WRAP decode, then AES/CBC/PKCS5 with the UTF-8 key bytes and the
     * IV from generateIv. The key must be 16, 24 or 32 bytes, or init throws. Every exception,
     * including the one from a null key, comes back as "", which callers cannot tell apart from an
     * empty plaintext.
     */
    @JvmStatic
    fun decrypt(key: String?, cipherText: String?): String {
        try {
            val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val spec = SecretKeySpec(key!!.toByteArray(charset("UTF-8")), "AES")
            val iv = generateIv()
            Log.d("AESUtils", "IV: " + iv)
            // generateIv returns 16 ASCII hex characters, which encode to exactly the 16-byte IV
            // that AES/CBC requires.
            instance.init(Cipher.DECRYPT_MODE, spec, IvParameterSpec(iv.toByteArray(charset("UTF-8"))))
            val bytes = instance.doFinal(Base64.decode(cipherText, Base64.NO_WRAP))
            return String(bytes, charset("UTF-8"))
        } catch (e: Exception) {
            Log.e("AESUtils", "\u89e3\u5bc6\u5931\u8d25: " + e.message, e)
            return ""
        }
    }

    @JvmStatic
    fun encrypt(key: String?, plainText: String?): String {
        try {
            val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val spec = SecretKeySpec(key!!.toByteArray(charset("UTF-8")), "AES")
            val iv = generateIv()
            instance.init(Cipher.ENCRYPT_MODE, spec, IvParameterSpec(iv.toByteArray(charset("UTF-8"))))
            return Base64.encodeToString(instance.doFinal(plainText!!.toByteArray(charset("UTF-8"))), Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.e("AESUtils", "\u52a0\u5bc6\u5931\u8d25: " + e.message, e)
            return ""
        }
    }

    // IV: first 16 hex characters of the SHA-256 digest of a fixed seed
    fun generateIv(): String {
        // Every call hashes the same seed, so every call returns the same IV.
        try {
            val bytes = MessageDigest.getInstance("SHA-256")
                .digest("AES_IV_SEED_PLACEHOLDER".toByteArray(StandardCharsets.UTF_8))
            val builder = StringBuilder()
            for (b in bytes) {
                // %02x on a Byte prints its two unsigned hex digits, so -1 becomes "ff". The 32
                // digest bytes give 64 characters.
                builder.append(String.format("%02x", b))
            }
            // Only the first 8 digest bytes contribute to the 16 characters kept.
            return builder.toString().substring(0, 16)
        } catch (e: Exception) {
            throw RuntimeException("Failed to generate IV", e)
        }
    }

    // Key: fixed seed cut or right-padded with '0' to 32 characters
    @JvmStatic
    @JvmName("getKey")
    fun buildKey(): String {
        // %-32s pads a short seed with trailing spaces, and replace then turns every space into
        // '0', including any spaces inside the seed. A 20-character seed gains twelve '0's. Either
        // branch yields 32 characters, which for an ASCII seed is a 32-byte, AES-256 key when
        // passed to encrypt or decrypt.
        if ("AES_KEY_SEED_PLACEHOLDER".length >= 32) {
            return "AES_KEY_SEED_PLACEHOLDER".substring(0, 32)
        }
        return String.format("%-32s", "AES_KEY_SEED_PLACEHOLDER").replace(' ', '0')
    }

    /**
     * 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled in. The
     * result is "app" for a null context, a missing or empty CHANNEL, or any exception.
     * Bundle.getString returns null for a non-string value, so a numeric CHANNEL also falls back
     * to "app".
     */
    @JvmStatic
    fun getChannel(context: Context?): String {
        if (context == null) {
            return "app"
        }
        try {
            val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
            if (metaData != null) {
                val channel = metaData.getString("CHANNEL")
                if (channel != null && !channel.isEmpty()) {
                    return channel
                }
            }
        } catch (unused: Exception) {
        }
        return "app"
    }

    // Left out (README): calls obfuscated kotlinx.serialization classes that no served library has
    /*
    fun capturedClassOf(descriptor: kotlinx.serialization.descriptors.f): kotlin.reflect.c? {
        if (descriptor is kotlinx.serialization.descriptors.b) {
            return descriptor.b
        }
        if (descriptor is m0) {
            return capturedClassOf(descriptor.a)
        }
        return null
    }
    */

    @JvmStatic
    fun getVersionName(context: Context?): String? {
        // Returns "" for a null context or a failed lookup, but the package's versionName itself
        // may be null, which is why the return type is nullable.
        if (context == null) {
            return ""
        }
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (unused: Exception) {
            ""
        }
    }

    @JvmStatic
    fun hasStoragePermission(context: Context?): Boolean {
        try {
            if (context == null) {
                Log.w("StoragePermissionUtils", "Context\u4e3anull\uff0c\u8fd4\u56defalse")
                return false
            }
            // On API 29 and above, true is returned without querying any permission.
            if (Build.VERSION.SDK_INT >= 29) {
                Log.d(
                    "StoragePermissionUtils",
                    "Android 10+\uff0c\u4e0b\u8f7d\u5230Download\u6587\u4ef6\u5939\u4e0d\u9700\u8981\u7279\u6b8a\u6743\u9650\uff0c\u76f4\u63a5\u8fd4\u56detrue"
                )
                return true
            }
            // Below API 29, the answer is whatever g.b returns for the WRITE and READ external
            // storage pair. Any exception in this method yields false.
            val granted = com.hjq.permissions.g.b(
                context,
                com.hjq.permissions.u.b(
                    *arrayOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                )
            )
            Log.d("StoragePermissionUtils", "Android 6-9\uff0chasReadWritePermission=" + granted)
            return granted
        } catch (e: Exception) {
            Log.e("StoragePermissionUtils", "\u68c0\u67e5\u5b58\u50a8\u6743\u9650\u65f6\u53d1\u751f\u5f02\u5e38", e)
            return false
        }
    }

    /**
     * Returns null for a null or empty path. A missing file throws FileNotFoundException, which is
     * an IOException, to the caller.
     */
    @Throws(IOException::class)
    fun readFile(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val file = File(path)
        val builder = StringBuilder()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(file))
            while (true) {
                val line = reader.readLine() ?: break
                // readLine strips line terminators and nothing is put back, so a file holding
                // "a\nb" comes back as "ab".
                builder.append(line)
            }
        } finally {
            // The reader is passed to d.g in finally, whether reading finished or threw.
            okhttp3.internal.platform.d.g(reader)
        }
        return builder.toString()
    }

    @Throws(JSONException::class)
    fun putSysMemoryInfo(
        jSONObject: JSONObject,
        activityManager: ActivityManager
    ) {
        val jSONObject2 = JSONObject()
        val sysMemoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(sysMemoryInfo)
        jSONObject2.put("availMem", sysMemoryInfo.availMem)
        jSONObject2.put("lowMemory", sysMemoryInfo.lowMemory)
        jSONObject2.put("threshold", sysMemoryInfo.threshold)
        jSONObject2.put("totalMem", sysMemoryInfo.totalMem)
        jSONObject.put("sys_memory_info", jSONObject2)
    }

    @JvmStatic
    fun loadBuildConfigClass(context: Context): Class<*>? {
        // Class names are built from the context's package name: "com.example.app" gives
        // "com.example.app.BuildConfig". The checked flag is set on both outcomes, so a missing
        // class is never searched for again.
        if (buildConfigClass == null && !buildConfigChecked) {
            try {
                buildConfigClass = Class.forName(context.packageName + ".BuildConfig")
            } catch (unused: ClassNotFoundException) {
            }
            buildConfigChecked = true
        }
        return buildConfigClass
    }

    /**
     * Parses the envelope that writeCrashReport writes. A missing encrypt key defaults to false.
     * Every failure returns null: an empty path makes content null and the !! throw, and malformed
     * JSON throws too.
     */
    fun readCrashRecord(path: String?): com.bumptech.glide.manager.p? {
        try {
            val content = readFile(path)
            val jSONObject = JSONObject(content!!)
            val record = com.bumptech.glide.manager.p(4)
            record.c = jSONObject.optString("url")
            record.d = jSONObject.optJSONObject("body")
            jSONObject.optString("dump_file")
            record.b = jSONObject.optBoolean("encrypt", false)
            return record
        } catch (unused: Throwable) {
            return null
        }
    }

    fun requestWithXXPermissions(activity: Activity, callback: CallbackAdapter) {
        Log.d(
            "StoragePermissionUtils",
            "\u5f00\u59cb\u8c03\u7528XXPermissions\u8bf7\u6c42READ/WRITE_EXTERNAL_STORAGE\u6743\u9650"
        )
        try {
            // The controller's context field holds the permission list and its cache field holds
            // the activity. requestPermissions(callback) then reports the outcome to the callback.
            val request = com.ss.android.downloadlib.AppDownloadController()
            request.context = ArrayList<String>()
            request.cache = activity
            // The cast requires u.b to return an ArrayList. Any other list type throws
            // ClassCastException, which the catch below turns into the fallback path.
            val list = com.hjq.permissions.u.b(
                *arrayOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) as ArrayList<String>
            if (!list.isEmpty()) {
                for (permission in list) {
                    val permissions = request.context as ArrayList<String>
                    // Permissions that u.e already finds in the list are skipped, so each one is
                    // added only once.
                    if (com.hjq.permissions.u.e(permissions, permission)) {
                        continue
                    }
                    permissions.add(permission)
                }
            }
            request.requestPermissions(callback)
        } catch (e: Exception) {
            Log.e(
                "StoragePermissionUtils",
                "XXPermissions\u8bf7\u6c42\u6743\u9650\u5931\u8d25\uff0c\u4f7f\u7528\u5907\u7528\u65b9\u6848",
                e
            )
            try {
                // 0 is PackageManager.PERMISSION_GRANTED. Only WRITE_EXTERNAL_STORAGE is checked
                // here, although the request below asks for both permissions.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    Log.d("StoragePermissionUtils", "\u5907\u7528\u65b9\u6848\uff1a\u6743\u9650\u5df2\u6388\u4e88")
                    callback.onPermissionGranted()
                } else {
                    Log.d("StoragePermissionUtils", "\u5907\u7528\u65b9\u6848\uff1a\u8bf7\u6c42\u6743\u9650")
                    // 1001 is the request code the activity's onRequestPermissionsResult will see
                    // for this request.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                        ), 1001
                    )
                    callback.onPermissionGranted()
                }
            } catch (e3: Exception) {
                // Only a failure of the fallback itself ends in onPermissionDenied(false).
                Log.e("StoragePermissionUtils", "\u5907\u7528\u6743\u9650\u8bf7\u6c42\u4e5f\u5931\u8d25", e3)
                callback.onPermissionDenied(false)
            }
        }
    }

    @JvmStatic
    fun requestStoragePermission(activity: Activity?, callback: CallbackAdapter) {
        try {
            Log.d(
                "StoragePermissionUtils",
                "\u5f00\u59cb\u8bf7\u6c42\u5b58\u50a8\u6743\u9650\uff0cActivity\uff1a"
                    .plus(if (activity != null) activity.javaClass.simpleName else "null")
            )
            if (activity == null) {
                Log.w("StoragePermissionUtils", "Activity\u4e3anull\uff0c\u65e0\u6cd5\u8bf7\u6c42\u6743\u9650")
                callback.onPermissionDenied(false)
                return
            }
            if (activity.isDestroyed) {
                Log.w("StoragePermissionUtils", "Activity\u5df2\u9500\u6bc1\uff0c\u65e0\u6cd5\u8bf7\u6c42\u6743\u9650")
                callback.onPermissionDenied(false)
                return
            }
            if (activity.isFinishing) {
                Log.w(
                    "StoragePermissionUtils",
                    "Activity\u6b63\u5728\u7ed3\u675f\uff0c\u65e0\u6cd5\u8bf7\u6c42\u6743\u9650"
                )
                callback.onPermissionDenied(false)
                return
            }
            // hasStoragePermission already answers true on API 29 and above, so on those versions
            // the granted branch returns before the explicit SDK test is reached.
            val granted = hasStoragePermission(activity)
            val sdkInt = Build.VERSION.SDK_INT
            Log.d(
                "StoragePermissionUtils",
                "\u5f53\u524d\u6743\u9650\u72b6\u6001\uff1a" + granted + "\uff0cAndroid\u7248\u672c\uff1a" + sdkInt
            )
            if (granted) {
                Log.d("StoragePermissionUtils", "\u5df2\u6709\u6743\u9650\uff0c\u76f4\u63a5\u56de\u8c03onGranted")
                callback.onPermissionGranted()
                return
            }
            if (sdkInt >= 29) {
                Log.d(
                    "StoragePermissionUtils",
                    "Android 10+\uff0c\u4e0b\u8f7d\u4e0d\u9700\u8981\u6743\u9650\uff0c\u76f4\u63a5\u56de\u8c03\u6210\u529f"
                )
                callback.onPermissionGranted()
                return
            }
            Log.d("StoragePermissionUtils", "Android 6-9\uff0c\u8bf7\u6c42\u8bfb\u5199\u6743\u9650")
            // Only API levels below 29 without both permissions reach the interactive request.
            requestWithXXPermissions(activity, callback)
        } catch (e: Exception) {
            Log.e("StoragePermissionUtils", "\u8bf7\u6c42\u5b58\u50a8\u6743\u9650\u65f6\u53d1\u751f\u5f02\u5e38", e)
            callback.onPermissionDenied(false)
        }
    }


    // Sets array elements in [from, to) to null
    fun clearRange(array: Array<Any?>, from: Int, to: Int) {
        // When from is greater than or equal to to, nothing is cleared. An out-of-range index
        // throws ArrayIndexOutOfBoundsException, but only after the earlier in-range slots have
        // been nulled.
        var index = from
        while (index < to) {
            array[index] = null
            index++
        }
    }
}
