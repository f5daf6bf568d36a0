/*
 * Runs a caller-supplied Room query and maps each result row to a DeviceEntity, returning them as
 * a list. The DeviceDaoImpl supplies the database through its __db field. call() does not release
 * the query, so it can run more than once, and the query goes back to Room only when this object
 * is finalized.
 */
package com.ixvavik.rc.database;

import android.database.Cursor;

import androidx.annotation.Nullable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeviceListQuery implements Callable<List<DeviceEntity>> {
   public final DeviceDaoImpl database;
   public final RoomSQLiteQuery query;
   public DeviceListQuery(DeviceDaoImpl database,RoomSQLiteQuery query){
      this.database=database;
      this.query=query;
   }

   /**
    * The query is released at finalization rather than in call(), so a repeated call() still has a
    * valid query; releasing it earlier would break later calls.
    */
   @Override
   public final void finalize() {
      query.release();
   }

   @Nullable
   @Override
   public List<DeviceEntity> call() throws Exception {
      // false means Room does not copy the cursor into memory first, and null means no
      // cancellation signal.
      Cursor cursor = DBUtil.query(database.__db, query, false, null);
      try {
         // Columns are looked up by name once, before the loop; a missing column throws before any
         // row is read.
         int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceId");
         int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "brandName");
         int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "brandId");
         int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceTypeId");
         int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "roomName");
         int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "roomId");
         int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "deviceTitle");
         int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "isOn");
         int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "isConnected");
         int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
         int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
         int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "remoteID");
         int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "keyCode");
         int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
         int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "timerSetTime");
         int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "timerEndTime");
         int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "timerDurationMinutes");
         int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "timerPowerOn");
         int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "hasActiveTimer");
         // Sized to the row count; an empty result yields an empty list, never null.
         ArrayList arrayList = new ArrayList(cursor.getCount());
         while (cursor.moveToNext()) {
            // The constructor takes deviceId, name, brandName, brandId, deviceTypeId, roomName and
            // roomId in that order; each text column is checked with isNull so SQL NULL maps to a
            // Java null.
            DeviceEntity DeviceEntity = new DeviceEntity(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
            // The id column fills rowId, which the constructor does not set.
            DeviceEntity.rowId = cursor.getInt(columnIndexOrThrow);
            DeviceEntity.title = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
            // Flags are stored as integers: any nonzero value is true, so 1 or 2 both give true
            // and only 0 gives false.
            DeviceEntity.isOn = cursor.getInt(columnIndexOrThrow10) != 0;
            DeviceEntity.isConnected = cursor.getInt(columnIndexOrThrow11) != 0;
            DeviceEntity.createTime = cursor.getLong(columnIndexOrThrow12);
            DeviceEntity.updateTime = cursor.getLong(columnIndexOrThrow13);
            DeviceEntity.remoteId = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
            DeviceEntity.keyCode = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
            DeviceEntity.frequency = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
            DeviceEntity.timerSetTime = cursor.getLong(columnIndexOrThrow17);
            DeviceEntity.timerEndTime = cursor.getLong(columnIndexOrThrow18);
            DeviceEntity.timerDurationMinutes = cursor.getInt(columnIndexOrThrow19);
            // Same nonzero rule as the other flags, written as a default of true cleared by a
            // stored 0.
            boolean powerOn = true;
            if (cursor.getInt(columnIndexOrThrow20) == 0) {
               powerOn = false;
            }
            DeviceEntity.timerPowerOn = powerOn;
            DeviceEntity.hasActiveTimer = cursor.getInt(columnIndexOrThrow21) != 0;
            arrayList.add(DeviceEntity);
         }
         return arrayList;
      } finally {
         // The cursor is closed on every exit, including a throw from a column lookup; the query
         // itself stays open for reuse.
         cursor.close();
      }
   }
}
