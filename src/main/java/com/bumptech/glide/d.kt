/*
 * Builds lists of infrared remote match candidates, and also provides unrelated device, download
 * and validation helpers, all as static companion functions. B and C choose a query by device-type
 * id. F, D, z and A then read rows for one brand from the database that ViewStateHelper returns,
 * turn each row into an IRMatchResult, and close the database in a finally block before returning
 * whatever they gathered. For one detected brand, F instead returns the single result built
 * locally by s. F and E pass codes through r, which turns a raw pulse list into a JSON object
 * keyed by a key name; E uses o to pick the id and p to derive that name. The public flag a is the
 * only mutable state here, and y uses it so that its class lookup runs only once.
 */
package com.bumptech.glide

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.hardware.ConsumerIrManager
import android.os.Build
import android.text.TextUtils
import android.util.Base64

import cn.belnoro.android.utils.GELog

import com.ixvavik.rc.ir.RemoteKey
import com.ixvavik.rc.ir.RemoteModel
import com.ixvavik.rc.manager.ViewStateHelper
import com.ixvavik.rc.model.IRMatchResult
import com.ss.android.socialbase.downloader.l.qp

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.Locale

import kotlin.reflect.KClass
import kotlin.reflect.KType

// Left out (README): kotlinx.serialization, used only by the functions left out below
/*
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.d0
import kotlinx.serialization.internal.k0
import kotlinx.serialization.modules.SerializersModule
*/

import org.json.JSONArray
import org.json.JSONObject

/**
 * Declares nothing outside its companion object, so all behaviour below is reached through the
 * companion functions.
 */
abstract class d : g {

