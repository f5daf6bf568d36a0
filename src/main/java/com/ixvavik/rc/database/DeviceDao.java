/*
 * Declares Room write operations for device records; insert returns the SQLite row id of the new
 * row.
 */
package com.ixvavik.rc.database;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

public interface DeviceDao {
   @Insert
   long insert(DeviceEntity entity);

   @Update
   void update(DeviceEntity entity);

   @Delete
   void delete(DeviceEntity entity);

   void deleteById(int rowId);
}
