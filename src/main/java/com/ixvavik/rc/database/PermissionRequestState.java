package com.ixvavik.rc.database;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;



import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

/**
 * The three Object fields take a different role in each method, which casts them as needed. An
 * instance works only with the methods that match what it was built with: loadLibrary needs a
 * HashSet in primary, and the database methods need AppDatabase_Impl there.
 */
public final class PermissionRequestState {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public static PermissionRequestState instance;

    public PermissionRequestState(final Object primary, final Object secondary, final Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public PermissionRequestState(AppDatabase_Impl appDatabase_Impl) {
        this.primary = appDatabase_Impl;
        this.secondary = new MultiEntityInsertionAdapter(appDatabase_Impl, 4);
        this.tertiary = new SharedDeleteStatement(appDatabase_Impl, 10);
    }

    public PermissionRequestState() {
    }

    /**
     * The formatted text is discarded, but a pattern that does not fit its arguments still throws.
     */
    public static void logFormat(final String s, final Object... args) {
        String.format(Locale.US, s, args);
    }

    public void deleteAll() {
        ((AppDatabase_Impl) this.primary).assertNotSuspendingTransaction();
        // The shared statement is released in the outer finally, even if the transaction throws.
        SupportSQLiteStatement acquire = ((SharedDeleteStatement) this.tertiary).acquire();
        try {
            ((AppDatabase_Impl) this.primary).beginTransaction();
            try {
                acquire.executeUpdateDelete();
                ((AppDatabase_Impl) this.primary).setTransactionSuccessful();
            } finally {
                ((AppDatabase_Impl) this.primary).endTransaction();
            }
        } finally {
            ((SharedDeleteStatement) this.tertiary).release(acquire);
        }
    }

    public ArrayList getAllProvinces() {
        // Rows come back sorted by province_name, with no bound arguments.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM mi_province ORDER BY province_name", 0);
        ((AppDatabase_Impl) this.primary).assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query((RoomDatabase) this.primary, acquire, false, null);
        try {
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "province_id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "province_name");
            // Sized from the row count, so the list does not grow while filling.
            final ArrayList<ProvinceEntity> list = new ArrayList<ProvinceEntity>(query.getCount());
            while (query.moveToNext()) {
                final ProvinceEntity provinceEntity = new ProvinceEntity();
                // A NULL province_id becomes "", keeping provinceId non-null. A NULL name stays
                // null.
                provinceEntity.provinceId = "";
                String s;
                if (query.isNull(columnIndexOrThrow)) {
                    s = null;
                } else {
                    s = query.getString(columnIndexOrThrow);
                }
                if (s == null) {
                    s = "";
                }
                provinceEntity.provinceId = s;
                String string;
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow2);
                }
                provinceEntity.provinceName = string;
                list.add(provinceEntity);
            }
            return list;
        } finally {
            // The cursor is closed before the query goes back to Room's pool.
            query.close();
            acquire.release();
        }
    }

    public int countProvinces() {
        int int1 = 0;
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM mi_province", 0);
        ((AppDatabase_Impl) this.primary).assertNotSuspendingTransaction();
        final Cursor query = DBUtil.query((RoomDatabase) this.primary, acquire, false, null);
        try {
            // An empty cursor gives 0.
            if (query.moveToFirst()) {
                int1 = query.getInt(0);
            }
            return int1;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * All rows go in one transaction, so a failure rolls back the whole list.
     */
    public void insertProvinces(final ArrayList list) {
        ((AppDatabase_Impl) this.primary).assertNotSuspendingTransaction();
        ((AppDatabase_Impl) this.primary).beginTransaction();
        try {
            ((MultiEntityInsertionAdapter) this.secondary).insert(list);
            ((AppDatabase_Impl) this.primary).setTransactionSuccessful();
        } finally {
            ((AppDatabase_Impl) this.primary).endTransaction();
        }
    }

}