    companion object {

        /**
         * y sets this to true after its first lookup, whether the lookup succeeded or not. While
         * it stays true, y skips the lookup and returns the field b_4 as it stands. Setting it
         * back to false makes the next y call look again.
         */
        @JvmField
        var a: Boolean = false

        /**
         * Dispatches on the device-type id. "1" goes to F with the power state fixed to false, "2"
         * to D, "3" to z and "6" to A, each with the brand id unchanged. Any other id, null
         * included, gives a new empty list instead of an error, so a caller cannot tell an unknown
         * type from a brand with no rows.
         */
        @JvmStatic
        fun B(context: Context, deviceId: String?, brandId: String?): ArrayList<IRMatchResult> {
            return when (deviceId) {
                "1" -> {
                    F(context, brandId, false)
                }
                "2" -> {
                    D(context, brandId)
                }
                "3" -> {
                    z(context, brandId)
                }
                "6" -> {
                    A(context, brandId)
                }
                else -> {
                    ArrayList()
                }
            }
        }

        /**
         * Uses the same dispatch as B, except that the TV branch passes hasPowerState on to F; the
         * other device types ignore it. Calling C with false behaves exactly like calling B.
         */
        @JvmStatic
        fun C(context: Context, deviceId: String?, brandId: String?, hasPowerState: Boolean): ArrayList<IRMatchResult> {
            return when (deviceId) {
                "1" -> {
                    F(context, brandId, hasPowerState)
                }
                "2" -> {
                    D(context, brandId)
                }
                "3" -> {
                    z(context, brandId)
                }
                "6" -> {
                    A(context, brandId)
                }
                else -> {
                    ArrayList()
                }
            }
        }

        /**
         * Returns TV match candidates for one brand. If the brand matches the checks below, it
         * returns the list that s builds locally and never touches the database. Otherwise it
         * queries tv_match for device "1", the brand, and a hasPower value derived from
         * hasPowerState, then builds one IRMatchResult per row whose decrypted code is not blank.
         * If that query throws, it falls back to mi_remote_ircode_new. Any other failure is logged
         * and the rows gathered so far are returned, so an empty list can mean no rows, no
         * database or an early failure.
         */
        @JvmStatic
        fun F(context: Context, brandId: String?, hasPowerState: Boolean): ArrayList<IRMatchResult> {
            val results = ArrayList<IRMatchResult>()

            android.util.Log.d("IRDataHelper", "检查是否是小米电视 - brandId: '$brandId'")
            // A null brandId counts as not matching and is only logged. The text checks run on a
            // lowercased copy, while the numeric brand ids are compared against the original
            // string.
            val isXiaomiTv = brandId?.let { originalBrandId ->
                val lowerBrandId = originalBrandId.lowercase(Locale.getDefault())
                android.util.Log.d("IRDataHelper", "转换为小写后的brandId: '$lowerBrandId'")

                val isXiaomi = lowerBrandId.contains("xiaomi") ||
                              lowerBrandId.contains("mi") ||
                              lowerBrandId == "小米" ||
                              lowerBrandId.contains("小米电视") ||
                              originalBrandId == "153" || // 小米品牌ID
                              originalBrandId in listOf("1001", "1002", "1003") // 小米品牌ID
                android.util.Log.d("IRDataHelper", "小米电视检测结果: $isXiaomi")
                isXiaomi
            } ?: false.also {
                android.util.Log.d("IRDataHelper", "brandId为null，不是小米电视")
            }

            // This early return happens before the try below starts, so no database has been
            // obtained and nothing needs closing.
            if (isXiaomiTv) {
                android.util.Log.d("IRDataHelper", "检测到小米电视，使用XiaomiIRCodeManager处理")
                return s(context)
            }

            // Declared outside the try so that the finally block can close it whether the query
            // succeeds, throws, or returns early.
            var db: SQLiteDatabase? = null
            try {
                android.util.Log.d("IRDataHelper", "开始从缓存数据库查询电视IR匹配数据...")
                val startTime = System.currentTimeMillis()

                // A null database makes the method return the empty list at once. The finally
                // block still runs, but since db is null it closes nothing.
                db = ViewStateHelper.getInstance(context).getDatabase()
                if (db == null) {
                    android.util.Log.e("IRDataHelper", "无法打开缓存数据库")
                    return results
                }

                val dbOpenTime = System.currentTimeMillis()
                android.util.Log.d("IRDataHelper", "数据库打开耗时: ${dbOpenTime - startTime}ms")

                // 根据开机状态查询对应状态的测试码
                val targetHasPower = if (hasPowerState) 0 else 1
                // The power state maps inversely to the hasPower column: true selects rows with
                // hasPower 0 and false selects rows with hasPower 1.
                val targetKeyId = if (hasPowerState) "vol+" else "power"
                android.util.Log.d("IRDataHelper", "电视匹配参数 - 开机状态: $hasPowerState, hasPower: $targetHasPower, 目标keyid: $targetKeyId")

                // This inner try chooses between the tv_match path and the fallback. Any exception
                // from the query or the row loop, such as a missing table, sends control to the
                // catch, which runs a different query. Results added before the failure stay in
                // the list, so the fallback may append to a list that is already partly filled.
                try {
                    // Casting node_index to INTEGER sorts it numerically, so "10" comes after "9"
                    // rather than after "1". The brand and hasPower values are bound as arguments,
                    // not written into the SQL text.
                    val tvCursor = db.rawQuery(
                        "SELECT keysetids, ir_zip_key_decrypted, frequency, keyid, node_index FROM tv_match WHERE device_id = ? AND brand = ? AND hasPower = ? ORDER BY CAST(node_index AS INTEGER)",
                        arrayOf("1", brandId, targetHasPower.toString())
                    )
                    android.util.Log.d("IRDataHelper", "执行tv_match查询SQL: SELECT keysetids, ir_zip_key_decrypted, frequency, keyid, node_index FROM tv_match WHERE device_id = ? AND brand = ? AND hasPower = ? ORDER BY CAST(node_index AS INTEGER) 参数: [1, $brandId, $targetHasPower]")

                    var count = 0

                    while (tvCursor.moveToNext()) {
                        val keysetids = tvCursor.getString(0)
                        val irZipKeyDecrypted = tvCursor.getString(1)
                        val frequency = tvCursor.getString(2)
                        val keyId = tvCursor.getString(3)
                        val nodeIndex = tvCursor.getString(4)

                        count++
                        android.util.Log.d("IRDataHelper", "tv_match匹配结果[${count}] - keysetids: $keysetids, keyid: $keyId, frequency: $frequency, node_index: $nodeIndex, ir_zip_decrypted长度: ${irZipKeyDecrypted?.length ?: 0}")

                        // A row with a null or blank decrypted code is counted and logged but
                        // produces no result, so count can end up larger than results.size.
                        if (!irZipKeyDecrypted.isNullOrBlank()) {
                            // 解析keysetids并提取第一个值
                            val formattedKeysetIds = try {
                                // Only a value that starts with "[" and ends with "]" is parsed as
                                // a JSON array; its first element is taken, and an empty array
                                // gives null. Any other value, and any parse failure caught below,
                                // keeps the raw keysetids string.
                                if (keysetids != null && keysetids.startsWith("[") && keysetids.endsWith("]")) {
                                    val jsonArray = JSONArray(keysetids)
                                    if (jsonArray.length() > 0) {
                                        val firstKeysetId = jsonArray.getString(0)
                                        android.util.Log.d("IRDataHelper", "解析keysetids成功，取第一个: $firstKeysetId")
                                        firstKeysetId
                                    } else null
                                } else keysetids
                            } catch (e: Exception) {
                                android.util.Log.w("IRDataHelper", "解析keysetids失败: $keysetids, 使用原值", e)
                                keysetids
                            }

                            // 将测试码内容包装为包含keyid的JSON格式
                            val formattedRemoteId = r(irZipKeyDecrypted, keyId)

                            // The id is the constant "0", so every tv_match result carries that
                            // same id; the row's identity goes into matchId as the raw keysetids,
                            // the same form that E and o accept. The code comes from r, so a pulse
                            // list "[1,2]" with keyid "power" becomes {"power":[1,2]}.
                            val irMatchResult = IRMatchResult("0", formattedRemoteId, frequency)
                            irMatchResult.setMatchId(keysetids) // 保存原始的keysetids到matchId字段
                            results.add(irMatchResult)

                            android.util.Log.d("IRDataHelper", "IRMatchResult创建完成 - matchId: ${irMatchResult.getMatchId()}, remoteID: ${irMatchResult.getRemoteID()}, frequency: ${irMatchResult.getFrequency()}")

                            android.util.Log.d("IRDataHelper", "添加测试码[$count] - keyid: $keyId, frequency: $frequency, node_index: $nodeIndex, 测试码长度: ${irZipKeyDecrypted.length}, keysetids: $keysetids, 格式化用第一个: $formattedKeysetIds")
                        } else {
                            android.util.Log.w("IRDataHelper", "测试码[$count]的ir_zip_decrypted为空")
                        }
                    }

                    // A count of 0 here means the query matched no rows at all, not just that
                    // every matched row had a blank code.
                    tvCursor.close()
                    if (count == 0) {
                        android.util.Log.w("IRDataHelper", "tv_match表中未找到匹配记录")
                    } else {
                        android.util.Log.d("IRDataHelper", "tv_match表查询完成，找到 $count 条测试码")
                    }
                } catch (e: Exception) {
                    // Fallback path, which reads mi_remote_ircode_new for device "1" and the
                    // brand. A row's pulse_data is used when it is not blank. Otherwise a
                    // non-blank IR_ZIP_KEY is used as an ID into kk_remote_ircode_src_new, and
                    // that row's IR_ZIP_KEY becomes the code. Rows that yield no code are skipped,
                    // and the results keep the row ID without passing through r. An exception here
                    // goes to the outer catch, which logs it and returns what was gathered.
                    android.util.Log.w("IRDataHelper", "tv_match表查询失败，使用fallback方式: ${e.message}")

                    // fallback：查询mi_remote_ircode_new表
                    val miCursor = db.rawQuery(
                        "SELECT ID, pulse_data, IR_ZIP_KEY, FREQUENCY FROM mi_remote_ircode_new WHERE DEVICE_ID = ? AND BRAND_ID = ?",
                        arrayOf("1", brandId)
                    )
                    android.util.Log.d("IRDataHelper", "执行fallback查询SQL: SELECT ID, pulse_data, IR_ZIP_KEY, FREQUENCY FROM mi_remote_ircode_new WHERE DEVICE_ID = ? AND BRAND_ID = ? 参数: [1, $brandId]")

                    var fallbackCount = 0

                    // Columns are read by position, so indexes 0 to 3 must follow the order of the
                    // SELECT above.
                    while (miCursor.moveToNext()) {
                        val id = miCursor.getString(0)
                        val pulseData = miCursor.getString(1)
                        val irZipKey = miCursor.getString(2)
                        val frequency = miCursor.getString(3)

                        var keyCode: String? = null

                        if (!pulseData.isNullOrBlank()) {
                            keyCode = pulseData
                        } else if (!irZipKey.isNullOrBlank()) {
                            // If the lookup matches nothing, keyCode stays null and the row is
                            // dropped below. Only the first matching row is read.
                            val keyCursor = db.rawQuery(
                                "SELECT IR_ZIP_KEY FROM kk_remote_ircode_src_new WHERE ID = ?",
                                arrayOf(irZipKey)
                            )
                            if (keyCursor.moveToFirst()) {
                                keyCode = keyCursor.getString(0)
                            }
                            keyCursor.close()
                        }

                        if (keyCode != null) {
                            results.add(IRMatchResult(id, keyCode, frequency))
                            fallbackCount++
                        }
                    }

                    miCursor.close()
                    android.util.Log.d("IRDataHelper", "Fallback查询完成，找到 $fallbackCount 条记录")
                }

                val endTime = System.currentTimeMillis()
                val queryTime = endTime - startTime
                android.util.Log.d("IRDataHelper", "电视数据库查询完成，共找到 ${results.size} 条记录，总耗时: ${queryTime}ms")

            } catch (e: Exception) {
                android.util.Log.e("IRDataHelper", "从缓存数据库查询电视数据失败", e)
            } finally {
                // Runs on every exit from the try: the early return for a null database, both
                // query paths, and any exception.
                db?.close()
            }

            return results
        }

        /**
         * Returns set-top-box candidates, device id "2", for one brand from kk_match_new. Each row
         * becomes one IRMatchResult with its ID, KEY_DECRYPTED and FREQUENCY values passed through
         * unchanged. There is no r wrapping and no filtering of null codes. Failures are logged,
         * and the rows gathered before the failure are returned.
         */
        @JvmStatic
        fun D(context: Context, brandId: String?): ArrayList<IRMatchResult> {
            val results = ArrayList<IRMatchResult>()

            var db: SQLiteDatabase? = null
            try {
                android.util.Log.d("IRDataHelper", "开始从缓存数据库查询机顶盒IR匹配数据...")
                val startTime = System.currentTimeMillis()

                db = ViewStateHelper.getInstance(context).getDatabase()
                if (db == null) {
                    android.util.Log.e("IRDataHelper", "无法打开缓存数据库")
                    return results
                }

                val dbOpenTime = System.currentTimeMillis()
                android.util.Log.d("IRDataHelper", "数据库打开耗时: ${dbOpenTime - startTime}ms")

                // Columns are read by position 0 to 2, so the aliases in the SELECT do not affect
                // how the values are read.
                val cursor = db.rawQuery(
                    "SELECT ID, KEY_DECRYPTED as keyCode, FREQUENCY as frequency FROM kk_match_new WHERE DEVICE_ID = ? AND BRAND_ID = ?",
                    arrayOf("2", brandId)
                )
                android.util.Log.d("IRDataHelper", "执行机顶盒查询SQL: SELECT ID, KEY_DECRYPTED as keyCode, FREQUENCY as frequency FROM kk_match_new WHERE DEVICE_ID = ? AND BRAND_ID = ? 参数: [2, $brandId]")

                var count = 0

                while (cursor.moveToNext()) {
                    val id = cursor.getString(0)
                    val keyCode = cursor.getString(1)
                    val frequency = cursor.getString(2)

                    val irMatchResult = IRMatchResult(id, keyCode, frequency)
                    results.add(irMatchResult)

                    // Every row is added, but only the first three are logged in detail, which
                    // keeps the log short for brands with many rows.
                    count++

                    if (count <= 3) {
                        android.util.Log.d("IRDataHelper", "机顶盒查询结果[$count] - FullID: $id, RemoteID: ${irMatchResult.getRemoteID()}, KeyCode长度: ${keyCode?.length ?: 0}, Frequency: $frequency")
                    }
                }

                cursor.close()

                val endTime = System.currentTimeMillis()
                val queryTime = endTime - startTime
                android.util.Log.d("IRDataHelper", "机顶盒数据库查询完成，共找到 ${results.size} 条记录，总耗时: ${queryTime}ms")

            } catch (e: Exception) {
                android.util.Log.e("IRDataHelper", "从缓存数据库查询机顶盒数据失败", e)
            } finally {
                // Closes the database on every path, including a query failure partway through the
                // loop.
                db?.close()
            }

            return results
        }

        /**
         * Runs the same query and row handling as D, but with device id "6"; the log text calls
         * these fans. Only the bound device id and the log text differ, so a change to one of D, A
         * and z usually needs the same change in the other two.
         */
        @JvmStatic
        fun A(context: android.content.Context, brandId: String?): ArrayList<IRMatchResult> {
            val results = ArrayList<IRMatchResult>()

            var db: SQLiteDatabase? = null
            try {
                android.util.Log.d("IRDataHelper", "开始从缓存数据库查询电风扇IR匹配数据...")
                val startTime = System.currentTimeMillis()

                db = ViewStateHelper.getInstance(context).getDatabase()
                if (db == null) {
                    android.util.Log.e("IRDataHelper", "无法打开缓存数据库")
                    return results
                }

                val dbOpenTime = System.currentTimeMillis()
                android.util.Log.d("IRDataHelper", "数据库打开耗时: ${dbOpenTime - startTime}ms")

                // The device id "6" is the only bound value that differs from D and z; the brand
                // is passed as given, null included.
                val cursor = db.rawQuery(
                    "SELECT ID, KEY_DECRYPTED as keyCode, FREQUENCY as frequency FROM kk_match_new WHERE DEVICE_ID = ? AND BRAND_ID = ?",
                    arrayOf("6", brandId)
                )
                android.util.Log.d("IRDataHelper", "执行电风扇查询SQL: SELECT ID, KEY_DECRYPTED as keyCode, FREQUENCY as frequency FROM kk_match_new WHERE DEVICE_ID = ? AND BRAND_ID = ? 参数: [6, $brandId]")

                var count = 0

                while (cursor.moveToNext()) {
                    val id = cursor.getString(0)
                    val keyCode = cursor.getString(1)
                    val frequency = cursor.getString(2)

                    val irMatchResult = IRMatchResult(id, keyCode, frequency)
                    results.add(irMatchResult)

                    count++

                    if (count <= 3) {
                        android.util.Log.d("IRDataHelper", "电风扇查询结果[$count] - FullID: $id, RemoteID: ${irMatchResult.getRemoteID()}, KeyCode长度: ${keyCode?.length ?: 0}, Frequency: $frequency")
                    }
                }

                cursor.close()

                val endTime = System.currentTimeMillis()
                val queryTime = endTime - startTime
                android.util.Log.d("IRDataHelper", "电风扇数据库查询完成，共找到 ${results.size} 条记录，总耗时: ${queryTime}ms")

            } catch (e: Exception) {
                android.util.Log.e("IRDataHelper", "从缓存数据库查询电风扇数据失败", e)
            } finally {
                db?.close()
            }

            return results
        }

        /**
         * Same as D, but with device id "3"; the log text calls these air conditioners.
         */
        @JvmStatic
        fun z(context: android.content.Context, brandId: String?): ArrayList<IRMatchResult> {
            val results = ArrayList<IRMatchResult>()

            var db: SQLiteDatabase? = null
            try {
                android.util.Log.d("IRDataHelper", "开始从缓存数据库查询空调IR匹配数据...")
                val startTime = System.currentTimeMillis()

                db = ViewStateHelper.getInstance(context).getDatabase()
                if (db == null) {
                    android.util.Log.e("IRDataHelper", "无法打开缓存数据库")
                    return results
                }

                val dbOpenTime = System.currentTimeMillis()
                android.util.Log.d("IRDataHelper", "数据库打开耗时: ${dbOpenTime - startTime}ms")

                // The device id "3" is the only bound value that differs from D and A.
                val cursor = db.rawQuery(
                    "SELECT ID, KEY_DECRYPTED as keyCode, FREQUENCY as frequency FROM kk_match_new WHERE DEVICE_ID = ? AND BRAND_ID = ?",
                    arrayOf("3", brandId)
                )
                android.util.Log.d("IRDataHelper", "执行空调查询SQL: SELECT ID, KEY_DECRYPTED as keyCode, FREQUENCY as frequency FROM kk_match_new WHERE DEVICE_ID = ? AND BRAND_ID = ? 参数: [3, $brandId]")

                var count = 0

                while (cursor.moveToNext()) {
                    val id = cursor.getString(0)
                    val keyCode = cursor.getString(1)
                    val frequency = cursor.getString(2)

                    val irMatchResult = IRMatchResult(id, keyCode, frequency)
                    results.add(irMatchResult)

                    count++

                    if (count <= 3) {
                        android.util.Log.d("IRDataHelper", "空调查询结果[$count] - FullID: $id, RemoteID: ${irMatchResult.getRemoteID()}, KeyCode长度: ${keyCode?.length ?: 0}, Frequency: $frequency")
                    }
                }

                cursor.close()

                val endTime = System.currentTimeMillis()
                val queryTime = endTime - startTime
                android.util.Log.d("IRDataHelper", "空调数据库查询完成，共找到 ${results.size} 条记录，总耗时: ${queryTime}ms")

            } catch (e: Exception) {
                android.util.Log.e("IRDataHelper", "从缓存数据库查询空调数据失败", e)
            } finally {
                db?.close()
            }

            return results
        }

        /**
         * Fetches the full code rows for a TV from a keysetids value, such as the matchId that F
         * stores. Only the first id, chosen by o, is queried against mi_remote_ircode_new, so
         * every id after it is ignored. Each row's code comes from PULSE_DATA, or from
         * kk_remote_ircode_src_new through IR_ZIP_KEY. r then wraps it under a key name that p
         * derives from the row ID. A null or blank input returns an empty list before the database
         * is opened.
         */
        @JvmStatic
        fun E(context: Context, keysetIds: String?): ArrayList<IRMatchResult> {
            val results = ArrayList<IRMatchResult>()
            if (keysetIds.isNullOrBlank()) {
                android.util.Log.w("IRDataHelper", "keysetids为空，无法获取完整控制码")
                return results
            }

            var db: SQLiteDatabase? = null
            try {
                android.util.Log.d("IRDataHelper", "开始从缓存数据库获取电视完整控制码...")
                val startTime = System.currentTimeMillis()

                db = ViewStateHelper.getInstance(context).getDatabase()
                if (db == null) {
                    android.util.Log.e("IRDataHelper", "无法打开缓存数据库")
                    return results
                }

                val dbOpenTime = System.currentTimeMillis()
                android.util.Log.d("IRDataHelper", "数据库打开耗时: ${dbOpenTime - startTime}ms")

                android.util.Log.d("IRDataHelper", "根据keysetids获取完整控制码: $keysetIds")

                // 提取第一个keysetId
                val firstKeysetId = o(keysetIds)
                android.util.Log.d("IRDataHelper", "提取第一个keysetId: $firstKeysetId")

                // o returns "[]" unchanged for an empty JSON array, so that input is queried as
                // the literal ID "[]".
                val cursor = db.rawQuery(
                    "SELECT ID, PULSE_DATA, IR_ZIP_KEY, FREQUENCY FROM mi_remote_ircode_new WHERE ID = ?",
                    arrayOf(firstKeysetId)
                )
                android.util.Log.d("IRDataHelper", "执行mi_remote_ircode_new查询SQL: SELECT ID, PULSE_DATA, IR_ZIP_KEY, FREQUENCY FROM mi_remote_ircode_new WHERE ID = ? 参数: [$firstKeysetId]")
                android.util.Log.d("IRDataHelper", "SQL字段顺序: ID(0), PULSE_DATA(1), IR_ZIP_KEY(2), FREQUENCY(3)")

                var count = 0

                // Columns are read by position in the order that the log line above spells out:
                // ID, PULSE_DATA, IR_ZIP_KEY, FREQUENCY.
                while (cursor.moveToNext()) {
                    val remoteId = cursor.getString(0)
                    val pulseData = cursor.getString(1)
                    val irZipKey = cursor.getString(2)
                    val frequency = cursor.getString(3)

                    android.util.Log.d("IRDataHelper", "从数据库获取 - ID: $remoteId, frequency: $frequency (数据库原始值: $frequency)")

                    // PULSE_DATA is used when present. A row with neither source, or whose
                    // IR_ZIP_KEY finds no row, yields null. r then returns that null and the
                    // result is still added with a null code, unlike the fallback in F, which
                    // skips such rows.
                    val keyCode = when {
                        !pulseData.isNullOrBlank() -> {
                            android.util.Log.d("IRDataHelper", "使用pulse_data作为keyCode，长度: ${pulseData.length}")
                            pulseData
                        }
                        !irZipKey.isNullOrBlank() -> {
                            val keyCursor = db.rawQuery(
                                "SELECT IR_ZIP_KEY FROM kk_remote_ircode_src_new WHERE ID = ?",
                                arrayOf(irZipKey)
                            )
                            var key: String? = null
                            if (keyCursor.moveToFirst()) {
                                key = keyCursor.getString(0)
                                android.util.Log.d("IRDataHelper", "从kk_remote_ircode_src_new表获取keyCode，长度: ${key?.length ?: 0}")
                            }
                            keyCursor.close()
                            key
                        }
                        else -> null
                    }

                    // 将测试码内容包装为包含keyid的JSON格式
                    val formattedKeyCode = r(keyCode, p(remoteId))

                    // p works on the row ID, not on a key column. An ID such as "1234" contains no
                    // known key word and has a single numeric part, so p returns "unknown", and a
                    // pulse list "[9,8]" becomes {"unknown":[9,8]}.
                    val irMatchResult = IRMatchResult(remoteId, formattedKeyCode, frequency)
                    results.add(irMatchResult)

                    count++

                    if (count <= 3) {
                        android.util.Log.d("IRDataHelper", "完整控制码[$count] - FullID: $remoteId, RemoteID: ${irMatchResult.getRemoteID()}, KeyCode长度: ${keyCode?.length ?: 0}, Frequency: $frequency, PulseData: ${if (pulseData != null) "有" else "无"}")
                    }
                }

                cursor.close()

                val endTime = System.currentTimeMillis()
                val queryTime = endTime - startTime
                android.util.Log.d("IRDataHelper", "电视完整控制码获取完成，共找到 ${results.size} 条记录，总耗时: ${queryTime}ms")

            } catch (e: Exception) {
                android.util.Log.e("IRDataHelper", "从缓存数据库获取电视完整控制码失败", e)
            } finally {
                db?.close()
            }

            return results
        }

        /**
         * Throws IllegalStateException with the finished message when the session's field g is
         * true, and returns quietly otherwise.
         */
        @JvmStatic
        fun h(adSession: com.iab.omid.library.mmadbridge.adsession.j) {
            if (adSession.g) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        /**
         * Checks f before g. A session whose f is false throws the not-started error even if g is
         * also true, and only a session with f true goes on to h's check.
         */
        @JvmStatic
        fun b(adSession: com.iab.omid.library.mmadbridge.adsession.j) {
            if (!adSession.f) {
                throw IllegalStateException("AdSession is not started")
            }
            h(adSession)
        }

        /**
         * Writes fixed report fields into the caller's map, then copies the map into a new
         * JSONObject. The map itself is modified, so the caller sees the added keys. room_id and
         * duration become strings by joining them to an empty string, enter_method is the
         * lowercased enum name, and is_other_channel is always "union_ad".
         */
        @JvmStatic
        fun q(event: com.bytedance.android.metrics.c, map: MutableMap<String, Any?>): JSONObject {
            map["room_id"] = "" + event.a
            map["anchor_id"] = event.b
            map["enter_from_merge"] = event.d.a()
            map["enter_method"] = event.e.name.lowercase(Locale.getDefault())
            // An f of 1 gives "click" and an f of 2 gives "draw" after lowercasing. Any other
            // value throws NullPointerException after room_id, anchor_id, enter_from_merge and
            // enter_method are already in the map, which leaves the caller's map partly filled.
            map["action_type"] = when (event.f) {
                1 -> "CLICK"
                2 -> "DRAW"
                else -> throw NullPointerException()
            }.lowercase(Locale.getDefault())
            map["request_id"] = event.c
            map["duration"] = "" + event.g
            map["is_other_channel"] = "union_ad"
            val data = JSONObject()
            // forEach stops at the first put that throws. The exception is logged, and the
            // JSONObject is returned holding only the entries copied before it; the map's
            // iteration order decides which entries those are.
            try {
                map.forEach { data.put(it.key, it.value) }
            } catch (e: Exception) {
                com.bytedance.sdk.component.utils.v.b(e)
            }
            return data
        }

        /**
         * Turns a key into the short name that s uses as a JSON key. The name is chosen by the
         * enum ordinal, so it depends on the order in which RemoteKey declares its constants;
         * whatever constant sits at ordinal 9 is called "vol+", and moving a constant changes its
         * name here. Ordinals above 15 fall back to the lowercased constant name.
         */
        @JvmStatic
        fun n(key: RemoteKey): String {
            return when (key.ordinal) {
                0 -> "power"
                1 -> "up"
                2 -> "down"
                3 -> "left"
                4 -> "right"
                5 -> "ok"
                6 -> "home"
                7 -> "menu"
                8 -> "back"
                9 -> "vol+"
                10 -> "vol-"
                11 -> "ch+"
                12 -> "ch-"
                13 -> "mute"
                14 -> "source"
                15 -> "settings"
                else -> key.name.lowercase(Locale.getDefault())
            }
        }

        /**
         * Wraps a pulse list as a one-entry JSON object keyed by keyId, so a code can be found by
         * key name. keyCode comes back unchanged in each of these cases: either argument is null,
         * the text starts with "{", the text is neither bracketed nor comma-separated, a comma
         * list has a non-integer item, or any exception occurs. Numbers from a comma list are
         * stored as integers, not as strings.
         */
        @JvmStatic
        fun r(keyCode: String?, keyId: String?): String? {
            if (keyCode == null || keyId == null) {
                return keyCode
            }

            try {
                // 如果已经是包含keyid的JSON格式，直接返回
                if (keyCode.trim().startsWith("{")) {
                    // Text that is already an object is returned as it is, even if it holds a
                    // different key than keyId.
                    return keyCode
                }

                // 如果是标准的IR码数组格式 [value1,value2,value3,...]，转换为包含keyid的格式
                if (keyCode.trim().startsWith("[") && keyCode.trim().endsWith("]")) {
                    // Example: keyCode "[100,200]" with keyId "power" gives {"power":[100,200]}.
                    // If JSONArray rejects a malformed array, the catch below returns the input
                    // unchanged.
                    val jsonArray = JSONArray(keyCode)
                    val jsonObject = JSONObject()
                    jsonObject.put(keyId, jsonArray)
                    val result = jsonObject.toString()
                    android.util.Log.d("IRDataHelper", "IR码格式转换成功 - keyid: $keyId, 原始长度: ${keyCode.length}, 转换后长度: ${result.length}")
                    return result
                }

                // 如果是逗号分隔的数字格式，转换为JSONArray
                if (keyCode.trim().contains(",")) {
                    // dropLastWhile removes only trailing empty pieces. "100, 200,300," gives
                    // [100,200,300] under keyId, while "1,,2" has an empty middle piece that fails
                    // toIntOrNull, so the input comes back unchanged.
                    val numbers = keyCode.trim().split(",").dropLastWhile { it.isEmpty() }
                    val jsonArray = JSONArray()
                    for (num in numbers) {
                        // 解析并保存为数字，而不是字符串
                        val numValue = num.trim().toIntOrNull()
                        if (numValue != null) {
                            jsonArray.put(numValue)
                        } else {
                            android.util.Log.w("IRDataHelper", "解析数字失败: $num")
                            // One bad item discards the whole conversion, not just that item.
                            return keyCode
                        }
                    }
                    val jsonObject = JSONObject()
                    jsonObject.put(keyId, jsonArray)
                    val result = jsonObject.toString()
                    return result
                }

                // 如果不是标准格式，原样返回
                return keyCode
            } catch (e: Exception) {
                // Catches JSON errors from the bracketed branch and from put, so callers always
                // get either the wrapped form or the original text.
                android.util.Log.w("IRDataHelper", "IR码格式转换失败: ${e.message}")
                return keyCode
            }
        }

        /**
         * Picks the first id from a keysetids value given as a JSON array, a comma-separated list
         * or a single value. Null or blank input gives an empty string, never null. Examples:
         * "[7,8]" gives "7" because getString turns numbers into text, " x , y" gives "x", and " z
         * " gives "z".
         */
        @JvmStatic
        fun o(keysetIds: String?): String {
            try {
                if (keysetIds.isNullOrBlank()) {
                    return ""
                }

                val trimmed = keysetIds.trim()

                // 检查是否是JSON数组格式 [value1,value2,value3,...]
                if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                    val jsonArray = org.json.JSONArray(keysetIds)
                    // An empty array "[]" passes this check but yields nothing. It contains no
                    // comma either, so it is returned as "[]".
                    if (jsonArray.length() > 0) {
                        val firstKeysetId = jsonArray.getString(0)
                        android.util.Log.d("IRDataHelper", "从JSON数组提取第一个keysetId: $firstKeysetId")
                        return firstKeysetId
                    }
                }

                // 检查是否是逗号分隔的格式
                if (trimmed.contains(",")) {
                    // The split runs on the untrimmed input, and only the chosen piece is trimmed
                    // afterwards.
                    val parts = keysetIds.split(",").dropLastWhile { it.isEmpty() }
                    if (parts.isNotEmpty()) {
                        val firstKeysetId = parts[0].trim()
                        android.util.Log.d("IRDataHelper", "从逗号分隔提取第一个keysetId: $firstKeysetId")
                        return firstKeysetId
                    }
                }

                // 如果是单个值，直接返回
                android.util.Log.d("IRDataHelper", "使用单个keysetId: ${trimmed}")
                return trimmed

            } catch (e: Exception) {
                android.util.Log.w("IRDataHelper", "提取第一个keysetId失败: $keysetIds, 使用原值", e)
                // Reached when JSONArray rejects the bracketed text; the original string is
                // returned untrimmed.
                return keysetIds ?: ""
            }
        }

        /**
         * Derives a key name from an id, trying these steps in order. Null or empty gives
         * "unknown". Next, the first listed name found anywhere in the lowercased id is returned.
         * Last, the final underscore-separated part is used. Examples: "KEY_POWER" gives "power",
         * "tv_input" gives "input", "mode_12" gives "mode" and "1234" gives "unknown".
         */
        @JvmStatic
        fun p(keyId: String?): String {
            if (keyId.isNullOrEmpty()) return "unknown"

            val commonKeys = arrayOf("power", "vol+", "vol-", "ch+", "ch-", "up", "down", "left", "right", "ok", "menu", "back", "home", "mute", "source", "settings")

            val lowerKeyId = keyId.lowercase(Locale.getDefault())
            // The test is a substring match in array order, so the earliest entry wins. For
            // example, "volume_up" does not contain "vol+" but does contain "up", so it gives
            // "up".
            for (key in commonKeys) {
                if (lowerKeyId.contains(key)) {
                    return key
                }
            }

            // dropLastWhile removes trailing empty parts, so "abc_" gives ["abc"] and returns
            // "abc", while "_" leaves no parts and ends at "unknown".
            val parts = keyId.split("_").dropLastWhile { it.isEmpty() }
            if (parts.isNotEmpty()) {
                val lastPart = parts.last()
                for (key in commonKeys) {
                    if (lastPart.equals(key, ignoreCase = true)) {
                        return key
                    }
                }

                // A numeric last part with no earlier part, such as "1234", leaves this block and
                // ends at "unknown". A numeric last part with earlier parts returns the part
                // before it, even if that part is also numeric: "1_2" gives "1".
                try {
                    lastPart.toInt()
                    if (parts.size > 1) {
                        return parts[parts.size - 2]
                    }
                } catch (e: NumberFormatException) {
                    return lastPart
                }
            }

            return "unknown"
        }

        /**
         * Builds one IRMatchResult locally, without the database, for the brand that F detects.
         * Build.DEVICE selects a device group and also one of four sets of eleven raw integer
         * arrays. Each array goes through an external call and is cloned, the clones are copied
         * into per-group maps, and the selected group's map is serialized as a JSON object keyed
         * by n's names. The result has the fixed id "15300" and frequency "37920".
         */
        @JvmStatic
        fun s(context: Context): ArrayList<IRMatchResult> {
            val results = ArrayList<IRMatchResult>()

            try {
                context.getSystemService("consumer_ir") as ConsumerIrManager?
                val device = Build.DEVICE
                // Device names are matched case-insensitively here and in the chain below. Any
                // name not listed maps to UNIVERSAL.
                val deviceGroup = when (device.lowercase(Locale.getDefault())) {
                    "cancro", "libra", "aqua" -> RemoteModel.MI4_SERIES
                    "scorpio" -> RemoteModel.NOTE2
                    "gemini", "natrium" -> RemoteModel.MI5_SERIES
                    else -> RemoteModel.UNIVERSAL
                }

                // Maps each group to its own key-to-array table, filled from copyKeyCodes below.
                val groupCodes = HashMap<RemoteModel, HashMap<RemoteKey, IntArray>>()
                // 按设备型号选择原始按键码
                val rawCodes = HashMap<String, IntArray>()
                // The same device names choose the raw set. The first three names take the first
                // set and the fourth name takes the second. Every other device, except the last
                // two names, takes the third, and those two take the final set. Every branch fills
                // the same eleven names, so no lookup below sees a missing entry.
                if ("cancro".equals(device, ignoreCase = true) || "libra".equals(device, ignoreCase = true) || "aqua".equals(device, ignoreCase = true)) {
                    rawCodes["power"] = intArrayOf(998, 560, 560, 560, 560, 1400, 560, 1400, 560, 560, 560, 1400, 560, 560, 560, 1400, 560, 560, 560, 1400, 560, 1400, 560, 10763)
                    rawCodes["home"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 13115)
                    rawCodes["ok"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 1400, 560, 855, 560, 560, 560, 1400, 560, 12527)
                    rawCodes["left"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 1065, 560, 1400, 560, 855, 560, 855, 560, 12527)
                    rawCodes["right"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 1400, 560, 560, 560, 560, 560, 1065, 560, 13115)
                    rawCodes["up"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 855, 560, 855, 560, 1065, 560, 1400, 560, 13997)
                    rawCodes["down"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 855, 560, 1065, 560, 1065, 560, 560, 560, 13115)
                    rawCodes["menu"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 855, 560, 560, 560, 1065, 560, 1065, 560, 13115)
                    rawCodes["back"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 855, 560, 1400, 560, 1065, 560, 855, 560, 12527)
                    rawCodes["volAdd"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 1400, 560, 1065, 560, 560, 560, 560, 560, 13115)
                    rawCodes["volSub"] = intArrayOf(998, 560, 560, 1065, 560, 560, 560, 855, 560, 1065, 560, 560, 560, 560, 560, 1400, 560, 1400, 560, 560, 560, 855, 560, 12527)
                } else if ("scorpio".equals(device, ignoreCase = true)) {
                    rawCodes["power"] = intArrayOf(1009, 558, 558, 558, 568, 1430, 558, 1420, 588, 558, 558, 1420, 588, 558, 558, 1420, 588, 558, 558, 1420, 588, 1430, 558, 10763)
                    rawCodes["home"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 548, 1116, 588, 568, 548, 842, 588, 1146, 568, 13115)
                    rawCodes["ok"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 558, 1420, 578, 862, 568, 538, 588, 1430, 548, 12527)
                    rawCodes["left"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 548, 1116, 578, 1440, 548, 800, 568, 842, 548, 12527)
                    rawCodes["right"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 548, 1420, 578, 568, 548, 538, 568, 1146, 548, 13115)
                    rawCodes["up"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 548, 832, 578, 862, 548, 1126, 578, 1440, 548, 13997)
                    rawCodes["down"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 548, 832, 578, 1146, 548, 1116, 578, 568, 548, 13115)
                    rawCodes["menu"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 548, 832, 578, 558, 558, 1116, 578, 1166, 558, 13115)
                    rawCodes["back"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 548, 842, 588, 1420, 548, 1116, 588, 842, 548, 12527)
                    rawCodes["volAdd"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 548, 1420, 578, 1146, 558, 538, 578, 568, 558, 13115)
                    rawCodes["volSub"] = intArrayOf(1000, 568, 548, 1126, 568, 568, 548, 832, 568, 1146, 548, 548, 568, 568, 548, 1420, 578, 1470, 558, 538, 578, 862, 558, 12527)
                } else if (!"gemini".equals(device, ignoreCase = true) && !"natrium".equals(device, ignoreCase = true)) {
                    // Used by every device not named in the other branches, which matches the
                    // UNIVERSAL group chosen above for those devices.
                    rawCodes["power"] = intArrayOf(1009, 588, 588, 588, 588, 1470, 588, 1470, 588, 588, 588, 1470, 588, 588, 588, 1470, 588, 588, 588, 1470, 588, 1470, 588, 10763)
                    rawCodes["home"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 13115)
                    rawCodes["ok"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 1470, 588, 882, 588, 588, 588, 1470, 588, 12527)
                    rawCodes["left"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 1176, 588, 1470, 588, 882, 588, 882, 588, 12527)
                    rawCodes["right"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 1470, 588, 588, 588, 588, 588, 1176, 588, 13115)
                    rawCodes["up"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 882, 588, 882, 588, 1176, 588, 1470, 588, 13997)
                    rawCodes["down"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 882, 588, 1176, 588, 1176, 588, 588, 588, 13115)
                    rawCodes["menu"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 882, 588, 588, 588, 1176, 588, 1176, 588, 13115)
                    rawCodes["back"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 882, 588, 1470, 588, 1176, 588, 882, 588, 12527)
                    rawCodes["volAdd"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 1470, 588, 1176, 588, 588, 588, 588, 588, 13115)
                    rawCodes["volSub"] = intArrayOf(1009, 588, 588, 1176, 588, 588, 588, 882, 588, 1176, 588, 588, 588, 588, 588, 1470, 588, 1470, 588, 588, 588, 882, 588, 12527)
                } else {
                    // Used only for the two names excluded by the condition above.
                    rawCodes["power"] = intArrayOf(995, 538, 588, 538, 558, 1400, 588, 1400, 558, 538, 588, 1400, 588, 538, 588, 1400, 558, 548, 588, 1400, 568, 1400, 588, 10763)
                    rawCodes["home"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 1146, 558, 548, 588, 842, 568, 1146, 588, 13115)
                    rawCodes["ok"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 1400, 558, 842, 588, 548, 568, 1400, 588, 12527)
                    rawCodes["left"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 1146, 558, 1400, 588, 842, 568, 842, 588, 12527)
                    rawCodes["right"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 1400, 558, 548, 588, 548, 568, 1146, 588, 13115)
                    rawCodes["up"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 842, 558, 842, 588, 1146, 568, 1400, 588, 13997)
                    rawCodes["down"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 842, 558, 1126, 588, 1146, 568, 538, 588, 13115)
                    rawCodes["menu"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 842, 558, 548, 588, 1146, 568, 1146, 588, 13115)
                    rawCodes["back"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 842, 558, 1400, 588, 1146, 568, 842, 588, 12527)
                    rawCodes["volAdd"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 1400, 558, 1146, 588, 548, 568, 538, 588, 13115)
                    rawCodes["volSub"] = intArrayOf(995, 538, 588, 1166, 558, 538, 588, 862, 558, 1146, 588, 548, 558, 538, 588, 1400, 558, 1400, 588, 548, 568, 842, 588, 12527)
                }

                // Each call passes an integer argument, 18 for power and ok and 7 for the rest,
                // together with one raw array. The returned array is cloned before it is kept.
                val powerCode = com.bytedance.b.iz.d.o(18, rawCodes["power"]).clone()
                com.bytedance.b.iz.d.o(18, rawCodes["home"])
                val okCode = com.bytedance.b.iz.d.o(18, rawCodes["ok"]).clone()
                com.bytedance.b.iz.d.o(7, rawCodes["power"])
                val leftCode = com.bytedance.b.iz.d.o(7, rawCodes["left"]).clone()
                val rightCode = com.bytedance.b.iz.d.o(7, rawCodes["right"]).clone()
                val upCode = com.bytedance.b.iz.d.o(7, rawCodes["up"]).clone()
                val downCode = com.bytedance.b.iz.d.o(7, rawCodes["down"]).clone()
                com.bytedance.b.iz.d.o(7, rawCodes["ok"])
                val menuCode = com.bytedance.b.iz.d.o(7, rawCodes["menu"]).clone()
                val homeCode = com.bytedance.b.iz.d.o(7, rawCodes["home"]).clone()
                val backCode = com.bytedance.b.iz.d.o(7, rawCodes["back"]).clone()
                val volumeUpCode = com.bytedance.b.iz.d.o(7, rawCodes["volAdd"]).clone()
                val volumeDownCode = com.bytedance.b.iz.d.o(7, rawCodes["volSub"]).clone()

                // 每个设备组使用同一套按键码的副本
                fun copyKeyCodes(): HashMap<RemoteKey, IntArray> {
                    // Each group gets fresh clones, so editing one group's arrays cannot change
                    // another group's arrays or the source arrays. All four groups end up with
                    // identical contents because they come from the same device-selected set; only
                    // deviceGroup's map is read below.
                    val codes = HashMap<RemoteKey, IntArray>()
                    codes[RemoteKey.POWER] = powerCode.clone()
                    codes[RemoteKey.HOME] = homeCode.clone()
                    codes[RemoteKey.LEFT] = leftCode.clone()
                    codes[RemoteKey.RIGHT] = rightCode.clone()
                    codes[RemoteKey.UP] = upCode.clone()
                    codes[RemoteKey.DOWN] = downCode.clone()
                    codes[RemoteKey.OK] = okCode.clone()
                    codes[RemoteKey.MENU] = menuCode.clone()
                    codes[RemoteKey.BACK] = backCode.clone()
                    codes[RemoteKey.VOLUME_UP] = volumeUpCode.clone()
                    codes[RemoteKey.VOLUME_DOWN] = volumeDownCode.clone()
                    return codes
                }

                groupCodes[RemoteModel.MI4_SERIES] = copyKeyCodes()
                groupCodes[RemoteModel.NOTE2] = copyKeyCodes()
                groupCodes[RemoteModel.MI5_SERIES] = copyKeyCodes()
                groupCodes[RemoteModel.UNIVERSAL] = copyKeyCodes()

                android.util.Log.d("IRDataHelper", "小米电视设备信息: " + "Device: $device, Model: ${Build.MODEL}, Group: $deviceGroup")
                android.util.Log.d("IRDataHelper", "自动检测设备组: $deviceGroup")
                val keys = RemoteKey.values()
                // The power code decides whether any result is built. If it is absent or empty,
                // nothing is produced, even when other keys have codes.
                val powerKeyCode = groupCodes[deviceGroup]?.get(RemoteKey.POWER)
                if (powerKeyCode != null && powerKeyCode.isNotEmpty()) {
                    val codesJson = JSONObject()
                    var hasCodes = false
                    // Goes through every RemoteKey constant and skips those without a code here,
                    // so constants beyond the eleven filled above are absent from the JSON.
                    for (key in keys) {
                        val keyCode = groupCodes[deviceGroup]?.get(key)
                        if (keyCode != null && keyCode.isNotEmpty()) {
                            val keyName = n(key)
                            val codeArray = JSONArray()
                            for (value in keyCode) {
                                codeArray.put(value)
                            }
                            codesJson.put(keyName, codeArray)
                            hasCodes = true
                        }
                    }
                    if (hasCodes) {
                        val remoteCode = codesJson.toString()
                        // This is the only add, so the returned list holds either zero entries or
                        // one.
                        val irMatchResult = IRMatchResult("15300", remoteCode, "37920")
                        results.add(irMatchResult)
                        android.util.Log.d("IRDataHelper", "生成小米电视红外码 - 设备组: $deviceGroup, RemoteID: 15300, 按键数: ${codesJson.length()}, JSON长度: ${remoteCode.length}")
                        if (codesJson.has("power")) {
                            android.util.Log.d("IRDataHelper", "小米电视红外码包含POWER按键，设备组: $deviceGroup")
                        } else {
                            android.util.Log.w("IRDataHelper", "小米电视红外码缺少POWER按键，设备组: $deviceGroup")
                        }
                    }
                } else {
                    android.util.Log.w("IRDataHelper", "当前设备组 $deviceGroup 的POWER按键红外码无效")
                }

                android.util.Log.d("IRDataHelper", "小米电视红外码生成完成，当前设备组: $deviceGroup, 生成结果数: ${results.size}")

            } catch (e: Exception) {
                // Any exception is logged and the list is returned; since the add happens last, an
                // exception before it leaves the list empty.
                android.util.Log.e("IRDataHelper", "生成小米电视红外码失败", e)
            }

            return results
        }

        // Left out (README): calls obfuscated kotlinx.serialization.internal and kotlin.ranges classes that no served library has
        /*
        @JvmStatic
        fun G(kClass: KClass<*>): KSerializer<*> {
            val serializer = H(kClass)
            // Calls d0.h on a missing serializer before the fallback NullPointerException. H tries
            // d0.d first and the k0.a table second.
            if (serializer == null) {
                d0.h(kClass)
                throw NullPointerException()
            }
            return serializer
        }

        @JvmStatic
        fun H(kClass: KClass<*>): KSerializer<*>? {
            val serializer: KSerializer<*>? = d0.d(kClass)
            if (serializer == null) {
                return k0.a[kClass] as KSerializer<*>?
            }
            return serializer
        }

        @JvmStatic
        fun I(module: SerializersModule, typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<KSerializer<*>>? {
            // With failOnMissing, a missing serializer throws. Without it, the whole lookup
            // returns null instead of a partial list.
            if (failOnMissing) {
                val serializers = ArrayList<KSerializer<*>>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer: KSerializer<*>? = com.bytedance.b.iz.d.s(module, type, true)
                    if (serializer == null) {
                        val kClass = d0.g(type)
                        d0.h(kClass)
                        throw NullPointerException()
                    }
                    serializers.add(serializer)
                }
                return serializers
            }
            val serializers = ArrayList<KSerializer<*>>(typeArguments.size)
            for (type in typeArguments) {
                val serializer: KSerializer<*>? = com.bytedance.b.iz.d.s(module, type, false)
                if (serializer == null) {
                    return null
                }
                serializers.add(serializer)
            }
            return serializers
        }

        @JvmStatic
        fun J(range: kotlin.ranges.g, step: Int): kotlin.ranges.e {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // A non-positive step in the source range makes the new progression descend with the
            // same first and last bounds. For example, step 2 on a step -1 range gives -2.
            val newStep = if (range.c <= 0) -step else step
            return kotlin.ranges.e(range.a, range.b, newStep)
        }

        @JvmStatic
        fun K(from: Int, to: Int): kotlin.ranges.g {
            // An end of Int.MIN_VALUE has no value below it, so the shared empty range is returned
            // instead of computing to - 1, which would overflow.
            if (to <= Int.MIN_VALUE) {
                return kotlin.ranges.g.d
            }
            return kotlin.ranges.g(from, to - 1, 1)
        }
        */

        @JvmStatic
        fun a(key: String?, defaultValue: String?): String {
            // Reads an Android system property through reflection on
            // android.os.SystemProperties.get(key, default). Any Throwable, including a missing
            // class or method, is logged and yields an empty string rather than defaultValue. A
            // null from the call also becomes an empty string, so the result is never null.
            var value: String?
            try {
                val clazz = Class.forName("android.os.SystemProperties")
                value = clazz.getMethod("get", String::class.java, String::class.java).invoke(clazz, key, defaultValue) as String?
            } catch (e: Throwable) {
                GELog.e("GE.OAIDRom", e.message)
                value = null
            }
            return value ?: ""
        }

        /**
         * Throws IllegalArgumentException with the given message when value is null; any non-null
         * value, including an empty string, passes.
         */
        @JvmStatic
        fun c(value: Any?, message: String?) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Stricter than c for strings: TextUtils.isEmpty rejects both null and "", but a string of
         * spaces passes.
         */
        @JvmStatic
        fun d(value: String?, message: String?) {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Runs getprop for the property named in the command and returns the first line of its
         * output. Null means the process could not start, the read failed, or nothing was printed.
         * An unset property usually prints an empty line, which comes back as "".
         */
        @JvmStatic
        fun e(): String? {
            var line: String? = null
            var reader: BufferedReader? = null
            try {
                val process = Runtime.getRuntime().exec("getprop ro.build.version.emui")
                reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
                line = reader.readLine()
                reader.close()
            } catch (e: Throwable) {
                // 读取失败时返回已读到的值
            }
            // Runs after both the normal path and a caught failure, so it receives the reader even
            // when reading failed, or null when the process never started.
            okhttp3.internal.platform.d.g(reader)
            return line
        }

        /**
         * Decodes Base64 text and XORs each byte with the key's characters in a repeating cycle,
         * appending each result as a char. Returns null when either argument is null or empty, and
         * invalid Base64 throws IllegalArgumentException out of this method. With key "ab", bytes
         * 0 to 3 are XORed with 'a', 'b', 'a' and 'b'. Bytes are signed, so a byte of 0x80 becomes
         * -128 before the XOR and yields a char above 0xFF00.
         */
        @JvmStatic
        fun f(encoded: String?, key: String?): String? {
            if (!TextUtils.isEmpty(encoded) && !TextUtils.isEmpty(key)) {
                // Base64解码后与key循环异或
                val bytes = Base64.decode(com.ss.android.socialbase.downloader.jc.f.b(encoded), 0)
                val keyLength = key!!.length
                val builder = StringBuilder()
                var keyIndex = 0
                for (i in bytes.indices) {
                    // keyIndex only ever reaches keyLength exactly, so the modulo just resets it
                    // to 0 on each wrap.
                    if (keyIndex >= keyLength) {
                        keyIndex %= keyLength
                    }
                    builder.append((bytes[i].toInt() xor key[keyIndex].code).toChar())
                    keyIndex++
                }
                return builder.toString()
            }
            return null
        }

        /**
         * Goes through the download entries returned for the package-archive MIME type. Each file
         * at least as old as the configured expiry is deleted with i, and then vt is called with
         * the entry's l() value. A missing file has lastModified 0, but the isFile and exists
         * checks skip it.
         */
        @JvmStatic
        fun g() {
            com.ss.android.socialbase.appdownloader.o.g()
            val context = com.ss.android.downloadlib.addownload.s.getContext()
            val list: List<qp>? = com.ss.android.socialbase.downloader.downloader.l.iz(context)
                .qp("application/vnd.android.package-archive")
            if (list != null && list.size > 0) {
                for (index in list.indices) {
                    val info = list[index]
                    val file = File(info.v(), info.cd())
                    val lastModified = file.lastModified()
                    // The expiry comes from each entry's download_file_expire_hours setting, at
                    // 3,600,000 ms per hour; zero or a negative value falls back to 604,800,000
                    // ms, which is seven days. For example, 24 hours gives 86,400,000 ms, so a
                    // file modified 25 hours ago is deleted.
                    var expireMillis = com.ss.android.socialbase.downloader.cd.b.b(info.l()).b("download_file_expire_hours", 0) * 3600000L
                    if (expireMillis <= 0L) {
                        expireMillis = 604800000L
                    }
                    if (file.isFile && file.exists() && System.currentTimeMillis() - lastModified >= expireMillis) {
                        i(file)
                        com.ss.android.socialbase.downloader.downloader.l.iz(com.ss.android.downloadlib.addownload.s.getContext()).vt(info.l())
                    }
                }
            }
        }

        /**
         * Overwrites the file with the single byte of "1" and then deletes it; FileOutputStream
         * empties the file first. If an Exception occurs while opening or writing, it is logged,
         * the stream is closed, and the file is still deleted. Any other Throwable closes the
         * stream and is rethrown, so the delete is skipped. The result of delete is ignored.
         */
        @JvmStatic
        fun i(file: File) {
            // 先覆盖文件内容再删除
            var stream: FileOutputStream? = null
            try {
                stream = FileOutputStream(file)
                stream.write("1".toByteArray())
                stream.close()
            } catch (e: Exception) {
                com.bytedance.sdk.component.utils.v.b(e)
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (closeError: Exception) {
                        com.bytedance.sdk.component.utils.v.b(closeError)
                    }
                }
            } catch (e: Throwable) {
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (closeError: Exception) {
                        com.bytedance.sdk.component.utils.v.b(closeError)
                    }
                }
                throw e
            }
            file.delete()
        }

