/*
 * The concrete AppDatabase that Room.databaseBuilder creates. It builds the SQLite open helper,
 * sets up the invalidation tracker over the six tables, and creates each DAO object on first
 * request. createOpenHelper wraps AppDatabaseOpenHelperDelegate in a RoomOpenHelper along with the
 * schema identity hashes, and the factory from the builder configuration turns that into the
 * helper returned by getOpenHelper. Each of the six getters uses double-checked locking on this
 * object with a volatile field, so each database has one object per getter. clearAllTables empties
 * all six tables in one transaction and then compacts the file.
 */
package com.ixvavik.rc.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each field starts null and is assigned once by its getter. Volatile ensures that a thread
   * taking the unlocked fast path sees a fully constructed object.
   */
  public volatile DeviceTypeDaoImpl _deviceTypeDao;

  public volatile BrandDaoImpl _brandDao;

  public volatile DeviceDaoImpl _kkMatchDao;

  public volatile PermissionRequestState _miProvinceDao;

  public volatile OaidAndChatHelper _modelDao;

  public volatile OppoOpenIdProvider _miCityDao;

  /**
   * Called by Room when the database is built. The returned helper opens the file named in the
   * configuration, which is airc_database from AppDatabase.getDatabase.
   */
  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final RoomOpenHelper.Delegate _inlineDelegate = new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_types` (`id` TEXT NOT NULL, `name` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `brands` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originalBrandId` INTEGER NOT NULL, `name` TEXT, `deviceTypeId` TEXT, `logo` TEXT, `sortOrder` INTEGER NOT NULL, `description` TEXT, `isPopular` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`roomId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `name` TEXT, `value` TEXT, `status` INTEGER NOT NULL, `time` INTEGER NOT NULL, `version` INTEGER NOT NULL, `alias` TEXT, `brand` TEXT, `deviceType` TEXT, `configuration` TEXT, `cloudId` TEXT, `villageId` TEXT, `ssId` TEXT, `scriberId` TEXT, `roomName` TEXT, `deviceTitle` TEXT, `orderId` TEXT, `deviceInfoId` TEXT, `wifiSsid` TEXT, `wifiPwd` TEXT, `timerSetTime` INTEGER NOT NULL, `timerEndTime` INTEGER NOT NULL, `timerDurationMinutes` INTEGER NOT NULL, `timerPowerOn` INTEGER NOT NULL, `hasActiveTimer` INTEGER NOT NULL, PRIMARY KEY(`roomId`, `deviceId`), FOREIGN KEY(`roomId`) REFERENCES `LOCAL_ROOM`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_roomId` ON `devices` (`roomId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `kk_match_new` (`ID` TEXT NOT NULL, `CONTENT` TEXT, `CREATE_TIME` INTEGER NOT NULL, `UPDATE_TIME` INTEGER NOT NULL, `REVERSE1` TEXT, `REVERSE2` TEXT, PRIMARY KEY(`ID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mi_province` (`province_id` TEXT NOT NULL, `province_name` TEXT, PRIMARY KEY(`province_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mi_city` (`id` TEXT NOT NULL, `name` TEXT, `province_id` TEXT, `fail_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5e8cf1441d78ea3ce73e622b5b4e0da')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `device_types`");
        db.execSQL("DROP TABLE IF EXISTS `brands`");
        db.execSQL("DROP TABLE IF EXISTS `devices`");
        db.execSQL("DROP TABLE IF EXISTS `kk_match_new`");
        db.execSQL("DROP TABLE IF EXISTS `mi_province`");
        db.execSQL("DROP TABLE IF EXISTS `mi_city`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsDeviceTypes = new HashMap<String, TableInfo.Column>(3);
        _columnsDeviceTypes.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTypes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTypes.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceTypes = new TableInfo("device_types", _columnsDeviceTypes, _foreignKeysDeviceTypes, _indicesDeviceTypes);
        final TableInfo _existingDeviceTypes = TableInfo.read(db, "device_types");
        if (!_infoDeviceTypes.equals(_existingDeviceTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "device_types(com.ixvavik.rc.database.DeviceType).\n"
                  + " Expected:\n" + _infoDeviceTypes + "\n"
                  + " Found:\n" + _existingDeviceTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsBrands = new HashMap<String, TableInfo.Column>(8);
        _columnsBrands.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("originalBrandId", new TableInfo.Column("originalBrandId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrands.put("isPopular", new TableInfo.Column("isPopular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrands = new TableInfo("brands", _columnsBrands, _foreignKeysBrands, _indicesBrands);
        final TableInfo _existingBrands = TableInfo.read(db, "brands");
        if (!_infoBrands.equals(_existingBrands)) {
          return new RoomOpenHelper.ValidationResult(false, "brands(com.ixvavik.rc.database.Brand).\n"
                  + " Expected:\n" + _infoBrands + "\n"
                  + " Found:\n" + _existingBrands);
        }
        final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(25);
        _columnsDevices.put("roomId", new TableInfo.Column("roomId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("configuration", new TableInfo.Column("configuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("cloudId", new TableInfo.Column("cloudId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("villageId", new TableInfo.Column("villageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("ssId", new TableInfo.Column("ssId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("scriberId", new TableInfo.Column("scriberId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("roomName", new TableInfo.Column("roomName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("deviceTitle", new TableInfo.Column("deviceTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("deviceInfoId", new TableInfo.Column("deviceInfoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("wifiSsid", new TableInfo.Column("wifiSsid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("wifiPwd", new TableInfo.Column("wifiPwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("timerSetTime", new TableInfo.Column("timerSetTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("timerEndTime", new TableInfo.Column("timerEndTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("timerDurationMinutes", new TableInfo.Column("timerDurationMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("timerPowerOn", new TableInfo.Column("timerPowerOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("hasActiveTimer", new TableInfo.Column("hasActiveTimer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDevices.add(new TableInfo.ForeignKey("LOCAL_ROOM", "CASCADE", "NO ACTION", Arrays.asList("roomId"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(1);
        _indicesDevices.add(new TableInfo.Index("index_devices_roomId", false, Arrays.asList("roomId"), Arrays.asList("ASC")));
        final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        final TableInfo _existingDevices = TableInfo.read(db, "devices");
        if (!_infoDevices.equals(_existingDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "devices(com.ixvavik.rc.database.DeviceEntity).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
        final HashMap<String, TableInfo.Column> _columnsKkMatchNew = new HashMap<String, TableInfo.Column>(6);
        _columnsKkMatchNew.put("ID", new TableInfo.Column("ID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkMatchNew.put("CONTENT", new TableInfo.Column("CONTENT", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkMatchNew.put("CREATE_TIME", new TableInfo.Column("CREATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkMatchNew.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkMatchNew.put("REVERSE1", new TableInfo.Column("REVERSE1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKkMatchNew.put("REVERSE2", new TableInfo.Column("REVERSE2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKkMatchNew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKkMatchNew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKkMatchNew = new TableInfo("kk_match_new", _columnsKkMatchNew, _foreignKeysKkMatchNew, _indicesKkMatchNew);
        final TableInfo _existingKkMatchNew = TableInfo.read(db, "kk_match_new");
        if (!_infoKkMatchNew.equals(_existingKkMatchNew)) {
          return new RoomOpenHelper.ValidationResult(false, "kk_match_new(com.bumptech.glide.c).\n"
                  + " Expected:\n" + _infoKkMatchNew + "\n"
                  + " Found:\n" + _existingKkMatchNew);
        }
        final HashMap<String, TableInfo.Column> _columnsMiProvince = new HashMap<String, TableInfo.Column>(2);
        _columnsMiProvince.put("province_id", new TableInfo.Column("province_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiProvince.put("province_name", new TableInfo.Column("province_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiProvince = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiProvince = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiProvince = new TableInfo("mi_province", _columnsMiProvince, _foreignKeysMiProvince, _indicesMiProvince);
        final TableInfo _existingMiProvince = TableInfo.read(db, "mi_province");
        if (!_infoMiProvince.equals(_existingMiProvince)) {
          return new RoomOpenHelper.ValidationResult(false, "mi_province(com.ixvavik.rc.database.ProvinceEntity).\n"
                  + " Expected:\n" + _infoMiProvince + "\n"
                  + " Found:\n" + _existingMiProvince);
        }
        final HashMap<String, TableInfo.Column> _columnsMiCity = new HashMap<String, TableInfo.Column>(4);
        _columnsMiCity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiCity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiCity.put("province_id", new TableInfo.Column("province_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMiCity.put("fail_count", new TableInfo.Column("fail_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiCity = new TableInfo("mi_city", _columnsMiCity, _foreignKeysMiCity, _indicesMiCity);
        final TableInfo _existingMiCity = TableInfo.read(db, "mi_city");
        if (!_infoMiCity.equals(_existingMiCity)) {
          return new RoomOpenHelper.ValidationResult(false, "mi_city(com.ixvavik.rc.database.CityEntity).\n"
                  + " Expected:\n" + _infoMiCity + "\n"
                  + " Found:\n" + _existingMiCity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // the inline delegate above builds devices/kk_match_new tables that no DAO reads; the DAOs use this one
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenHelperDelegate(this), "f5e8cf1441d78ea3ce73e622b5b4e0da", "fb5e043e197cb91c38db818d9e0368bf");
    // The callback passed here receives the open helper's create, upgrade and open events for this
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration and produces the helper that getOpenHelper
    // later returns.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * mCallbacks and mDatabase are protected in RoomDatabase. These static methods let other classes
   * in this package read the callback list and set the open database for an instance. All three
   * getters return the same list.
   */
  static List<? extends RoomDatabase.Callback> getCallbacksOnDrop(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  static List<? extends RoomDatabase.Callback> getCallbacksOnCreate(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  static List<? extends RoomDatabase.Callback> getCallbacksOnOpen(AppDatabase_Impl db) {
    return db.mCallbacks;
  }

  /**
   * Sets the connection that RoomDatabase uses for later queries and transactions.
   */
  static void setDatabase(AppDatabase_Impl db, SupportSQLiteDatabase database) {
    db.mDatabase = database;
  }

  /**
   * Adds nothing; it only calls the RoomDatabase implementation.
   */
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }

  /**
   * Observers are notified when any of these six tables changes. No shadow tables and no views are
   * registered.
   */
  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device_types","brands","devices","kk_match_new","mi_province","mi_city");
  }

  /**
   * Empties every table but keeps the schema.
   */
  @Override
  public final void clearAllTables() {
    // Room skips this check when main-thread queries are allowed, which AppDatabase enables.
    // Otherwise a call on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign keys are checked only at commit, so the delete order does not matter for devices
      // and its roomId key.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `device_types`");
      _db.execSQL("DELETE FROM `brands`");
      _db.execSQL("DELETE FROM `devices`");
      _db.execSQL("DELETE FROM `kk_match_new`");
      _db.execSQL("DELETE FROM `mi_province`");
      _db.execSQL("DELETE FROM `mi_city`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM run after the transaction ends, even if a delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller still holds an outer transaction,
      // compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Each class listed here is mapped to an empty list, so none of them needs a type converter.
   */
  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(BrandDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeviceDao.class, Collections.emptyList());
    _typeConvertersMap.put(DebugLog.class, Collections.emptyList());
    _typeConvertersMap.put(PermissionRequestState.class, Collections.emptyList());
    _typeConvertersMap.put(OaidAndChatHelper.class, Collections.emptyList());
    _typeConvertersMap.put(OppoOpenIdProvider.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * There are no auto-migrations; every upgrade path comes from the migrations passed to
   * addMigrations.
   */
  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * All six DAO getters below follow the same pattern. The fast path returns an existing object
   * without locking. Otherwise they lock this database, check again, and build the object only if
   * it is still null.
   */
  @Override
  public final DeviceTypeDao getDeviceTypeDao() {
    if (_deviceTypeDao != null) {
      return _deviceTypeDao;
    } else {
      synchronized(this) {
        if(_deviceTypeDao == null) {
          _deviceTypeDao = new DeviceTypeDaoImpl(this);
        }
        return _deviceTypeDao;
      }
    }
  }

  @Override
  public final BrandDao getBrandDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      synchronized(this) {
        if(_brandDao == null) {
          _brandDao = new BrandDaoImpl(this);
        }
        return _brandDao;
      }
    }
  }

  @Override
  public final DeviceDao getKkMatchDao() {
    if (_kkMatchDao != null) {
      return _kkMatchDao;
    } else {
      synchronized(this) {
        if(_kkMatchDao == null) {
          _kkMatchDao = new DeviceDaoImpl(this);
        }
        return _kkMatchDao;
      }
    }
  }

  @Override
  public final OaidAndChatHelper getModelDao() {
    if (_modelDao != null) {
      return _modelDao;
    } else {
      synchronized(this) {
        if(_modelDao == null) {
          _modelDao = new OaidAndChatHelper(this);
        }
        return _modelDao;
      }
    }
  }

  @Override
  public final PermissionRequestState getMiProvinceDao() {
    if (_miProvinceDao != null) {
      return _miProvinceDao;
    } else {
      synchronized(this) {
        if(_miProvinceDao == null) {
          _miProvinceDao = new PermissionRequestState(this);
        }
        return _miProvinceDao;
      }
    }
  }

  @Override
  public final OppoOpenIdProvider getMiCityDao() {
    if (_miCityDao != null) {
      return _miCityDao;
    } else {
      synchronized(this) {
        if(_miCityDao == null) {
          _miCityDao = new OppoOpenIdProvider(this);
        }
        return _miCityDao;
      }
    }
  }
}
