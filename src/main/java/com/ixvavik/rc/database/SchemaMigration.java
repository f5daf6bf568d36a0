/*
 * Implements every version step of the database in one Migration class and chooses the SQL by the
 * variant number given at construction. Variant 0 adds the timer columns, 1 adds and fills
 * deviceTitle, 2 does nothing, 3 creates mi_province, mi_city and tvbox_brand, and any other value
 * merges tvbox_brand into brands. AppDatabase pairs each variant with its start and end versions,
 * and Room applies the steps in version order when the database opens. The tvbox_brand table
 * created by the 11→12 step is the one that the 13→14 step later copies and drops.
 */
package com.ixvavik.rc.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

// 按 variant 分派的版本迁移
public final class SchemaMigration extends Migration {
    /**
     * Selects the switch branch in migrate. The values 0 to 3 have their own cases, and every
     * other value, such as 4, takes the default branch.
     */
    public final int variant;

    public SchemaMigration(int start, int end, int variant) {
        super(start, end);
        this.variant = variant;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        switch (variant) {
            // SQLite only allows adding a NOT NULL column when it has a non-null default, so
            // existing rows get 0 in all five timer columns.
            case 0:
                // 添加定时器字段
                database.execSQL("ALTER TABLE devices ADD COLUMN timerSetTime INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE devices ADD COLUMN timerEndTime INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE devices ADD COLUMN timerDurationMinutes INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE devices ADD COLUMN timerPowerOn INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE devices ADD COLUMN hasActiveTimer INTEGER NOT NULL DEFAULT 0");
                break;

            // For example, roomName 客厅 and name 空调 give 客厅的空调. A row with a name but an empty
            // roomName gets the name alone, and a row with no name gets an empty string.
            case 1:
                // 添加设备标题字段
                database.execSQL("ALTER TABLE devices ADD COLUMN deviceTitle TEXT");
                // 根据已有的 roomName 和 name 数据，生成 deviceTitle
                database.execSQL(
                        "UPDATE devices SET deviceTitle = CASE " +
                                "WHEN roomName IS NOT NULL AND roomName != '' AND name IS NOT NULL AND name != '' THEN roomName || '的' || name " +
                                "WHEN name IS NOT NULL AND name != '' THEN name " +
                                "ELSE '' END"
                );
                break;

            case 2:
                // 空迁移
                break;

            // IF NOT EXISTS makes this step harmless when a table is already present. fail_count
            // defaults to 0 for new rows.
            case 3:
                database.execSQL("CREATE TABLE IF NOT EXISTS mi_province (province_id TEXT NOT NULL PRIMARY KEY, province_name TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS mi_city (id TEXT NOT NULL PRIMARY KEY, name TEXT, province_id TEXT, fail_count INTEGER NOT NULL DEFAULT 0)");
                database.execSQL("CREATE TABLE IF NOT EXISTS tvbox_brand (id TEXT NOT NULL PRIMARY KEY, name TEXT, vendor TEXT, icon_url TEXT, description TEXT)");
                break;
            default:
                // 合并 TVBox 品牌到 brands 表
                try {
                    // Looks up sqlite_master so the INSERT…SELECT below does not fail when the
                    // table was never created. The cursor is closed before the insert runs.
                    Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type='table' AND name='tvbox_brand'");
                    boolean tableExists = cursor.moveToFirst();
                    cursor.close();
                    // Each tvbox_brand row becomes an STB brand with sortOrder 999. A null
                    // icon_url or description becomes an empty string, and vendor equal to hot
                    // becomes isPopular 1. CAST(id AS INTEGER) yields 0 for an id with no leading
                    // digits. Whether or not this step fails, tvbox_brand is dropped, either here
                    // or in the catch.
                    if (tableExists) {
                        // 迁移TVBox品牌到brands表
                        database.execSQL("INSERT OR REPLACE INTO brands (originalBrandId, name, deviceTypeId, logo, sortOrder, description, isPopular) SELECT CAST(id AS INTEGER), name, 'STB', COALESCE(icon_url, ''), 999, COALESCE(description, ''), CASE WHEN vendor = 'hot' THEN 1 ELSE 0 END FROM tvbox_brand");
                        // 删除tvbox_brand表
                        database.execSQL("DROP TABLE IF EXISTS tvbox_brand");
                    }
                } catch (Exception e) {
                    // 忽略错误，表可能不存在，异常时删除表
                    database.execSQL("DROP TABLE IF EXISTS tvbox_brand");
                    }
        }
    }
    
    private void migrateNothing(final SupportSQLiteDatabase database) {
        // 空迁移
    }
}