        /**
         * Deletes a path recursively. A plain file is removed directly. For a directory, each
         * child file is deleted and each child directory gets a recursive call, then the directory
         * itself is deleted. A path that does not exist, or a directory whose list() returns null,
         * is left alone. Failed deletes are ignored, so a directory that still holds a child it
         * could not delete stays in place.
         */
        @JvmStatic
        fun j(path: String) {
            val file = File(path)
            if (file.exists()) {
                if (file.isFile) {
                    file.delete()
                    return
                }
                val names = file.list()
                if (names != null) {
                    for (name in names) {
                        if (name != null) {
                            val separator = File.separator
                            // "/a/" plus "x" gives "/a/x" by plain concatenation. Otherwise the
                            // path, separator and name are passed to the external join call.
                            val childPath = if (path.endsWith(separator)) {
                                path + name
                            } else {
                                android.support.v4.media.a_2.C(path, separator, name)
                            }
                            val child = File(childPath)
                            if (child.isFile) {
                                child.delete()
                            }
                            if (child.isDirectory) {
                                j(childPath)
                            }
                        }
                    }
                    file.delete()
                }
            }
        }

        /**
         * Reports whether the device matches the vendor checks below. An empty argument is
         * replaced by e()'s getprop output, and a version that starts with the checked prefix,
         * ignoring case, gives true. Otherwise Build.BRAND is tested, and only if it fails,
         * Build.MANUFACTURER; either match gives true. For example, a brand of "other" with a
         * matching manufacturer still returns true. Any Throwable gives false.
         */
        @JvmStatic
        fun k(romVersion: String?): Boolean {
            var version = romVersion
            if (TextUtils.isEmpty(version)) {
                version = e()
            }
            if (!TextUtils.isEmpty(version) && version!!.lowercase(Locale.getDefault()).startsWith("emotionui")) {
                return true
            }
            try {
                val brand = Build.BRAND
                if (TextUtils.isEmpty(brand) || !brand.lowercase(Locale.getDefault()).startsWith("huawei")) {
                    val manufacturer = Build.MANUFACTURER
                    if (TextUtils.isEmpty(manufacturer)) {
                        return false
                    }
                    if (!manufacturer.lowercase(Locale.getDefault()).startsWith("huawei")) {
                        return false
                    }
                }
                return true
            } catch (e: Throwable) {
            }
            return false
        }

