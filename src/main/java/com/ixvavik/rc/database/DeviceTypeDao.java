/*
 * Declares the insert, update and delete operations and the list, count and lookup-by-id queries
 * on device types that DeviceTypeDaoImpl implements.
 */
package com.ixvavik.rc.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

// 设备类型DAO
public interface DeviceTypeDao {
    
    @Insert
    void insert(DeviceType deviceType);
    
    @Update
    void update(DeviceType deviceType);
    
    @Delete
    void delete(DeviceType deviceType);

    java.util.ArrayList<DeviceType> getAllDeviceTypes();

    int countDeviceTypes();

    DeviceType findDeviceType(String id);
}
