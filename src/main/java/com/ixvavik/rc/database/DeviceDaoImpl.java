/*
 * Carries out the device table's writes and its list query against the shared AppDatabase_Impl
 * instance. Insert, update and delete hand the entity to adapter objects built in the constructor,
 * while deleteById binds a row id to a pooled statement. Each write runs inside its own
 * transaction, which commits only when that step returns normally. getAllDevices runs a query,
 * walks the cursor and rebuilds one DeviceEntity per row, restoring each stored column over the
 * defaults the entity constructor sets. Every method opens and closes its own cursor or
 * transaction, so no state carries between calls beyond the adapters and statements.
 */
package com.ixvavik.rc.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class DeviceDaoImpl implements DeviceDao {
    /**
     * The database that all adapters and statements are bound to; its begin and end transaction
     * calls wrap each write below.
     */
    public final AppDatabase_Impl __db;

    /**
     * Used only by insert, where it also yields the new row id.
     */
    public final MultiEntityInsertionAdapter __insertionAdapterOfDeviceEntity;

    public final MultiTableDeletionOrUpdateAdapter __deletionAdapterOfDeviceEntity;

    public final MultiTableDeletionOrUpdateAdapter __updateAdapterOfDeviceEntity;

    /**
     * Used only by deleteById, which binds a row id to this statement's first parameter.
     */
    public final SharedDeleteStatement __preparedStmtOfUpdateDeviceStatus;

    public DeviceDaoImpl(AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfDeviceEntity = new MultiEntityInsertionAdapter(__db, 2);
        this.__deletionAdapterOfDeviceEntity = new MultiTableDeletionOrUpdateAdapter(__db, 4);
        this.__updateAdapterOfDeviceEntity = new MultiTableDeletionOrUpdateAdapter(__db, 5);
        // 创建后不保留引用的语句
        new SharedDeleteStatement(__db, 5);
        this.__preparedStmtOfUpdateDeviceStatus = new SharedDeleteStatement(__db, 6);
        new SharedDeleteStatement(__db, 7);
    }

    @Override
    public long insert(final DeviceEntity device) {
        // The database check runs before any transaction is opened, so if it throws, there is
        // nothing to roll back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The id is kept in a local so it can be returned after endTransaction has run in the
            // finally block.
            final long _result = __insertionAdapterOfDeviceEntity.insertAndReturnId(device);
            // Marking success before the finally block is what makes endTransaction commit. If the
            // adapter throws, this line is skipped and endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DeviceEntity device) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same commit-or-roll-back pattern as insert, with no result returned.
            __deletionAdapterOfDeviceEntity.handle(device);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteById(final int rowId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction begins. Parameter
        // positions start at 1, so rowId goes into the first placeholder.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceStatus.acquire();
        _stmt.bindLong(1, rowId);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the affected row count, which is discarded, so an id
            // that matches no row finishes without any signal.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction inside finally, so the shared statement is handed
            // back even when execution throws; _stmt must not be touched afterwards.
            __preparedStmtOfUpdateDeviceStatus.release(_stmt);
        }
    }

    @Override
    public void update(final DeviceEntity device) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same commit-or-roll-back pattern as insert and delete.
            __updateAdapterOfDeviceEntity.handle(device);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final ArrayList<DeviceEntity> getAllDevices() {
        // Descending createTime puts the newest device first; rows with equal createTime come back
        // in an order SQL does not fix.
        final String _sql = "SELECT * FROM devices ORDER BY createTime DESC";
        // The 0 is the number of bind arguments, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is resolved once before the loop. getColumnIndexOrThrow throws if
            // a name is absent, so a schema mismatch fails here rather than midway. Three columns
            // map to differently named fields: id to rowId, deviceTitle to title, remoteID to
            // remoteId.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
            final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
            final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
            final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "roomName");
            final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTitle");
            final int _cursorIndexOfIsOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isOn");
            final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteID");
            final int _cursorIndexOfKeyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "keyCode");
            final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
            final int _cursorIndexOfTimerSetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timerSetTime");
            final int _cursorIndexOfTimerEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timerEndTime");
            final int _cursorIndexOfTimerDurationMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "timerDurationMinutes");
            final int _cursorIndexOfTimerPowerOn = CursorUtil.getColumnIndexOrThrow(_cursor, "timerPowerOn");
            final int _cursorIndexOfHasActiveTimer = CursorUtil.getColumnIndexOrThrow(_cursor, "hasActiveTimer");
            // Presized to the row count; an empty table yields an empty list, never null.
            final ArrayList<DeviceEntity> _result = new ArrayList<DeviceEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DeviceEntity _item;
                final String _tmpDeviceId;
                // The seven nullable text columns that feed the constructor are checked with
                // isNull first, so a NULL cell becomes a Java null.
                if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                    _tmpDeviceId = null;
                } else {
                    _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpBrandName;
                if (_cursor.isNull(_cursorIndexOfBrandName)) {
                    _tmpBrandName = null;
                } else {
                    _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
                }
                final String _tmpBrandId;
                if (_cursor.isNull(_cursorIndexOfBrandId)) {
                    _tmpBrandId = null;
                } else {
                    _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
                }
                final String _tmpDeviceTypeId;
                if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
                    _tmpDeviceTypeId = null;
                } else {
                    _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
                }
                final String _tmpRoomName;
                if (_cursor.isNull(_cursorIndexOfRoomName)) {
                    _tmpRoomName = null;
                } else {
                    _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
                }
                final String _tmpRoomId;
                if (_cursor.isNull(_cursorIndexOfRoomId)) {
                    _tmpRoomId = null;
                } else {
                    _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
                }
                // The constructor fills title, timestamps, flags and timer fields with fresh
                // defaults, such as the current time. The assignments below must therefore come
                // after it, or the stored values would be lost.
                _item = new DeviceEntity(_tmpDeviceId,_tmpName,_tmpBrandName,_tmpBrandId,_tmpDeviceTypeId,_tmpRoomName,_tmpRoomId);
                _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _item.title = null;
                } else {
                    _item.title = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmp;
                // Booleans are stored as integers: 0 reads as false and any other value, e.g. 1 or
                // 2, as true.
                _tmp = _cursor.getInt(_cursorIndexOfIsOn);
                _item.isOn = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsConnected);
                _item.isConnected = _tmp_1 != 0;
                // Timestamps and timer values are copied exactly as stored, with no unit
                // conversion.
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                    _item.remoteId = null;
                } else {
                    _item.remoteId = _cursor.getString(_cursorIndexOfRemoteId);
                }
                if (_cursor.isNull(_cursorIndexOfKeyCode)) {
                    _item.keyCode = null;
                } else {
                    _item.keyCode = _cursor.getString(_cursorIndexOfKeyCode);
                }
                if (_cursor.isNull(_cursorIndexOfFrequency)) {
                    _item.frequency = null;
                } else {
                    _item.frequency = _cursor.getString(_cursorIndexOfFrequency);
                }
                _item.timerSetTime = _cursor.getLong(_cursorIndexOfTimerSetTime);
                _item.timerEndTime = _cursor.getLong(_cursorIndexOfTimerEndTime);
                _item.timerDurationMinutes = _cursor.getInt(_cursorIndexOfTimerDurationMinutes);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfTimerPowerOn);
                _item.timerPowerOn = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfHasActiveTimer);
                _item.hasActiveTimer = _tmp_3 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even if mapping throws. The query
            // object goes back to Room's pool, so it is not used after this point.
            _cursor.close();
            _statement.release();
        }
    }
}