        // Left out (README): l calls kotlin.collections.builders.b, which kotlin-stdlib does not have
        /*
        @JvmStatic
        fun l(builder: kotlin.collections.builders.b): kotlin.collections.builders.b {
            // Fails when e is set. Otherwise it marks the builder and returns it only if c_3 is
            // positive; an empty builder gives the shared instance g.
            if (builder.e != null) {
                throw IllegalStateException()
            }
            builder.h()
            builder.d = true
            if (builder.c_3 > 0) {
                return builder
            }
            return kotlin.collections.builders.b.g
        }
        */

        @JvmStatic
        fun m(value: Long): Long {
            // 限制在 ±(2^62 - 1) 范围内
            if (value < -4611686018427387903L) {
                // Examples: Long.MIN_VALUE becomes -4611686018427387903, Long.MAX_VALUE becomes
                // 4611686018427387903, 1000 is returned unchanged, and each bound itself also
                // passes through unchanged.
                return -4611686018427387903L
            }
            if (value > 4611686018427387903L) {
                return 4611686018427387903L
            }
            return value
        }

        /**
         * Consent counts only when both stored values agree: privacy_agreed must be true and
         * agreement_version must be at least 1. On a fresh install with neither key stored, these
         * read as false and 0, so the result is false. Mode 0 is Context.MODE_PRIVATE.
         */
        @JvmStatic
        fun t(context: Context): Boolean {
            val prefs = context.getSharedPreferences("privacy_prefs", 0)
            val agreed = prefs.getBoolean("privacy_agreed", false)
            val agreementVersion = prefs.getInt("agreement_version", 0)
            return agreed && agreementVersion >= 1
        }

