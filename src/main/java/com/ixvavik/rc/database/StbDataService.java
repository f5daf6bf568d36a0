/*
 * Copies a bundled SQLite asset (airc.db) into a Room database and serves province, city and
 * set-top-box brand data from it, caching results in memory. The constructor starts a background
 * StbDataInitTask. The province, city and brand getters first call awaitInit, which blocks on
 * initLock until dataReady turns true or a five-second wait lapses. Province and brand lists are
 * built once into fields, and city lists are cached per province id in cityCache. queryOperators
 * skips Room: it copies the asset to a temp file, reads its tvbox table and deletes the copy.
 */
package com.ixvavik.rc.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.constraintlayout.core.utils.KeyedComparator;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvavik.rc.model.City;
import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.model.Province;
import com.ixvavik.rc.model.STBBrand;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 机顶盒服务类
 * 用于数据库操作和业务逻辑处理
 */
public final class StbDataService {

    /**
     * Log tag for the import and query methods; awaitInit writes the same literal string directly
     * instead of using this constant.
     */
    private static final String TAG = "STBDataService";

    public final Context context;
    public final AppDatabase database;

    // 缓存机制
    public final HashMap cityCache = new HashMap<>();
    /**
     * Stays null until the first getProvinces call builds it. After that the same list is
     * returned, so later changes to the Room tables, including seedMockData, are not seen.
     */
    public ArrayList provinces;
    /**
     * Filled lazily by getBrands under the same build-once rule as provinces.
     */
    public ArrayList brands;

    /**
     * Volatile so the lock-free fast path in awaitInit sees a write made by the init thread.
     */
    public volatile boolean dataReady = false;
    /**
     * Monitor that awaitInit waits on. If the code that sets dataReady does not call notify on it,
     * waiters wake only when the five-second timeout ends.
     */
    public final Object initLock = new Object();

    public StbDataService(Context context) {
        this.context = context;
        // Both final fields are set before the init thread starts, and Thread.start makes those
        // writes visible to the task that receives this instance.
        this.database = AppDatabase.getDatabase(context);

        // 后台线程初始化数据
        new Thread(new StbDataInitTask(this, 0)).start();
    }

    /**
     * Maps each CityEntity to a City, copying id, name, provinceId and failCount in the same
     * order. The list is raw, so a non-CityEntity element throws ClassCastException, and an empty
     * input gives an empty list.
     */
    public static ArrayList toCities(ArrayList list) {
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = list;
        Iterator iterator = arrayList2.iterator();

        while (iterator.hasNext()) {
            Object cityEntity = iterator.next();
            CityEntity cityEntity2 = (CityEntity) cityEntity;

            String id = cityEntity2.id;
            String name = cityEntity2.name;
            String provinceId = cityEntity2.provinceId;
            int failCount = cityEntity2.failCount;

            City city = new City(id, name, provinceId, failCount);
            arrayList.add(city);
        }

        return arrayList;
    }

    /**
     * Returns a new list of ten STB brands on each call. sortOrder equals originalBrandId and
     * logos are empty. Only the first three are marked popular, so getBrands labels exactly those
     * three "hot".
     */
    public static ArrayList defaultBrands() {
        // 默认品牌数据 - 使用常见的机顶盒品牌
        ArrayList defaultBrandList = new ArrayList<>();
        defaultBrandList.add(new Brand(1, "中兴", "STB", "", 1, "中兴通讯机顶盒", true));
        defaultBrandList.add(new Brand(2, "华为", "STB", "", 2, "华为机顶盒", true));
        defaultBrandList.add(new Brand(3, "创维", "STB", "", 3, "创维数字机顶盒", true));
        defaultBrandList.add(new Brand(4, "海信", "STB", "", 4, "海信机顶盒", false));
        defaultBrandList.add(new Brand(5, "TCL", "STB", "", 5, "TCL机顶盒", false));
        defaultBrandList.add(new Brand(6, "九联", "STB", "", 6, "九联科技机顶盒", false));
        defaultBrandList.add(new Brand(7, "烽火", "STB", "", 7, "烽火通信机顶盒", false));
        defaultBrandList.add(new Brand(8, "大华", "STB", "", 8, "大华机顶盒", false));
        defaultBrandList.add(new Brand(9, "同洲", "STB", "", 9, "同洲电子机顶盒", false));
        defaultBrandList.add(new Brand(10, "天柏", "STB", "", 10, "天柏机顶盒", false));

        return defaultBrandList;
    }

