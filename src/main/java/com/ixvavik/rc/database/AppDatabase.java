/*
 * Holds the app's single Room database and fills its device_types and brands tables from a SQLite
 * file bundled in assets. getDatabase builds the instance once, registers the five SchemaMigration
 * steps with destructive fallback, and then calls seedDatabaseIfNeeded, which uses the TV brand
 * count to decide whether to clear and reseed. Reseeding goes through copyBundledDatabase, which
 * copies the asset to a temp file and runs migrateDeviceTypes and then migrateBrands inside one
 * transaction. A brand's popularity comes from isPopularBrandEntry, with isPopularBrand as the
 * last check. The static instance and appContext must be set before copyBundledDatabase runs, and
 * getDatabase assigns both before it seeds.
 */
package com.ixvavik.rc.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Room 数据库：支持版本升级，并从内置 airc.db 导入设备类型和品牌数据。
 */
@Database(
        entities = {DeviceType.class, Brand.class, DeviceEntity.class, com.bumptech.glide.c.class, ProvinceEntity.class, CityEntity.class},
        version = 14,
        exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so the unlocked first check in getDatabase never sees a half-built object.
    // seedDatabaseIfNeeded and copyBundledDatabase also read it to reach the writable database.
    public static volatile AppDatabase instance;
    // Application context stored by getDatabase on first build. copyBundledDatabase reads assets
    // and the files directory through it, so it is null until getDatabase has run once.
    public static Context appContext;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    
    // Implemented in AppDatabase_Impl, where each getter builds its object on the first call and
    // returns that same object on every later call.
    public abstract DeviceTypeDao getDeviceTypeDao();
    public abstract BrandDao getBrandDao();
    public abstract OaidAndChatHelper getModelDao();
    public abstract DeviceDao getKkMatchDao();
    public abstract PermissionRequestState getMiProvinceDao();
    public abstract OppoOpenIdProvider getMiCityDao();

    // Same as getDatabase. The context is only used when no instance exists yet.
    public static AppDatabase getInstance(Context context) {
        return getDatabase(context);
    }

    // These four final methods are aliases. brandDao forwards to getBrandDao, deviceDao to
    // getKkMatchDao, getCityDao to getModelDao and getStbBrandDao to getMiCityDao, so each pair of
    // names returns one shared object.
    public final BrandDao brandDao() {
        return getBrandDao();
    }

    public final DeviceDao deviceDao() {
        return getKkMatchDao();
    }

    public final OaidAndChatHelper getCityDao() {
        return getModelDao();
    }

    public final OppoOpenIdProvider getStbBrandDao() {
        return getMiCityDao();
    }
    
    /**
     * 获取数据库实例
     */
    public static AppDatabase getDatabase(final Context context) {
        // Double-checked locking: this unlocked check skips the lock once the instance exists, and
        // the second check inside the lock stops two threads that both saw null from building two
        // databases.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Only the application context is kept, so a static field never holds an
                    // Activity.
                    appContext = context.getApplicationContext();
                    // Room chooses migrations by their start and end versions, so the order in
                    // which they are passed here does not matter. With
                    // fallbackToDestructiveMigration, an install whose version has no path, for
                    // example anything below 9, is dropped and recreated. build does not open the
                    // file; the first DAO query in seedDatabaseIfNeeded does, and that query runs
                    // the migrations.
                    instance = Room.databaseBuilder(appContext, AppDatabase.class, "airc_database")
                            .allowMainThreadQueries() // 允许主线程查询
                            .addMigrations(MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13, MIGRATION_13_14)
                            .fallbackToDestructiveMigration()  // 缺少迁移路径时重建数据库
                            .build();
                    // 初始化数据
                    instance.seedDatabaseIfNeeded();
                    
                    // 辅助日志：输出数据库数据量统计
                    Log.d("AppDatabase", "🔍 数据库初始化检查完成");
                    // These five count queries run on the calling thread, and only on the call
                    // that builds the instance. Their results are only logged.
                    Log.d("AppDatabase", "📊 设备类型数量: " + instance.getDeviceTypeDao().countDeviceTypes());
                    Log.d("AppDatabase", "📊 品牌总数: " + instance.getBrandDao().countBrands());
                    Log.d("AppDatabase", "📊 电视品牌数: " + instance.getBrandDao().countByDeviceType("TV"));
                    Log.d("AppDatabase", "📊 空调品牌数: " + instance.getBrandDao().countByDeviceType("AC"));
                    Log.d("AppDatabase", "📊 风扇品牌数: " + instance.getBrandDao().countByDeviceType("FAN"));
                }
            }
        }
        return instance;
    }

    /**
     * 从旧数据库迁移品牌数据到 brands 表
     * @param oldDb 旧数据库
     * @param newDb 新数据库
     */
    public static void migrateBrands(SQLiteDatabase oldDb, SupportSQLiteDatabase newDb) {
        // 从 devicebrands_new + brand_new 读取品牌数据
        // 条件：devicebrands_new.DECRYPT_STATUS 为 success、pending、空或 NULL，
        // brand_new.DECRYPT_STATUS 为 success，devicebrands_new.DEVICE_ID ∈ ('1','2','3','6')
        String sql = "SELECT DISTINCT db.BRAND_ID, db.DEVICE_ID, b.CONTENT " +
                     "FROM devicebrands_new db " +
                     "JOIN brand_new b ON db.BRAND_ID = b.ID " +
                     "WHERE (db.DECRYPT_STATUS='success' OR db.DECRYPT_STATUS='pending' OR db.DECRYPT_STATUS IS NULL OR db.DECRYPT_STATUS='') " +
                     "AND b.DECRYPT_STATUS='success' " +
                     "AND db.DEVICE_ID IN ('1','2','3','6') " +
                     "ORDER BY db.DEVICE_ID, db.BRAND_ID";
        // Rows arrive ordered by DEVICE_ID and then BRAND_ID. The finally block closes the cursor
        // however the loop ends. An exception from the query itself propagates to the caller.
        Cursor cursor = null;
        try {
            cursor = oldDb.rawQuery(sql, null);
            // A single counter runs across all four device types, so sortOrder values run 1, 2, 3…
            // in query order over every inserted row, not per type.
            int sortOrder = 0;
            while (cursor.moveToNext()) {
                String brandId = cursor.getString(0);
                String deviceId = cursor.getString(1);
                String content = cursor.getString(2);
                
                // Any exception in this row skips only this row and leaves sortOrder unchanged.
                // Examples are a missing name key, null or invalid CONTENT JSON, or a BRAND_ID
                // that parseInt rejects.
                try {
                    JSONObject json = new JSONObject(content);
                    String name = json.getString("name");
                    
                    // 优先使用 info 中 CN 的名称
                    JSONArray infoArray = json.optJSONArray("info");
                    // The first info item whose country is CN replaces the top-level name. An item
                    // that has no country key throws, which skips the whole brand rather than just
                    // that item.
                    if (infoArray != null) {
                        for (int i = 0; i < infoArray.length(); i++) {
                            JSONObject infoItem = infoArray.getJSONObject(i);
                            String country = infoItem.getString("country");
                            if ("CN".equals(country)) {
                                name = infoItem.getString("name");
                                break;
                            }
                        }
                    }
                    
                    // 映射设备类型 ID 到表单中使用的字符串格式
                    String deviceTypeId = null;
                    // The query already limits DEVICE_ID to these four values. Any other value
                    // would leave deviceTypeId null, and the row would be skipped without using a
                    // sort number.
                    switch (deviceId) {
                        case "1":
                            deviceTypeId = "TV";
                            break;
                        case "2":
                            deviceTypeId = "STB";
                            break;
                        case "3":
                            deviceTypeId = "AC";
                            break;
                        case "6":
                            deviceTypeId = "FAN";
                            break;
                    }
                    
                    // The logo name keeps only lowercase ASCII letters and digits after the
                    // prefix. TCL gives ic_brand_tcl, and a name written only in Chinese
                    // characters gives just ic_brand_.
                    if (deviceTypeId != null) {
                        // 是否热门品牌
                        boolean isPopular = isPopularBrandEntry(name, json);
                        
                        // 构建 logo 资源名
                        String logoRes = "ic_brand_" + name.toLowerCase().replaceAll("[^a-z0-9]", "");
                        
                        // The first row inserted gets sortOrder 1, because the counter starts at 0
                        // and the value written is the counter plus one. isPopular is stored as 1
                        // or 0.
                        newDb.execSQL("INSERT OR REPLACE INTO brands (originalBrandId, name, deviceTypeId, logo, sortOrder, description, isPopular) VALUES (?, ?, ?, ?, ?, ?, ?)",
                            new Object[]{
                                Integer.parseInt(brandId),
                                name,
                                deviceTypeId,
                                logoRes,
                                sortOrder + 1,
                                "品牌 - " + name,
                                isPopular ? 1 : 0
                            }
                        );
                        // 仅在插入成功后递增排序号
                        sortOrder++;
                    }
                } catch (Exception e) {
                    // 跳过解析失败的品牌
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    
    /**
     * 从旧数据库迁移设备类型数据
     * @param oldDb 旧数据库
     * @param newDb 新数据库
     */
    public static void migrateDeviceTypes(SQLiteDatabase oldDb, SupportSQLiteDatabase newDb) {
        // 定义旧 deviceid 到新 type 的映射，只保留这4种设备类型：电视、机顶盒、空调、风扇
        String[][] deviceIdMapping = {
            {"1", "TV", "电视"},
            {"2", "STB", "机顶盒"},
            {"3", "AC", "空调"},
            {"6", "FAN", "风扇"}
        };
        
        // Several rows may carry the same deviceid. Each writes the same id, name and icon values.
        String sql = "SELECT ID, CONTENT FROM device_new WHERE DECRYPT_STATUS='success' ORDER BY ID";
        Cursor cursor = null;
        try {
            cursor = oldDb.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                int recordId = cursor.getInt(0);
                String content = cursor.getString(1);
                
                try {
                    JSONObject json = new JSONObject(content);
                    // getInt throws if deviceid is missing or not numeric, and the catch below
                    // skips the row.
                    int deviceId = json.getInt("deviceid");
                    
                    // 根据 deviceid 映射到新的 type
                    String typeId = null;
                    String typeName = null;
                    
                    // Linear scan over the four mappings, parsing the first column on each pass. A
                    // deviceid such as 4 matches none of them, leaves typeId null and writes
                    // nothing.
                    for (String[] mapping : deviceIdMapping) {
                        if (deviceId == Integer.parseInt(mapping[0])) {
                            typeId = mapping[1];
                            typeName = mapping[2];
                            break;
                        }
                    }
                    
                    // The icon name is built from the type id, for example AC gives
                    // ic_ac_device_type and STB gives ic_stb_device_type.
                    if (typeId != null) {
                        newDb.execSQL("INSERT OR REPLACE INTO device_types (id, name, icon) VALUES (?, ?, ?)", 
                            new Object[]{typeId, typeName, "ic_" + typeId.toLowerCase() + "_device_type"});
                    }
                } catch (Exception e) {
                    // 跳过解析失败的数据
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    
    /**
     * 获取所有设备类型
     */
    public final ArrayList<DeviceType> getDeviceTypes() {
        // The cast requires getAllDeviceTypes to return an ArrayList at runtime. Any other List
        // implementation would throw ClassCastException here.
        return (ArrayList<DeviceType>) getDeviceTypeDao().getAllDeviceTypes();
    }
    
    // Case-insensitive substring match against a fixed list. Matching stops at the first hit.
    public static boolean isPopularBrand(String name) {
        // 热门品牌列表
        String[] popularBrands = {
            "格力", "美的", "海尔", "奥克斯", "志高", "海信", "TCL", "松下", "大金",
            "创维", "长虹", "康佳", "LG", "三星", "索尼", "小米", "华为",
            "夏普", "艾美特", "先锋", "联创", "华生", "戴森"
        };
        
        // Upper-casing only affects Latin letters. For example, tcl电视 becomes TCL电视, which
        // contains TCL and returns true. A name such as Sony returns false, because only the
        // Chinese name 索尼 is on the list.
        String upperName = name.toUpperCase();
        for (String brand : popularBrands) {
            if (upperName.contains(brand.toUpperCase())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 判断品牌是否热门
     * providers 中有带 priority 或 id 字段的记录时为热门；
     * 否则 locales.CN.category 为 "hot" 时为热门；
     * 都不满足时使用硬编码的热门品牌列表作为兜底
     */
    public static boolean isPopularBrandEntry(String brandName, JSONObject json) {
        // Three checks run in order, and the first that succeeds returns true. The checks are a
        // provider with priority or id, then locales.CN.category equal to hot, then the fixed name
        // list.
        try {
            // 优先检查 providers 字段
            JSONArray providersArray = json.optJSONArray("providers");
            // An empty or missing providers array moves straight to the locales check. A provider
            // element that is not a JSON object throws, and the catch goes directly to the name
            // list, so locales is not checked in that case.
            if (providersArray != null && providersArray.length() > 0) {
                for (int i = 0; i < providersArray.length(); i++) {
                    JSONObject provider = providersArray.getJSONObject(i);
                    // 有 priority 或 id 字段即认为是热门品牌
                    if (provider.has("priority") || provider.has("id")) {
                        return true;
                    }
                }
            }
            
            // 检查 locales 中的 category，"hot" 类别认为是热门品牌
            JSONObject localesObj = json.optJSONObject("locales");
            if (localesObj != null) {
                JSONObject cnLocale = localesObj.optJSONObject("CN");
                if (cnLocale != null) {
                    // optString returns an empty string when category is absent, so the comparison
                    // is simply false and no exception is thrown.
                    String category = cnLocale.optString("category");
                    if ("hot".equals(category)) {
                        return true;
                    }
                }
            }
            
            // 兜底：使用硬编码的热门品牌列表
            return isPopularBrand(brandName);
            
        } catch (Exception e) {
            // 发生异常时，使用硬编码的热门品牌列表作为兜底
            return isPopularBrand(brandName);
        }
    }
    
    /**
     * 电视品牌少于 10 个（或查询失败）时，清空 brands 和 device_types 并从内置 assets/airc.db 迁移；
     * 否则若 device_types 为空，直接从 assets/airc.db 迁移。
     */
    public final void seedDatabaseIfNeeded() {
        // Runs once per process from getDatabase, and its first DAO query is what opens the
        // database.
        boolean needSeed = false;
        try {
            // The threshold is strict. With 9 TV brands the tables are cleared and reseeded; with
            // 10 or more they are left as they are, unless device_types turns out to be empty.
            int tvCount = getBrandDao().countByDeviceType("TV");
            if (tvCount < 10) {
                needSeed = true;
            }
        } catch (Exception e) {
            // 表不存在或其他错误，需要清空并从 assets 创建
            needSeed = true;
        }
        if (needSeed) {
            try {
                // Uses the static instance rather than this, so getDatabase must have assigned it
                // first. The delete commits in its own transaction before copyBundledDatabase
                // starts. If the copy then fails, brands and device_types stay empty until seeding
                // runs again.
                SupportSQLiteDatabase writableDb = instance.getOpenHelper().getWritableDatabase();
                writableDb.beginTransaction();
                try {
                    writableDb.execSQL("DELETE FROM brands");
                    writableDb.execSQL("DELETE FROM device_types");
                    writableDb.setTransactionSuccessful();
                } finally {
                    writableDb.endTransaction();
                }
                copyBundledDatabase();
            } catch (Exception e) {
                // 忽略
            }
            // Returns here so the device_types check below is never reached after a reseed.
            return;
        }
        // This branch runs only when at least 10 TV brands exist but device_types is empty.
        // Existing brand rows are not deleted, and migrateBrands inserts its rows on top of them.
        if (getDeviceTypeDao().countDeviceTypes() <= 0) {
            copyBundledDatabase();
        }
    }

    /**
     * 内置 airc.db：从 assets 复制到应用目录打开，按 brand_new.CONTENT 解析 name（优先 info 中 CN.name）、logo、热门并插入 device_types、brands。
     */
    public static void copyBundledDatabase() {
        // Reads the static appContext and instance, so it only works after getDatabase has set
        // both.
        String assetPath = "airc.db";
        String tempName = "temp_airc.db";
        Context ctx = appContext;
        String tempPath = null;
        try {
            // The asset is copied into the app's files directory because SQLiteDatabase can only
            // open a real file path. Each call overwrites temp_airc.db.
            InputStream is = ctx.getAssets().open(assetPath);
            File tempFile = new File(ctx.getFilesDir(), tempName);
            FileOutputStream fos = new FileOutputStream(tempFile);
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop. Each chunk is at most 1024
            // bytes.
            while ((len = is.read(buf)) > 0) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();
            tempPath = tempFile.getAbsolutePath();
        } catch (IOException e) {
            // assets 中无 airc.db 或复制失败
        }
        // With no copied file there is nothing to read, and the tables stay as
        // seedDatabaseIfNeeded left them.
        if (tempPath == null) return;
        SQLiteDatabase db = null;
        try {
            // The source file is only read, never written.
            db = SQLiteDatabase.openDatabase(tempPath, null, SQLiteDatabase.OPEN_READONLY);
            SupportSQLiteDatabase newDb = instance.getOpenHelper().getWritableDatabase();
            // One transaction covers both passes. Per-row failures are caught inside
            // migrateDeviceTypes and migrateBrands. A failure outside those catches, such as a
            // missing device_new or brand_new table, rolls back every insert from both passes,
            // because setTransactionSuccessful is never reached.
            newDb.beginTransaction();
            try {
                migrateDeviceTypes(db, newDb);
                migrateBrands(db, newDb);
                newDb.setTransactionSuccessful();
            } finally {
                newDb.endTransaction();
            }
        } catch (Exception e) {
            // 解析或写入失败
        } finally {
            // Closes the source file whether the import succeeded or not.
            if (db != null) {
                db.close();
            }
        }
    }
    
    /**
     * 数据库迁移：版本 9 -> 10，添加定时器字段
     */
    public static final SchemaMigration MIGRATION_9_10 = new SchemaMigration(9, 10, 0);
    
    /**
     * 数据库迁移：版本 10 -> 11，添加设备标题字段
     */
    public static final SchemaMigration MIGRATION_10_11 = new SchemaMigration(10, 11, 1);
    
    /**
     * 数据库迁移：版本 12 -> 13，空迁移
     */
    public static final SchemaMigration MIGRATION_12_13 = new SchemaMigration(12, 13, 2);
    
    /**
     * 数据库迁移：版本 11 -> 12，添加省市数据表和TVBox品牌表
     */
    public static final SchemaMigration MIGRATION_11_12 = new SchemaMigration(11, 12, 3);
    
    /**
     * 数据库迁移：版本 13 -> 14，合并TVBox品牌到brands表（统一品牌系统）
     */
    public static final SchemaMigration MIGRATION_13_14 = new SchemaMigration(13, 14, 4);

}