        /**
         * Goes through the entries returned for the package-archive MIME type and deletes existing
         * files with i. A file older than the download_complete_file_expire_hours setting, or
         * seven days when that setting is zero or less, is always deleted. A younger file is
         * deleted only if its archive can be parsed, its package is installed, and the archive's
         * versionCode is not above the installed one. Example: archive version 5 with version 5
         * installed is deleted; archive 6 with version 5 installed is kept.
         */
        @JvmStatic
        fun u() {
            val list: List<qp>? = com.ss.android.socialbase.downloader.downloader.l.iz(com.ss.android.downloadlib.addownload.s.getContext())
                .iz("application/vnd.android.package-archive")
            if (list != null && !list.isEmpty()) {
                for (index in list.indices) {
                    val info = list[index]
                    if (info != null) {
                        val path = "${info.g()}${File.separator}${info.am()}"
                        val file = File(path)
                        if (file.exists()) {
                            val age = System.currentTimeMillis() - file.lastModified()
                            var expireMillis = com.ss.android.socialbase.downloader.cd.b.b(info.l())
                                .b("download_complete_file_expire_hours", 0) * 3600000L
                            if (expireMillis <= 0L) {
                                expireMillis = 604800000L
                            }
                            // Every continue in this block keeps the file. Reaching the end of the
                            // block falls through to the delete below.
                            if (age < expireMillis) {
                                val context = com.ss.android.downloadlib.addownload.s.getContext()
                                if (context == null || TextUtils.isEmpty(path)) {
                                    continue
                                }
                                // 未过期时，仅在已安装版本不低于安装包版本时删除
                                try {
                                    val apkFile = File(path)
                                    if (!apkFile.exists()) {
                                        continue
                                    }
                                    val archiveInfo = context.packageManager
                                        .getPackageArchiveInfo(apkFile.absolutePath, 0) ?: continue
                                    val packageName = archiveInfo.packageName
                                    val versionCode = archiveInfo.versionCode
                                    var installedInfo: PackageInfo? = null
                                    try {
                                        // NameNotFoundException means the package is not
                                        // installed. installedInfo then stays null and the file is
                                        // kept.
                                        installedInfo = context.packageManager.getPackageInfo(packageName, 0)
                                    } catch (e: PackageManager.NameNotFoundException) {
                                    }
                                    if (installedInfo == null) {
                                        continue
                                    }
                                    if (versionCode > installedInfo.versionCode) {
                                        continue
                                    }
                                } catch (e: Exception) {
                                    com.bytedance.sdk.component.utils.v.b(e)
                                    continue
                                }
                            }
                            i(file)
                        }
                    }
                }
            }
        }

