/*
 * Binds one entity object's fields to an insert statement for one of five tables, with the table
 * chosen by the type given at construction. createQuery supplies the SQL for that type and bind
 * fills its placeholders in the same column order, so the two switch statements must stay in step
 * case by case. Types 0, 2 and 3 insert into brands, devices and device_types with ABORT on
 * conflict. Types 1 and 4 replace rows in mi_city and mi_province, and any other value writes
 * brands with REPLACE. Null strings are bound as SQL NULL and booleans as 1 or 0.
 */
package com.ixvavik.rc.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiEntityInsertionAdapter extends EntityInsertionAdapter {
    // Selects which entity and insert statement this adapter handles
    public final int type;

    /**
     * The type is final, so each instance serves one table for its whole life. Pass 0 to 4, or any
     * other int for the replacing insert into brands.
     */
    public MultiEntityInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.type = i;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.type) {
            case 0:
                Brand brand = (Brand) obj;
                // Parameter 1 is the id. Because the query wraps it in nullif(?, 0), a Brand with
                // id 0 inserts NULL and SQLite assigns the next AUTOINCREMENT id, while a Brand
                // with id 7 is stored as 7.
                supportSQLiteStatement.bindLong(1, brand.id);
                supportSQLiteStatement.bindLong(2, brand.originalBrandId);
                String str = brand.name;
                // name and deviceTypeId are NOT NULL columns, so binding null here makes the
                // insert fail with a constraint error.
                if (str == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str);
                }
                String str2 = brand.deviceTypeId;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str2);
                }
                String str3 = brand.logo;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str3);
                }
                supportSQLiteStatement.bindLong(6, brand.sortOrder);
                String str4 = brand.description;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str4);
                }
                // The boolean is stored as 1 or 0 to fit the INTEGER NOT NULL column.
                supportSQLiteStatement.bindLong(8, brand.isPopular ? 1L : 0L);
                return;
            // mi_city uses REPLACE, so inserting a city whose id already exists overwrites its
            // name, province and fail count.
            case 1:
                CityEntity cityEntity = (CityEntity) obj;
                String str9 = cityEntity.id;
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str9);
                }
                String str10 = cityEntity.name;
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str10);
                }
                String str11 = cityEntity.provinceId;
                if (str11 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str11);
                }
                // The int fail count is widened to a long for binding.
                supportSQLiteStatement.bindLong(4, cityEntity.failCount);
                return;
            case 2:
                // There are 21 parameters, in the same order as the devices column list in
                // createQuery. rowId fills id, title fills deviceTitle and remoteId fills
                // remoteID.
                DeviceEntity deviceEntity = (DeviceEntity) obj;
                // A rowId of 0 becomes NULL through nullif, so SQLite generates the id.
                supportSQLiteStatement.bindLong(1, deviceEntity.rowId);
                String str12 = deviceEntity.deviceId;
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str12);
                }
                String str13 = deviceEntity.name;
                if (str13 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str13);
                }
                String str14 = deviceEntity.brandName;
                if (str14 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str14);
                }
                String str15 = deviceEntity.brandId;
                if (str15 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str15);
                }
                String str16 = deviceEntity.deviceTypeId;
                if (str16 == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str16);
                }
                String str17 = deviceEntity.roomName;
                if (str17 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str17);
                }
                String str18 = deviceEntity.roomId;
                if (str18 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str18);
                }
                String str19 = deviceEntity.title;
                if (str19 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str19);
                }
                // isOn and isConnected become 1 or 0 to match their INTEGER NOT NULL columns.
                supportSQLiteStatement.bindLong(10, deviceEntity.isOn ? 1L : 0L);
                supportSQLiteStatement.bindLong(11, deviceEntity.isConnected ? 1L : 0L);
                supportSQLiteStatement.bindLong(12, deviceEntity.createTime);
                supportSQLiteStatement.bindLong(13, deviceEntity.updateTime);
                String str20 = deviceEntity.remoteId;
                if (str20 == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, str20);
                }
                String str21 = deviceEntity.keyCode;
                if (str21 == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, str21);
                }
                String str22 = deviceEntity.frequency;
                if (str22 == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, str22);
                }
                // The timer set and end times and the minute count pass through unchanged as
                // longs, and the two timer flags follow as 1 or 0.
                supportSQLiteStatement.bindLong(17, deviceEntity.timerSetTime);
                supportSQLiteStatement.bindLong(18, deviceEntity.timerEndTime);
                supportSQLiteStatement.bindLong(19, deviceEntity.timerDurationMinutes);
                supportSQLiteStatement.bindLong(20, deviceEntity.timerPowerOn ? 1L : 0L);
                supportSQLiteStatement.bindLong(21, deviceEntity.hasActiveTimer ? 1L : 0L);
                return;
            case 3:
                // device_types has a caller-supplied TEXT id and ABORTs on conflict, so inserting
                // an existing id fails instead of overwriting. A null id or name also fails,
                // because both columns are NOT NULL.
                DeviceType deviceType = (DeviceType) obj;
                String str23 = deviceType.id;
                if (str23 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str23);
                }
                String str24 = deviceType.name;
                if (str24 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str24);
                }
                String str25 = deviceType.icon;
                if (str25 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str25);
                }
                return;
            case 4:
                // mi_province uses REPLACE, so an existing province with the same id is
                // overwritten. Only the name is nullable.
                ProvinceEntity provinceEntity = (ProvinceEntity) obj;
                String str26 = provinceEntity.provinceId;
                if (str26 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str26);
                }
                String str27 = provinceEntity.provinceName;
                if (str27 == null) {
                    supportSQLiteStatement.bindNull(2);
                    return;
                } else {
                    supportSQLiteStatement.bindString(2, str27);
                    return;
                }
            // Any type outside 0 to 4 binds a Brand exactly as case 0 does. Only the SQL from
            // createQuery differs.
            default:
                Brand brand3 = (Brand) obj;
                supportSQLiteStatement.bindLong(1, brand3.id);
                supportSQLiteStatement.bindLong(2, brand3.originalBrandId);
                String str28 = brand3.name;
                if (str28 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str28);
                }
                String str29 = brand3.deviceTypeId;
                if (str29 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str29);
                }
                String str30 = brand3.logo;
                if (str30 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str30);
                }
                supportSQLiteStatement.bindLong(6, brand3.sortOrder);
                String str31 = brand3.description;
                if (str31 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str31);
                }
                supportSQLiteStatement.bindLong(8, brand3.isPopular ? 1L : 0L);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Each string lists its columns in the order that bind fills them. Changing one without
        // the other shifts every later value into the wrong column.
        switch (this.type) {
            case 0:
                // OR ABORT makes a duplicate primary key fail this insert, while nullif turns an
                // id of 0 into NULL so that a new id is generated.
                return "INSERT OR ABORT INTO `brands` (`id`,`originalBrandId`,`name`,`deviceTypeId`,`logo`,`sortOrder`,`description`,`isPopular`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                // REPLACE deletes any row with the same id before writing, so a repeated city is
                // updated rather than rejected.
                return "INSERT OR REPLACE INTO `mi_city` (`id`,`name`,`province_id`,`fail_count`) VALUES (?,?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `devices` (`id`,`deviceId`,`name`,`brandName`,`brandId`,`deviceTypeId`,`roomName`,`roomId`,`deviceTitle`,`isOn`,`isConnected`,`createTime`,`updateTime`,`remoteID`,`keyCode`,`frequency`,`timerSetTime`,`timerEndTime`,`timerDurationMinutes`,`timerPowerOn`,`hasActiveTimer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT OR ABORT INTO `device_types` (`id`,`name`,`icon`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `mi_province` (`province_id`,`province_name`) VALUES (?,?)";
            default:
                // Same columns as case 0, but with REPLACE: if a brand with id 7 already exists,
                // the old row is removed and the new one written. An id of 0 still receives a new
                // id.
                return "INSERT OR REPLACE INTO `brands` (`id`,`originalBrandId`,`name`,`deviceTypeId`,`logo`,`sortOrder`,`description`,`isPopular`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }
}