    /**
     * Used only by the importProvinces fallback. A null code returns the unknown-province label,
     * and each listed six-digit code maps to a fixed name. Any other code returns a prefix plus
     * the code, so "999999" gives "省份-999999".
     */
    public static String provinceNameByCode(String code) {
        if (code == null) {
            return "未知省份";
        }

        switch (code) {
            case "110000":
                return "北京市";
            case "120000":
                return "天津市";
            case "130000":
                return "河北省";
            case "140000":
                return "山西省";
            case "150000":
                return "内蒙古自治区";
            case "210000":
                return "辽宁省";
            case "220000":
                return "吉林省";
            case "230000":
                return "黑龙江省";
            case "310000":
                return "上海市";
            case "320000":
                return "江苏省";
            case "330000":
                return "浙江省";
            case "340000":
                return "安徽省";
            case "350000":
                return "福建省";
            case "360000":
                return "江西省";
            case "370000":
                return "山东省";
            case "410000":
                return "河南省";
            case "420000":
                return "湖北省";
            case "430000":
                return "湖南省";
            case "440000":
                return "广东省";
            case "450000":
                return "广西壮族自治区";
            case "460000":
                return "海南省";
            case "500000":
                return "重庆市";
            case "510000":
                return "四川省";
            case "520000":
                return "贵州省";
            case "530000":
                return "云南省";
            case "540000":
                return "西藏自治区";
            case "610000":
                return "陕西省";
            case "620000":
                return "甘肃省";
            case "630000":
                return "青海省";
            case "640000":
                return "宁夏回族自治区";
            case "650000":
                return "新疆维吾尔自治区";
        }

        return "省份-" + code;
    }

    /**
     * The fast path reads the volatile flag without the lock. Inside the loop, a wake with
     * dataReady true goes back to the while test and leaves. A timeout, an early wake with the
     * flag still false, or an interrupt logs and breaks. Each call therefore waits at most one
     * 5000 ms period, and callers then read whatever Room holds.
     */
    public final void awaitInit() {
        if (!dataReady) {
            Object object = initLock;
            synchronized (object) {
                while (!dataReady) {
                    try {
                        Log.d("STBDataService", "等待数据初始化完成...");
                        initLock.wait(5000L);
                        if (dataReady) {
                            continue;
                        }
                        Log.w("STBDataService", "数据初始化超时，强制使用当前状态");
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that wait cleared, so code further up the
                        // same thread can still see the interrupt.
                        Thread.currentThread().interrupt();
                        Log.w("STBDataService", "等待数据初始化被中断");
                    }
                    break;
                }
            }
        }
    }

    /**
     * 获取所有省份信息
     */
    public final List getProvinces() {
        // The unguarded null check lets two threads racing on the first call each build a list;
        // the last assignment wins.
        awaitInit();
        if (provinces == null) {
            AppDatabase db = this.database;
            // If init timed out and the table is still empty, this empty result is cached and
            // returned on every later call.
            ArrayList provinceEntities = db.getMiProvinceDao().getAllProvinces();

            ArrayList provinceNet = new ArrayList<>();
            Iterator iterator = provinceEntities.iterator();

            while (iterator.hasNext()) {
                Object province = iterator.next();
                ProvinceEntity provinceEntity = (ProvinceEntity) province;

                // Runs one city query per province. These lists are attached to each Province and
                // are separate from cityCache.
                ArrayList cityEntities = db.getCityDao().queryCitiesByProvince(provinceEntity.provinceId);

                ArrayList cities = toCities(cityEntities);

                String name = provinceEntity.provinceName;
                String id = provinceEntity.provinceId;
                Province province2 = new Province(name, id, cities);

                provinceNet.add(province2);
            }

            provinces = provinceNet;
        }
        return provinces;
    }

