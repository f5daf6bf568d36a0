package com.ixvavik.rc.database;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.IBinder;
import android.os.Parcel;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;



import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

// The three slots hold different objects depending on the role of an instance:
// OPPO OpenID lookup, Glide stream reader, async task queue or brands DAO.
public final class OppoOpenIdProvider {

    public Object source;

    public Object dependency;

    public Object state;

    /**
     * All entities go in within one transaction, so a failure part way inserts none of them.
     */
    public void insertBrands(ArrayList entities) {
        RoomDatabase database = (AppDatabase_Impl) this.source;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((MultiEntityInsertionAdapter) this.dependency).insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void deleteAllBrands() {
        RoomDatabase database = (AppDatabase_Impl) this.source;
        database.assertNotSuspendingTransaction();
        // The shared statement is released in the outer finally so it returns to the pool even if
        // the transaction fails.
        SharedSQLiteStatement deleteStatement = (SharedDeleteStatement) this.state;
        SupportSQLiteStatement support_SQLite_Statement = deleteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                support_SQLite_Statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(support_SQLite_Statement);
        }
    }

    public OppoOpenIdProvider(AppDatabase_Impl appDatabase_Impl) {
        this.source = appDatabase_Impl;
        this.dependency = new MultiEntityInsertionAdapter(appDatabase_Impl, 5);
        this.state = new SharedDeleteStatement(appDatabase_Impl, 11);
    }

    public OppoOpenIdProvider() {
    }

    /**
     * Rows whose deviceTypeId is not exactly 'STB' are excluded; the result is never null and is
     * empty when no rows match.
     */
    public ArrayList getStbBrands() {
        final String _sql = "SELECT * FROM brands WHERE deviceTypeId = 'STB' ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final RoomDatabase database = (AppDatabase_Impl) this.source;
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOriginalBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalBrandId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
            final ArrayList<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Brand _item;
                final int _tmpOriginalBrandId;
                _tmpOriginalBrandId = _cursor.getInt(_cursorIndexOfOriginalBrandId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                }
                else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDeviceTypeId;
                if (_cursor.isNull(_cursorIndexOfDeviceTypeId)) {
                    _tmpDeviceTypeId = null;
                }
                else {
                    _tmpDeviceTypeId = _cursor.getString(_cursorIndexOfDeviceTypeId);
                }
                final String _tmpLogo;
                if (_cursor.isNull(_cursorIndexOfLogo)) {
                    _tmpLogo = null;
                }
                else {
                    _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                }
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                }
                else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final boolean _tmpIsPopular;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPopular);
                // Any non-zero stored value counts as popular.
                _tmpIsPopular = _tmp != 0;
                _item = new Brand(_tmpOriginalBrandId,_tmpName,_tmpDeviceTypeId,_tmpLogo,_tmpSortOrder,_tmpDescription,_tmpIsPopular);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The id is set after construction because the Brand constructor takes no id.
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public int countStbBrands() {
        final String _sql = "SELECT COUNT(*) FROM brands WHERE deviceTypeId = 'STB'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final RoomDatabase database = (AppDatabase_Impl) this.source;
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // An empty cursor counts as zero.
            if (_cursor.moveToFirst()) {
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
