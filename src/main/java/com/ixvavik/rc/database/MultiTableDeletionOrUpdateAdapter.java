/*
 * Supplies delete and update statements for several Room tables from one class. The variant fixed
 * at construction chooses both the SQL in createQuery and how bind fills its placeholders. Room's
 * EntityDeletionOrUpdateAdapter prepares the statement from createQuery and then calls bind for
 * each entity passed to handle. The two switches must therefore stay paired: a variant's bind has
 * to fill exactly the placeholders its query declares, using the entity class that variant casts
 * to. Variants 0 to 9 pair a delete by key with an update of every column for brands, mi_city,
 * devices, device_types and mi_province; 10 and the default repeat the brands pair.
 */
package com.ixvavik.rc.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MultiTableDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed per instance; BrandDaoImpl uses 0 for deletes and 1 for updates. Any value above 10 or
     * below 0 falls to the default brands update.
     */
    public final int variant;

    public MultiTableDeletionOrUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // Each update repeats the key as its last placeholder (SET id = ? ... WHERE id = ?), and
        // bind writes the same value to both, so an update never moves a row to a different key.
        // UPDATE OR ABORT makes a constraint conflict abort the statement with an exception
        // instead of replacing rows.
        switch (this.variant) {
            case 0:
                return "DELETE FROM `brands` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `brands` SET `id` = ?,`originalBrandId` = ?,`name` = ?,`deviceTypeId` = ?,`logo` = ?,`sortOrder` = ?,`description` = ?,`isPopular` = ? WHERE `id` = ?";
            case 2:
                return "DELETE FROM `mi_city` WHERE `id` = ?";
            case 3:
                return "UPDATE OR ABORT `mi_city` SET `id` = ?,`name` = ?,`province_id` = ?,`fail_count` = ? WHERE `id` = ?";
            case 4:
                return "DELETE FROM `devices` WHERE `id` = ?";
            case 5:
                return "UPDATE OR ABORT `devices` SET `id` = ?,`deviceId` = ?,`name` = ?,`brandName` = ?,`brandId` = ?,`deviceTypeId` = ?,`roomName` = ?,`roomId` = ?,`deviceTitle` = ?,`isOn` = ?,`isConnected` = ?,`createTime` = ?,`updateTime` = ?,`remoteID` = ?,`keyCode` = ?,`frequency` = ?,`timerSetTime` = ?,`timerEndTime` = ?,`timerDurationMinutes` = ?,`timerPowerOn` = ?,`hasActiveTimer` = ? WHERE `id` = ?";
            case 6:
                return "DELETE FROM `device_types` WHERE `id` = ?";
            case 7:
                return "UPDATE OR ABORT `device_types` SET `id` = ?,`name` = ?,`icon` = ? WHERE `id` = ?";
            case 8:
                return "DELETE FROM `mi_province` WHERE `province_id` = ?";
            case 9:
                return "UPDATE OR ABORT `mi_province` SET `province_id` = ?,`province_name` = ? WHERE `province_id` = ?";
            case 10:
                return "DELETE FROM `brands` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `brands` SET `id` = ?,`originalBrandId` = ?,`name` = ?,`deviceTypeId` = ?,`logo` = ?,`sortOrder` = ?,`description` = ?,`isPopular` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.variant) {
            case 0:
                Brand pBrand = (Brand) entity;
                // Only the id is bound, matching the single placeholder of the variant 0 delete.
                statement.bindLong(1, (long) pBrand.id);
                break;
            case 1:
                Brand pBrand2 = (Brand) entity;
                // Position 1 sets id and position 9 selects the row, and both come from
                // pBrand2.id. Example: a Brand with id 7 gives SET id = 7 ... WHERE id = 7.
                statement.bindLong(1, (long) pBrand2.id);
                statement.bindLong(2, (long) pBrand2.originalBrandId);
                if (pBrand2.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pBrand2.name);
                }
                if (pBrand2.deviceTypeId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pBrand2.deviceTypeId);
                }
                if (pBrand2.logo == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pBrand2.logo);
                }
                statement.bindLong(6, (long) pBrand2.sortOrder);
                if (pBrand2.description == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, pBrand2.description);
                }
                // Booleans are stored as 1 or 0.
                statement.bindLong(8, pBrand2.isPopular ? 1 : 0);
                statement.bindLong(9, (long) pBrand2.id);
                break;
            case 2:
                CityEntity pCityEntity = (CityEntity) entity;
                // A null key binds NULL, and `id` = NULL matches no row, so the delete then
                // removes nothing.
                if (pCityEntity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pCityEntity.id);
                }
                break;
            case 3:
                CityEntity pCityEntity2 = (CityEntity) entity;
                if (pCityEntity2.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pCityEntity2.id);
                }
                if (pCityEntity2.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pCityEntity2.name);
                }
                if (pCityEntity2.provinceId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pCityEntity2.provinceId);
                }
                // failCount fills fail_count, and the key goes again into position 5 for the WHERE
                // clause.
                statement.bindLong(4, (long) pCityEntity2.failCount);
                if (pCityEntity2.id == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pCityEntity2.id);
                }
                break;
            case 4:
                DeviceEntity pDeviceEntity = (DeviceEntity) entity;
                // devices rows are keyed by the int field rowId, not by the string deviceId.
                statement.bindLong(1, (long) pDeviceEntity.rowId);
                break;
            case 5:
                DeviceEntity pDeviceEntity2 = (DeviceEntity) entity;
                // Binds 22 values: rowId at 1 and again at 22 for the WHERE clause, with the rest
                // in SET order. Some field names differ from their columns: title fills
                // deviceTitle and remoteId fills remoteID.
                statement.bindLong(1, (long) pDeviceEntity2.rowId);
                if (pDeviceEntity2.deviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pDeviceEntity2.deviceId);
                }
                if (pDeviceEntity2.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pDeviceEntity2.name);
                }
                if (pDeviceEntity2.brandName == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pDeviceEntity2.brandName);
                }
                if (pDeviceEntity2.brandId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pDeviceEntity2.brandId);
                }
                if (pDeviceEntity2.deviceTypeId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, pDeviceEntity2.deviceTypeId);
                }
                if (pDeviceEntity2.roomName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, pDeviceEntity2.roomName);
                }
                if (pDeviceEntity2.roomId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, pDeviceEntity2.roomId);
                }
                if (pDeviceEntity2.title == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, pDeviceEntity2.title);
                }
                statement.bindLong(10, pDeviceEntity2.isOn ? 1 : 0);
                statement.bindLong(11, pDeviceEntity2.isConnected ? 1 : 0);
                // createTime, updateTime, timerSetTime and timerEndTime are passed straight to
                // bindLong with no conversion.
                statement.bindLong(12, pDeviceEntity2.createTime);
                statement.bindLong(13, pDeviceEntity2.updateTime);
                if (pDeviceEntity2.remoteId == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, pDeviceEntity2.remoteId);
                }
                if (pDeviceEntity2.keyCode == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, pDeviceEntity2.keyCode);
                }
                if (pDeviceEntity2.frequency == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, pDeviceEntity2.frequency);
                }
                statement.bindLong(17, pDeviceEntity2.timerSetTime);
                statement.bindLong(18, pDeviceEntity2.timerEndTime);
                statement.bindLong(19, (long) pDeviceEntity2.timerDurationMinutes);
                statement.bindLong(20, pDeviceEntity2.timerPowerOn ? 1 : 0);
                statement.bindLong(21, pDeviceEntity2.hasActiveTimer ? 1 : 0);
                statement.bindLong(22, (long) pDeviceEntity2.rowId);
                break;
            case 6:
                DeviceType pDeviceType = (DeviceType) entity;
                // device_types rows are keyed by the string id, bound as NULL when absent.
                if (pDeviceType.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pDeviceType.id);
                }
                break;
            case 7:
                DeviceType pDeviceType2 = (DeviceType) entity;
                if (pDeviceType2.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pDeviceType2.id);
                }
                if (pDeviceType2.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pDeviceType2.name);
                }
                if (pDeviceType2.icon == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pDeviceType2.icon);
                }
                // The key is bound a second time, for WHERE `id` = ?.
                if (pDeviceType2.id == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pDeviceType2.id);
                }
                break;
            case 8:
                // mi_province rows are keyed by provinceId, the province_id column.
                ProvinceEntity pProvinceEntity = (ProvinceEntity) entity;
                if (pProvinceEntity.provinceId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pProvinceEntity.provinceId);
                }
                break;
            case 9:
                ProvinceEntity pProvinceEntity2 = (ProvinceEntity) entity;
                if (pProvinceEntity2.provinceId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pProvinceEntity2.provinceId);
                }
                if (pProvinceEntity2.provinceName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, pProvinceEntity2.provinceName);
                }
                if (pProvinceEntity2.provinceId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pProvinceEntity2.provinceId);
                }
                break;
            case 10:
                // Same single-id binding as variant 0, matching the duplicated brands delete
                // query.
                Brand pBrand3 = (Brand) entity;
                statement.bindLong(1, (long) pBrand3.id);
                break;
            default:
                // Any variant not listed, including 11 and negatives, binds as the full brands
                // update, mirroring createQuery's default.
                Brand pBrand4 = (Brand) entity;
                statement.bindLong(1, (long) pBrand4.id);
                statement.bindLong(2, (long) pBrand4.originalBrandId);
                if (pBrand4.name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pBrand4.name);
                }
                if (pBrand4.deviceTypeId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pBrand4.deviceTypeId);
                }
                if (pBrand4.logo == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pBrand4.logo);
                }
                statement.bindLong(6, (long) pBrand4.sortOrder);
                if (pBrand4.description == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, pBrand4.description);
                }
                statement.bindLong(8, pBrand4.isPopular ? 1 : 0);
                statement.bindLong(9, (long) pBrand4.id);
                break;
        }
    }
}
