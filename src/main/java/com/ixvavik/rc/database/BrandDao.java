/*
 * Declares data access for Brand rows: insert returns the new row id, update and delete act on a
 * whole entity, and counts and lookups filter by device type id or by name.
 */
package com.ixvavik.rc.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

public interface BrandDao {
    @Insert
    long insert(Brand brand);

    @Update
    void update(Brand brand);

    @Delete
    void delete(Brand brand);

    int countBrands();

    int countByDeviceType(String deviceTypeId);

    java.util.ArrayList getByDeviceType(String deviceTypeId);

    java.util.ArrayList getPopularByDeviceType(String deviceTypeId);

    Brand findByNameAndDeviceType(String name, String deviceTypeId);
}
