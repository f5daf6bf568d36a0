/*
 * Defines version 14 of the Room database schema and the lifecycle hooks that Room's open helper
 * calls on it. On a new file, createAllTables builds six tables, their indexes and the
 * master-table row, and then onCreate passes the connection to any registered create callbacks. On
 * each open, the connection is bound to the AppDatabase_Impl instance, foreign keys are turned on
 * and invalidation tracking starts, all before the open callbacks run. onValidateSchema rebuilds
 * the expected shape of each table, compares it with what SQLite reports and stops at the first
 * table that differs. dropAllTables removes the six tables and then notifies the
 * destructive-migration callbacks.
 */
package com.ixvavik.rc.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Every hook works through the single database instance held here, either reading that instance's
 * callback lists or giving it the opened connection.
 */
public final class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {

    /**
     * Set once in the constructor. It supplies the callbacks and the invalidation tracker that the
     * hooks below drive.
     */
    public final AppDatabase_Impl db;

    public AppDatabaseOpenHelperDelegate(AppDatabase_Impl appDatabase_Impl) {
        // Schema version passed to Room, which compares it with the version stored in the file to
        // decide whether migrations must run.
        super(14);
        this.db = appDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // With IF NOT EXISTS, a table that is already present is skipped rather than raising an
        // error. brands declares a foreign key to this table's id.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `device_types` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, PRIMARY KEY(`id`))");
        // Deleting a device_types row also deletes its brands, but only while foreign keys are
        // enabled, which onOpen does on every open. Changing a referenced id takes no action.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalBrandId` INTEGER NOT NULL, `name` TEXT NOT NULL, `deviceTypeId` TEXT NOT NULL, `logo` TEXT, `sortOrder` INTEGER NOT NULL, `description` TEXT, `isPopular` INTEGER NOT NULL, FOREIGN KEY(`deviceTypeId`) REFERENCES `device_types`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // There are three separate single-column indexes, on deviceTypeId, sortOrder and
        // isPopular. onValidateSchema expects exactly these names and columns.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_deviceTypeId` ON `brands` (`deviceTypeId`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_sortOrder` ON `brands` (`sortOrder`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_brands_isPopular` ON `brands` (`isPopular`)");
        // devices declares no foreign keys or indexes, so its brandId and deviceTypeId are plain
        // TEXT that nothing checks against brands or device_types. Flags such as isOn are stored
        // as INTEGER 1 or 0.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceId` TEXT, `name` TEXT, `brandName` TEXT, `brandId` TEXT, `deviceTypeId` TEXT, `roomName` TEXT, `roomId` TEXT, `deviceTitle` TEXT, `isOn` INTEGER NOT NULL, `isConnected` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `remoteID` TEXT, `keyCode` TEXT, `frequency` TEXT, `timerSetTime` INTEGER NOT NULL, `timerEndTime` INTEGER NOT NULL, `timerDurationMinutes` INTEGER NOT NULL, `timerPowerOn` INTEGER NOT NULL, `hasActiveTimer` INTEGER NOT NULL)");
        // The primary key is a caller-supplied TEXT ID. Validation compares these upper-case
        // column names exactly.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `kk_match_new` (`ID` TEXT NOT NULL, `FREQUENCY` TEXT, `SP_ID` TEXT, `DEVICE_ID` TEXT, `BRAND_ID` TEXT, `KEY` TEXT, `KEY_DECRYPTED` TEXT, `EXT_FLAG` INTEGER NOT NULL, `LOCALES` TEXT, PRIMARY KEY(`ID`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mi_province` (`province_id` TEXT NOT NULL, `province_name` TEXT, PRIMARY KEY(`province_id`))");
        // province_id is not declared as a foreign key, so a city row may name a province that
        // mi_province does not hold.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mi_city` (`id` TEXT NOT NULL, `name` TEXT, `province_id` TEXT, `fail_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. Room compares the hash written next with the one this code
        // expects on later opens, to detect a schema that does not match.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5e8cf1441d78ea3ce73e622b5b4e0da')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the six app tables are dropped; room_master_table is left in place.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `device_types`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `brands`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `devices`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `kk_match_new`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mi_province`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mi_city`");
        // Once the tables are gone, each registered callback is told of the destructive migration
        // and given the same connection. A null list means none are registered, and nothing is
        // called.
        List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.getCallbacksOnDrop(this.db);
        if (list != null) {
            Iterator<? extends RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                it.next().onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Runs after createAllTables on a new database, so registered callbacks see the finished
        // tables. A null list is skipped.
        List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.getCallbacksOnCreate(this.db);
        if (list != null) {
            Iterator<? extends RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                it.next().onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        AppDatabase_Impl appDatabase_Impl = this.db;
        // The connection is given to the database object first, so the tracker set-up and
        // callbacks below act on a live connection.
        AppDatabase_Impl.setDatabase(appDatabase_Impl, supportSQLiteDatabase);
        supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection so that observers of these tables are notified
        // of writes. It runs before the open callbacks.
        appDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.getCallbacksOnOpen(appDatabase_Impl);
        if (list != null) {
            Iterator<? extends RoomDatabase.Callback> it = list.iterator();
            while (it.hasNext()) {
                it.next().onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Runs before any migration step and removes the sync triggers that Room keeps for
        // full-text-search tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each block builds the expected TableInfo for one table (columns keyed by name, then
        // foreign keys, then indexes) and compares it with what TableInfo.read finds in the live
        // file. Each initial capacity equals the column, key or index count.
        HashMap hashMap = new HashMap(3);
        // Column arguments are name, declared type, the NOT NULL flag and the 1-based primary-key
        // position, where 0 means not part of the key. For example, id here is TEXT, NOT NULL and
        // the first key column, with no default.
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("device_types", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "device_types");
        // The first mismatch returns failure with the entity class and both table shapes in the
        // message, and later tables are not checked.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "device_types(com.ixvavik.rc.database.DeviceTypeEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(8);
        hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap2.put("originalBrandId", new TableInfo.Column("originalBrandId", "INTEGER", true, 0, null, 1));
        hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        hashMap2.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "TEXT", true, 0, null, 1));
        hashMap2.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        hashMap2.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        hashMap2.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        hashMap2.put("isPopular", new TableInfo.Column("isPopular", "INTEGER", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. They match the CASCADE and NO ACTION clauses
        // in createAllTables.
        hashSet3.add(new TableInfo.ForeignKey("device_types", "CASCADE", "NO ACTION", Arrays.asList("deviceTypeId"), Arrays.asList("id")));
        HashSet hashSet4 = new HashSet(3);
        // All three indexes are non-unique and ascending. A renamed or missing index fails
        // validation for brands even when its columns are intact.
        hashSet4.add(new TableInfo.Index("index_brands_deviceTypeId", false, Arrays.asList("deviceTypeId"), Arrays.asList("ASC")));
        hashSet4.add(new TableInfo.Index("index_brands_sortOrder", false, Arrays.asList("sortOrder"), Arrays.asList("ASC")));
        hashSet4.add(new TableInfo.Index("index_brands_isPopular", false, Arrays.asList("isPopular"), Arrays.asList("ASC")));
        TableInfo tableInfo2 = new TableInfo("brands", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "brands");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(false, "brands(com.ixvavik.rc.database.BrandEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        // There are 21 columns. The column is named deviceTitle, but the insertion adapter binds
        // it from the entity field title.
        HashMap hashMap3 = new HashMap(21);
        hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, 1));
        hashMap3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap3.put("brandName", new TableInfo.Column("brandName", "TEXT", false, 0, null, 1));
        hashMap3.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0, null, 1));
        hashMap3.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "TEXT", false, 0, null, 1));
        hashMap3.put("roomName", new TableInfo.Column("roomName", "TEXT", false, 0, null, 1));
        hashMap3.put("roomId", new TableInfo.Column("roomId", "TEXT", false, 0, null, 1));
        hashMap3.put("deviceTitle", new TableInfo.Column("deviceTitle", "TEXT", false, 0, null, 1));
        hashMap3.put("isOn", new TableInfo.Column("isOn", "INTEGER", true, 0, null, 1));
        hashMap3.put("isConnected", new TableInfo.Column("isConnected", "INTEGER", true, 0, null, 1));
        hashMap3.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        hashMap3.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        hashMap3.put("remoteID", new TableInfo.Column("remoteID", "TEXT", false, 0, null, 1));
        hashMap3.put("keyCode", new TableInfo.Column("keyCode", "TEXT", false, 0, null, 1));
        hashMap3.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, 1));
        hashMap3.put("timerSetTime", new TableInfo.Column("timerSetTime", "INTEGER", true, 0, null, 1));
        hashMap3.put("timerEndTime", new TableInfo.Column("timerEndTime", "INTEGER", true, 0, null, 1));
        hashMap3.put("timerDurationMinutes", new TableInfo.Column("timerDurationMinutes", "INTEGER", true, 0, null, 1));
        hashMap3.put("timerPowerOn", new TableInfo.Column("timerPowerOn", "INTEGER", true, 0, null, 1));
        hashMap3.put("hasActiveTimer", new TableInfo.Column("hasActiveTimer", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        TableInfo tableInfo3 = new TableInfo("devices", hashMap3, hashSet5, hashSet6);
        TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "devices");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenHelper.ValidationResult(false, "devices(com.ixvavik.rc.database.DeviceEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        // Nine columns, with ID as the only key column and EXT_FLAG as the only NOT NULL column
        // besides it.
        HashMap hashMap4 = new HashMap(9);
        hashMap4.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, 1));
        hashMap4.put("FREQUENCY", new TableInfo.Column("FREQUENCY", "TEXT", false, 0, null, 1));
        hashMap4.put("SP_ID", new TableInfo.Column("SP_ID", "TEXT", false, 0, null, 1));
        hashMap4.put("DEVICE_ID", new TableInfo.Column("DEVICE_ID", "TEXT", false, 0, null, 1));
        hashMap4.put("BRAND_ID", new TableInfo.Column("BRAND_ID", "TEXT", false, 0, null, 1));
        hashMap4.put("KEY", new TableInfo.Column("KEY", "TEXT", false, 0, null, 1));
        hashMap4.put("KEY_DECRYPTED", new TableInfo.Column("KEY_DECRYPTED", "TEXT", false, 0, null, 1));
        hashMap4.put("EXT_FLAG", new TableInfo.Column("EXT_FLAG", "INTEGER", true, 0, null, 1));
        hashMap4.put("LOCALES", new TableInfo.Column("LOCALES", "TEXT", false, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        TableInfo tableInfo4 = new TableInfo("kk_match_new", hashMap4, hashSet7, hashSet8);
        TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "kk_match_new");
        if (!tableInfo4.equals(read4)) {
            return new RoomOpenHelper.ValidationResult(false, "kk_match_new(com.ixvavik.rc.database.IRMatchEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
        }
        HashMap hashMap5 = new HashMap(2);
        hashMap5.put("province_id", new TableInfo.Column("province_id", "TEXT", true, 1, null, 1));
        hashMap5.put("province_name", new TableInfo.Column("province_name", "TEXT", false, 0, null, 1));
        HashSet hashSet9 = new HashSet(0);
        HashSet hashSet10 = new HashSet(0);
        TableInfo tableInfo5 = new TableInfo("mi_province", hashMap5, hashSet9, hashSet10);
        TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "mi_province");
        if (!tableInfo5.equals(read5)) {
            return new RoomOpenHelper.ValidationResult(false, "mi_province(com.ixvavik.rc.database.ProvinceEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
        }
        // mi_city expects fail_count as INTEGER NOT NULL, while name and province_id may hold
        // NULL.
        HashMap hashMap6 = new HashMap(4);
        hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap6.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        hashMap6.put("province_id", new TableInfo.Column("province_id", "TEXT", false, 0, null, 1));
        hashMap6.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, 1));
        HashSet hashSet11 = new HashSet(0);
        HashSet hashSet12 = new HashSet(0);
        TableInfo tableInfo6 = new TableInfo("mi_city", hashMap6, hashSet11, hashSet12);
        TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "mi_city");
        if (!tableInfo6.equals(read6)) {
            return new RoomOpenHelper.ValidationResult(false, "mi_city(com.ixvavik.rc.database.CityEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
        }
        // Reached only when all six tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Nothing runs after migrations complete.
     */
    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }
}
