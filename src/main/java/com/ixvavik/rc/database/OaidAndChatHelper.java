package com.ixvavik.rc.database;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;



import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * One class serves several unrelated roles; each constructor decides what owner, dao and statement
 * hold, so every method may only be called on an instance built by the matching constructor.
 */
public final class OaidAndChatHelper {
    public final Object owner;
    public final Object dao;
    public final Object statement;

    public OaidAndChatHelper(Object owner, Object dao, Object statement) {
        this.owner = owner;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Only the first SharedDeleteStatement and the insertion adapter are kept; the other adapters
     * and statements are built and dropped, so deleteAll runs the statement made with argument 3.
     */
    public OaidAndChatHelper(AppDatabase_Impl appDatabase_Impl)
    {
        this.owner = appDatabase_Impl;
        this.dao = new MultiEntityInsertionAdapter(appDatabase_Impl, 1);
        new MultiTableDeletionOrUpdateAdapter(appDatabase_Impl, 2);
        new MultiTableDeletionOrUpdateAdapter(appDatabase_Impl, 3);
        this.statement = new SharedDeleteStatement(appDatabase_Impl, 3);
        new SharedDeleteStatement(appDatabase_Impl, 4);
    }

    /**
     * A null province binds SQL NULL, and "province_id = NULL" matches no rows, so the result is
     * an empty list.
     */
    public final java.util.ArrayList queryCitiesByProvince(String str)
    {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM mi_city WHERE province_id = ? ORDER BY name", 1);
        if (str == null)
        {
            acquire.bindNull(1);
        }
        else
        {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = (AppDatabase_Impl) this.owner;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try
        {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "province_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "fail_count");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext())
            {
                // The id column may be NULL in the table, but the entity keeps a non-null id, so
                // NULL is read as an empty string.
                CityEntity CityEntity = new CityEntity("", null, null, 0);
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                if (string == null)
                {
                    string = "";
                }
                CityEntity.id = string;
                CityEntity.name = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                CityEntity.provinceId = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                // getInt on a NULL fail_count gives 0.
                CityEntity.failCount = query.getInt(columnIndexOrThrow4);
                arrayList.add(CityEntity);
            }
            return arrayList;
        }
        finally
        {
            query.close();
            acquire.release();
        }
    }

    /**
     * As with the list query, a null province counts 0 rows because the comparison with NULL is
     * never true.
     */
    public final int countCitiesByProvince(String str)
    {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM mi_city WHERE province_id = ?", 1);
        if (str == null)
        {
            acquire.bindNull(1);
        }
        else
        {
            acquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = (AppDatabase_Impl) this.owner;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try
        {
            // COUNT(*) always returns one row; the fallback of 0 only covers a cursor that returns
            // nothing.
            if (query.moveToFirst())
            {
                return query.getInt(0);
            }
            return 0;
        }
        finally
        {
            query.close();
            acquire.release();
        }
    }

    public final int countCities()
    {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM mi_city", 0);

        RoomDatabase roomDatabase = (AppDatabase_Impl) this.owner;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
        try
        {
            if (query.moveToFirst())
            {
                return query.getInt(0);
            }
            return 0;
        }
        finally
        {
            query.close();
            acquire.release();
        }
    }

    public final void deleteAll()
    {
        RoomDatabase roomDatabase = (AppDatabase_Impl) this.owner;
        roomDatabase.assertNotSuspendingTransaction();
        // The shared statement is acquired once and released in the outer finally, so it goes back
        // to the pool even if the transaction throws.
        SharedSQLiteStatement sharedSQLiteStatement = (SharedDeleteStatement) this.statement;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }

    public final void insertCities(ArrayList arrayList)
    {
        RoomDatabase roomDatabase = (AppDatabase_Impl) this.owner;
        roomDatabase.assertNotSuspendingTransaction();
        // The insert runs inside a transaction so that a failure partway through leaves no part of
        // the list stored.
        roomDatabase.beginTransaction();
        try {
            ((MultiEntityInsertionAdapter) this.dao).insert(arrayList);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

}