    /**
     * 获取所有品牌信息
     */
    public final List getBrands() {
        awaitInit();
        if (brands == null) {
            AppDatabase db = database;
            // The Brand rows are read once and turned into STBBrand models in the loop below.
            ArrayList list = db.getStbBrandDao().getStbBrands();

            ArrayList arrayList = new ArrayList<>();
            Iterator iterator = list.iterator();

            String id;
            while (iterator.hasNext()) {
                Object brand = iterator.next();
                Brand brand2 = (Brand) brand;
                // The exposed id is originalBrandId, the brand id taken from the asset, not the
                // Room row id.
                id = String.valueOf(brand2.originalBrandId);

                // Reverses the importBrands mapping: a brand imported with category "hot" has
                // isPopular true and comes back here as "hot". Every other brand becomes "other".
                String category = brand2.isPopular ? "hot" : "other";
                STBBrand stbBrand = new STBBrand(id, brand2.name, category, brand2.logo, brand2.description);

                arrayList.add(stbBrand);
            }
            brands = arrayList;
        }
        return brands;
    }

    /**
     * 根据省份获取城市信息
     */
    public final List getCities(String provinceId) {
        awaitInit();
        // Uses containsKey rather than a null get, so an empty city list for a province is cached
        // too and is not queried again. The HashMap has no synchronization.
        HashMap map = cityCache;
        if (!map.containsKey(provinceId)) {
            AppDatabase db = database;
            ArrayList cityEntities = db.getCityDao().queryCitiesByProvince(provinceId);

            ArrayList cities = toCities(cityEntities);

            map.put(provinceId, cities);
        }
        return (List) map.get(provinceId);
    }

    /**
     * 获取热门机顶盒品牌
     * 专门用于获取类型为"STB"的热门品牌
     */
    public final ArrayList getPopularStbBrands() {
        // Runs the popular-brand query inline against Room instead of through a DAO method. The
        // cast below reaches the database field of BrandDaoImpl, so this works only when the DAO
        // is that implementation.
        awaitInit();
        BrandDao brandDao = this.database.getBrandDao();

        // 查询热门机顶盒品牌并逐行映射为品牌实体
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM brands WHERE deviceTypeId = 'STB' AND isPopular = 1 ORDER BY sortOrder", 0);
        // The column indexes are looked up by name, so this mapping does not depend on the column
        // order of SELECT *.
        RoomDatabase roomDatabase = (AppDatabase_Impl) ((BrandDaoImpl) brandDao).database;
        // Room's check against running this blocking query inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first. Null means the query has
        // no cancellation signal.
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        ArrayList list;
        try {
            // getColumnIndexOrThrow fails at once if the brands table lacks a column. The
            // exception propagates after the finally block releases resources.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int originalBrandIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalBrandId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int deviceTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deviceTypeId");
            int logoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
            int sortOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortOrder");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int isPopularIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPopular");
            // Sizes the list to the row count in advance.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int originalBrandId = cursor.getInt(originalBrandIdIndex);
                // Text columns are checked with isNull so absent values become null. Integer
                // columns use getInt, which returns 0 for NULL.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String deviceTypeId = cursor.isNull(deviceTypeIdIndex) ? null : cursor.getString(deviceTypeIdIndex);
                String logo = cursor.isNull(logoIndex) ? null : cursor.getString(logoIndex);
                int sortOrder = cursor.getInt(sortOrderIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                boolean isPopular = cursor.getInt(isPopularIndex) != 0;
                Brand brand = new Brand(originalBrandId, name, deviceTypeId, logo, sortOrder, description, isPopular);
                // The constructor takes no row id, so the Room primary key is set afterwards.
                brand.id = cursor.getInt(idIndex);
                list.add(brand);
            }
        } finally {
            // Runs on both success and failure, closing the cursor and returning the query object
            // to Room's pool.
            cursor.close();
            query.release();
        }

