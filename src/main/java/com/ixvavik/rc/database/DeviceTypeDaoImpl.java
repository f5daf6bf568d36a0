/*
 * Implements device type storage on the shared AppDatabase_Impl. Insert, update and delete pass
 * the DeviceType to adapters inside a transaction that commits only if the adapter returns. Three
 * read methods run SQL queries and map cursor rows to DeviceType objects or a count. Each read
 * acquires a RoomSQLiteQuery, queries through DBUtil and, in finally, closes the cursor and
 * releases the query, so nothing stays open between calls.
 */
package com.ixvavik.rc.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.util.ArrayList;

@SuppressWarnings("all")
public final class DeviceTypeDaoImpl implements DeviceTypeDao {
    public final AppDatabase_Impl __db;

    public final MultiEntityInsertionAdapter __insertionAdapterOfDeviceType;

    public final MultiTableDeletionOrUpdateAdapter __deletionAdapterOfDeviceType;

    public final MultiTableDeletionOrUpdateAdapter __updateAdapterOfDeviceType;

    public DeviceTypeDaoImpl(AppDatabase_Impl __db) {
        this.__db = __db;
        // All three adapters are created once here against the same database and reused by every
        // call.
        this.__insertionAdapterOfDeviceType = new MultiEntityInsertionAdapter(__db, 3);
        this.__deletionAdapterOfDeviceType = new MultiTableDeletionOrUpdateAdapter(__db, 6);
        this.__updateAdapterOfDeviceType = new MultiTableDeletionOrUpdateAdapter(__db, 7);
        // 创建后不保留引用的语句
        new SharedDeleteStatement(__db, 8);
        new SharedDeleteStatement(__db, 9);
    }

    @Override
    public void insert(final DeviceType deviceType) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Unlike DeviceDaoImpl.insert, no row id is returned. An adapter failure skips
            // setTransactionSuccessful, so endTransaction rolls back.
            __insertionAdapterOfDeviceType.insert(deviceType);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DeviceType deviceType) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same commit-or-roll-back pattern as insert.
            __updateAdapterOfDeviceType.handle(deviceType);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DeviceType deviceType) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDeviceType.handle(deviceType);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final ArrayList<DeviceType> getAllDeviceTypes() {
        // The query has no ORDER BY, so rows come back in whatever order SQLite returns them; the
        // 0 is the bind argument count.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM device_types", 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final ArrayList<DeviceType> _result = new ArrayList<DeviceType>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row maps positionally to the constructor as id, name, icon.
                _result.add(new DeviceType(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfIcon)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public final DeviceType findDeviceType(final String id) {
        final String _sql = "SELECT * FROM device_types WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL. Since id = NULL is never true in SQL, the query then
        // matches no row and the method returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final DeviceType _result;
            // Only the first matching row is used; when none match, the result is null rather than
            // an exception.
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                _result = new DeviceType(_tmpId,_tmpName,_tmpIcon);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public final int countDeviceTypes() {
        final String _sql = "SELECT COUNT(*) FROM device_types";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields exactly one row even for an empty table, e.g. 0 when no types exist;
            // the else branch is a fallback that also returns 0.
            if(_cursor.moveToFirst()) {
                // Column 0 is the query's only column, so no name lookup is needed.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