        /**
         * Wraps one element, null included, in an immutable one-element list; add or set on it
         * throw UnsupportedOperationException.
         */
        @JvmStatic
        fun v(element: Any?): List<Any?> {
            val list = Collections.singletonList(element)
            return list
        }

        // Left out (README): calls obfuscated kotlinx.serialization.internal classes that no served library has
        /*
        @JvmStatic
        fun w(kClass: KClass<*>, serializers: ArrayList<KSerializer<*>>, elementClassProvider: () -> Any?): KSerializer<*>? {
            // Collection types use serializers[0], maps and pairs use [0] and [1], and triples use
            // [0] to [2]. The list must hold at least that many entries, or indexing throws.
            val serializer: KSerializer<*>? = if (kClass == Collection::class || kClass == List::class || kClass == MutableList::class || kClass == ArrayList::class) {
                kotlinx.serialization.internal.c(serializers[0])
            } else if (kClass == HashSet::class) {
                kotlinx.serialization.internal.G(serializers[0])
            } else if (kClass == Set::class || kClass == MutableSet::class || kClass == LinkedHashSet::class) {
                kotlinx.serialization.internal.N(serializers[0])
            } else if (kClass == HashMap::class) {
                kotlinx.serialization.internal.F(serializers[0], serializers[1], 0)
            } else if (kClass == Map::class || kClass == MutableMap::class || kClass == LinkedHashMap::class) {
                kotlinx.serialization.internal.F(serializers[0], serializers[1], 1)
            } else if (kClass == Map.Entry::class) {
                kotlinx.serialization.internal.V(serializers[0], serializers[1], 0)
            } else if (kClass == Pair::class) {
                kotlinx.serialization.internal.V(serializers[0], serializers[1], 1)
            } else if (kClass == Triple::class) {
                kotlinx.serialization.internal.r0(serializers[0], serializers[1], serializers[2])
            } else if (kClass.java.isArray) {
                val elementClass = elementClassProvider() as KClass<Any>
                kotlinx.serialization.internal.l0(elementClass, serializers[0])
            } else {
                null
            }
            if (serializer == null) {
                // When the class is not one of the built-in container types, the serializer is
                // looked up by class with the given type-argument serializers.
                return d0.d(kClass, *serializers.toTypedArray())
            }
            return serializer
        }
        */

        @JvmStatic
        fun x(method: String): Boolean {
            // Returns true for every method except exactly "GET" and "HEAD". The comparison is
            // case-sensitive, so "get" and "POST" both give true.
            return method != "GET" && method != "HEAD"
        }

        /**
         * Runs the class lookup once and records that it ran in the flag a. On success it also
         * sets the field b_4 and returns true. A failed lookup only sets a, so this call and every
         * later one return whatever b_4 currently holds.
         */
        @JvmStatic
        fun y(): Boolean {
            // 检测是否为MIUI系统，结果缓存
            if (!a) {
                try {
                    Class.forName("miui.os.Build")
                    okhttp3.internal.platform.d.b_4 = true
                    a = true
                    return true
                } catch (e: Exception) {
                    a = true
                }
            }
            return okhttp3.internal.platform.d.b_4
        }
    }


}