        // The SQL already orders by sortOrder. The list is then sorted again in place with a
        // KeyedComparator before it is returned.
        list.sort(new KeyedComparator(2));
        return list;
    }

    /**
     * 根据省份和城市查询运营商
     * @param provinceId 省份ID
     * @param cityId 城市ID
     * @return 符合条件的运营商列表
     */
    public final ArrayList queryOperators(String provinceId, String cityId) {
        // Does not call awaitInit and never touches Room. Each call copies the asset again and
        // opens the copy read-only.
        ArrayList<Operator> operators = new ArrayList<>();
        SQLiteDatabase database = null;
        File tempDbFile = null;

        try {
            // 从 assets 复制 airc.db 到临时文件
            android.content.res.AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("airc.db");

            // 创建临时文件用于存储数据库
            tempDbFile = new File(context.getCacheDir(), "temp_query_operators_" + System.currentTimeMillis() + ".db");
            // The millisecond timestamp keeps the temp files of separate calls apart, unless two
            // calls start in the same millisecond and share a name.
            FileOutputStream outputStream = new FileOutputStream(tempDbFile);

            // 复制数据库文件
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. Each chunk writes only the
            // length bytes actually read from the 1024-byte buffer.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.close();
            inputStream.close();

            // 打开数据库
            database = SQLiteDatabase.openDatabase(
                    tempDbFile.getAbsolutePath(), null,
                    SQLiteDatabase.OPEN_READONLY);

            // 查询符合条件的运营商（使用参数化查询避免SQL注入）
            String query = "SELECT _id, province, city, name, type, sp " +
                    "FROM tvbox " +
                    "WHERE province = ? AND city = ? " +
                    "ORDER BY type, name";

            // The ? placeholders are bound in order to provinceId and cityId. A null argument
            // makes Android's binding throw IllegalArgumentException. The catch below then logs
            // it, and an empty list is returned.
            android.database.Cursor cursor = database.rawQuery(query,
                    new String[]{provinceId, cityId});

            while (cursor.moveToNext()) {
                // 从tvbox表获取完整字段
                String id = cursor.getString(0);
                String province = cursor.getString(1);
                String city = cursor.getString(2);
                String name = cursor.getString(3);
                int type = cursor.getInt(4);
                String sp = cursor.getString(5);

                // 创建运营商对象
                Operator operator = new Operator(id, name, province, city, type, sp);
                operators.add(operator);
            }
            cursor.close();

            Log.d(TAG, "从assets数据库查询运营商: " + provinceId + "-" + cityId +
                    ", 共找到 " + operators.size() + " 个运营商");

            // 统计不同type的运营商数量
            long type0Count = operators.stream().filter(op -> op.getType() == 0).count();
            long type1Count = operators.stream().filter(op -> op.getType() == 1).count();
            Log.d(TAG, "运营商类型分布: type=0(match流程): " + type0Count + ", type=1(设备列表流程): " + type1Count);

        } catch (Exception e) {
            Log.e(TAG, "从assets数据库查询运营商失败", e);
        } finally {
            if (database != null) {
                database.close();
            }
            if (tempDbFile != null) {
                // The finally block closes the database before the copy is deleted. The boolean
                // result of delete is ignored.
                tempDbFile.delete();
            }
        }

        return operators;
    }

    /**
     * 从SQLite assets数据库导入城市数据到Room数据库
     */
    public void importCities(SQLiteDatabase database) {
        try {
            // 检查mi_city表是否存在
            android.database.Cursor tableCheckCursor = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name='mi_city'", null);
            // moveToFirst is true only if sqlite_master has a row for mi_city. Without the table,
            // nothing is inserted.
            boolean miCityTableExists = tableCheckCursor.moveToFirst();
            tableCheckCursor.close();

            if (!miCityTableExists) {
                Log.e(TAG, "mi_city表不存在于assets数据库中");
                return;
            }

            // 获取所有城市数据
            android.database.Cursor cityCursor = database.rawQuery(
                "SELECT city_id, city_name, province_id, fail_count FROM mi_city ORDER BY province_id, city_id",
                null);

            ArrayList<CityEntity> cities = new ArrayList<>();
            int count = 0;
            while (cityCursor.moveToNext()) {
                String cityId = cityCursor.getString(0);
                String cityName = cityCursor.getString(1);
                String provinceId = cityCursor.getString(2);
                int failCount = cityCursor.getInt(3);

                // 调试：打印前10条数据
                if (count < 10) {
                    Log.d(TAG, "读取城市 " + count + ": " + cityId + " - " + cityName + " (省份: " + provinceId + ")");
                }

                CityEntity city = new CityEntity(cityId, cityName, provinceId, failCount);
                cities.add(city);
                count++;
            }
            cityCursor.close();

            // An empty table leads to no insert call, only a warning.
            if (!cities.isEmpty()) {
                AppDatabase db = this.database;
                db.getCityDao().insertCities(cities);
                Log.d(TAG, "导入城市数据: " + cities.size() + " 条");
            } else {
                Log.w(TAG, "未找到任何城市数据");
            }

        } catch (Exception e) {
            // Errors are swallowed here, so importFromAssets goes on to importBrands even when the
            // city import fails.
            Log.e(TAG, "导入城市数据失败", e);
        }
    }

    /**
     * 从assets的SQLite数据库导入数据到Room数据库
     */
    public void importFromAssets() {
        // The steps run in a fixed order: provinces, then cities, then brands. Each step catches
        // its own errors. The catch here therefore handles mainly failures while copying or
        // opening the asset.
        SQLiteDatabase sqliteDb = null;
        File tempFile = null;
        try {
            // 从assets复制airc.db到临时文件
            android.content.res.AssetManager assetManager = context.getAssets();
            Log.d(TAG, "复制assets数据库到临时文件...");

            InputStream inputStream = assetManager.open("airc.db");
            tempFile = new File(context.getCacheDir(), "temp_stb_data_" + System.currentTimeMillis() + ".db");
            FileOutputStream outputStream = new FileOutputStream(tempFile);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.close();
            inputStream.close();

            // 打开临时SQLite数据库
            sqliteDb = SQLiteDatabase.openDatabase(
                tempFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);

            Log.d(TAG, "成功打开assets数据库: " + tempFile.getAbsolutePath());

            // 导入省份数据
            importProvinces(sqliteDb);

            // 导入城市数据
            importCities(sqliteDb);

            // 导入品牌数据
            importBrands(sqliteDb);

            Log.d(TAG, "从assets数据库导入数据完成");

        } catch (Exception e) {
            Log.e(TAG, "从assets数据库导入数据失败", e);
            // The finally block closes the database and deletes the temp file before this
            // RuntimeException leaves the method.
            throw new RuntimeException("导入数据失败", e);
        } finally {
            if (sqliteDb != null) {
                sqliteDb.close();
            }
            if (tempFile != null) {
                tempFile.delete(); // 删除临时文件
            }
        }
    }

    /**
     * 从SQLite assets数据库导入省份数据到Room数据库
     */
    public void importProvinces(SQLiteDatabase database) {
        try {
            // 检查mi_province表是否存在
            android.database.Cursor tableCheckCursor = database.rawQuery(
                    "SELECT name FROM sqlite_master WHERE type='table' AND name='mi_province'", null);
            // If mi_province is missing, the else branch takes province names from mi_city
            // instead. If mi_city has no province_name column, that query throws, and the catch
            // logs it.
            boolean miProvinceExists = tableCheckCursor.moveToFirst();
            tableCheckCursor.close();

            ArrayList<ProvinceEntity> provinceEntities = new ArrayList<>();

            // The mi_province branch reads id and name as stored, with no fallback for blank
            // names.
            if (miProvinceExists) {
                // 使用 mi_province 表
                android.database.Cursor provinceCursor = database.rawQuery(
                        "SELECT province_id, province_name FROM mi_province ORDER BY province_id", null);

                while (provinceCursor.moveToNext()) {
                    String provinceId = provinceCursor.getString(0);
                    String provinceName = provinceCursor.getString(1);

                    ProvinceEntity province = new ProvinceEntity(provinceId, provinceName);
                    provinceEntities.add(province);
                }
                provinceCursor.close();
            } else {
                // 从 mi_city 表提取省份信息
                android.database.Cursor cityProvinceCursor = database.rawQuery(
                        "SELECT DISTINCT province_id, province_name FROM mi_city WHERE province_id IS NOT NULL AND province_name IS NOT NULL ORDER BY province_id",
                        null);

                while (cityProvinceCursor.moveToNext()) {
                    String provinceId = cityProvinceCursor.getString(0);
                    // DISTINCT applies to the id-and-name pair. One province id stored with two
                    // spellings yields two entities with the same id.
                    String provinceName = cityProvinceCursor.getString(1);

                    // 如果省份名称为空，尝试从省份ID映射
                    if (provinceName == null || provinceName.trim().isEmpty()) {
                        // The WHERE clause already removes null names, so only blank names reach
                        // this line. A name of "  " with id "110000" is replaced by that code's
                        // mapped name.
                        provinceName = provinceNameByCode(provinceId);
                    }

                    ProvinceEntity province = new ProvinceEntity(provinceId, provinceName);
                    provinceEntities.add(province);
                }

                cityProvinceCursor.close();
            }

            if (!provinceEntities.isEmpty()) {
                AppDatabase db = this.database;
                // Nothing is inserted when both sources yield no rows.
                db.getMiProvinceDao().insertProvinces(provinceEntities);
                Log.d(TAG, "导入省份数据: " + provinceEntities.size() + " 条");
            } else {
                Log.w(TAG, "未找到任何省份数据");
            }

        } catch (Exception e) {
            Log.e(TAG, "导入省份数据失败", e);
        }
    }

    /**
     * 导入机顶盒品牌数据
     */
    public void importBrands(SQLiteDatabase database) {
        AppDatabase db = this.database;
        try {
            // 检查数据是否已经存在
            int existingBrandCount = db.getStbBrandDao().countStbBrands();
            // Skips the whole import if the brand table already holds any row, so repeated runs do
            // not reinsert brands.
            if (existingBrandCount > 0) {
                Log.d(TAG, "品牌数据已存在（" + existingBrandCount + " 条），跳过导入");
                return;
            }

            // 检查tvbox_brand表是否存在
            android.database.Cursor tableCheckCursor = database.rawQuery(
                    "SELECT name FROM sqlite_master WHERE type='table' AND name='tvbox_brand'", null);
            boolean brandTableExists = tableCheckCursor.moveToFirst();
            tableCheckCursor.close();

            if (!brandTableExists) {
                Log.e(TAG, "tvbox_brand表不存在于assets数据库中");
                return;
            }

            // 检查tvbox_brand表结构
            android.database.Cursor schemaCursor = database.rawQuery("PRAGMA table_info(tvbox_brand)", null);
            Log.d(TAG, "tvbox_brand表字段结构:");
            while (schemaCursor.moveToNext()) {
                Log.d(TAG, "  " + schemaCursor.getString(1) + " (" + schemaCursor.getString(2) + ")");
            }
            schemaCursor.close();

            // 获取所有机顶盒品牌数据 - 从tvbox_brand表
            android.database.Cursor cursor = database.rawQuery(
                    "SELECT id, brandid, name, deviceid, category, priority, logo FROM tvbox_brand ORDER BY priority ASC, name ASC",
                    null);

            ArrayList<Brand> brands = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The id column is read and discarded.
                cursor.getString(0);
                String brandId = cursor.getString(1);
                String name = cursor.getString(2);
                String deviceId = cursor.getString(3);
                String category = cursor.getString(4);
                int priority = cursor.getInt(5);
                // Integer.parseInt on brandid throws NumberFormatException for a null or
                // non-numeric value. The catch block then drops every brand read so far and
                // inserts the default list.
                String logo = cursor.getString(6);

                // 创建品牌对象
                Brand brand = new Brand(
                        Integer.parseInt(brandId),
                        name,
                        "STB", // 默认为机顶盒类型
                        logo,
                        priority,
                        "品牌ID: " + brandId + ", 设备ID: " + deviceId, // description
                        "hot".equals(category) // isPopular
                );

                // Each brand is stored as type STB with a description built from brandid and
                // deviceid. isPopular is true only for an exact, case-sensitive category of "hot",
                // and a null category gives false.
                brands.add(brand);
            }
            cursor.close();

            // 如果assets数据库中没有品牌数据，插入默认品牌数据
            if (brands.isEmpty()) {
                // An existing but empty tvbox_brand table leads to the ten default brands.
                Log.d(TAG, "assets数据库中无品牌数据，插入默认品牌数据");
                brands = defaultBrands();
            } else {
                Log.d(TAG, "从assets数据库获取到 " + brands.size() + " 条品牌数据");

                // 输出前几条品牌名称用于验证
                for (int i = 0; i < Math.min(5, brands.size()); i++) {
                    // Logs at most five sample brands, since the loop stops at min(5, size).
                    Brand brand = brands.get(i);
                    Log.d(TAG, "品牌样本: " + brand.name + " (热门: " + brand.isPopular + ")");
                }
            }

            // 插入数据到Room数据库
            db.getStbBrandDao().insertBrands(brands);
            // The count logged here is either the rows read from the asset or the ten defaults.
            Log.d(TAG, "导入机顶盒品牌数据: " + brands.size() + " 条");

        } catch (Exception e) {
            // This also runs when countStbBrands itself fails. The defaults are then inserted
            // without checking whether brands already exist.
            Log.e(TAG, "导入机顶盒品牌数据失败", e);

            // 如果导入失败，尝试插入默认数据
            try {
                ArrayList<Brand> defaultBrands = defaultBrands();
                db.getStbBrandDao().insertBrands(defaultBrands);
                Log.d(TAG, "插入默认机顶盒品牌数据: " + defaultBrands.size() + " 条");
            } catch (Exception ex) {
                Log.e(TAG, "插入默认机顶盒品牌数据也失败", ex);
            }
        }
    }

    /**
     * 插入模拟数据
     */
    public void seedMockData() {
        // Province and city rows are always deleted. The in-memory provinces, brands and cityCache
        // are not cleared, so lists already cached by the getters stay as they were.
        AppDatabase db = database;

        // 清理旧数据
        db.getMiProvinceDao().deleteAll();
        db.getCityDao().deleteAll();

        // 检查品牌数据是否存在，避免重复插入
        int existingBrandCount = db.getStbBrandDao().countStbBrands();
        if (existingBrandCount > 0) {
            Log.d(TAG, "品牌数据已存在（" + existingBrandCount + " 条），跳过模拟品牌数据插入");
        } else {
            // Runs only when the count is zero, so it clears a table that already holds no rows.
            db.getStbBrandDao().deleteAllBrands();
        }

        // 插入模拟省份数据
        ArrayList provinces = new ArrayList<>();
        // Five provinces are inserted. The last two get no cities below, so their city lists come
        // back empty.
        provinces.add(new ProvinceEntity("330000", "浙江省"));
        provinces.add(new ProvinceEntity("320000", "江苏省"));
        provinces.add(new ProvinceEntity("440000", "广东省"));
        provinces.add(new ProvinceEntity("110000", "北京市"));
        provinces.add(new ProvinceEntity("310000", "上海市"));

        db.getMiProvinceDao().insertProvinces(provinces);

        // 插入模拟城市数据，使用统一的provinceId字段
        ArrayList cities = new ArrayList<>();

        // 浙江省城市
        cities.add(new CityEntity("330100", "杭州市", "330000", 0));
        cities.add(new CityEntity("330200", "宁波市", "330000", 0));
        cities.add(new CityEntity("330300", "温州市", "330000", 0));
        cities.add(new CityEntity("330400", "嘉兴市", "330000", 0));
        cities.add(new CityEntity("330500", "湖州市", "330000", 0));

        // 江苏省城市
        cities.add(new CityEntity("320100", "南京市", "320000", 0));
        cities.add(new CityEntity("320200", "无锡市", "320000", 0));
        cities.add(new CityEntity("320300", "徐州市", "320000", 0));
        cities.add(new CityEntity("320500", "苏州市", "320000", 0));

        // 广东省城市
        cities.add(new CityEntity("440100", "广州市", "440000", 0));
        cities.add(new CityEntity("440300", "深圳市", "440000", 0));
        cities.add(new CityEntity("440600", "佛山市", "440000", 0));
        cities.add(new CityEntity("441900", "东莞市", "440000", 0));

        // Thirteen cities in total: five, four and four across the first three provinces. Each has
        // failCount 0.
        db.getCityDao().insertCities(cities);

        // 插入模拟机顶盒品牌数据（仅在没有数据时）
        int currentBrandCount = db.getStbBrandDao().countStbBrands();
        // The count is taken again after the province and city writes. Default brands are inserted
        // only if the table is still empty.
        if (currentBrandCount == 0) {
            ArrayList<Brand> mockBrands = defaultBrands();

            db.getStbBrandDao().insertBrands(mockBrands);
            Log.d(TAG, "插入模拟机顶盒品牌数据: " + mockBrands.size() + " 条");
        } else {
            Log.d(TAG, "品牌数据已存在，跳过插入模拟品牌数据");
        }

        Log.d(TAG, "模拟数据初始化完成");
    }

}
