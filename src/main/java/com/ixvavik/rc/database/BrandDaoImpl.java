/*
 * Runs reads and writes on the brands table through Room. The row reads acquire a pooled
 * RoomSQLiteQuery, bind their parameters, run it through DBUtil.query, find each column by name,
 * and build Brand objects whose id is assigned after construction. In finally, each read closes
 * the cursor before releasing the query back to the pool. Each write wraps one adapter call in a
 * transaction, so a thrown exception leaves nothing committed. The delete and update adapters pick
 * their brands SQL by the variant numbers passed here, as listed in
 * MultiTableDeletionOrUpdateAdapter.
 */
package com.ixvavik.rc.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class BrandDaoImpl implements BrandDao {
    /**
     * Used for every query and for the transactions around writes.
     */
    public final AppDatabase_Impl database;
    /**
     * Only insert uses this adapter, through insertAndReturnId.
     */
    public final MultiEntityInsertionAdapter insertionAdapter;
    /**
     * Variant 0 selects DELETE FROM `brands` WHERE `id` = ?, so deletion goes by Brand.id alone.
     */
    public final MultiTableDeletionOrUpdateAdapter deletionAdapter;
    /**
     * Variant 1 selects the UPDATE OR ABORT on brands that rewrites every column of the row whose
     * id matches Brand.id.
     */
    public final MultiTableDeletionOrUpdateAdapter updateAdapter;

    public BrandDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertionAdapter = new MultiEntityInsertionAdapter(appDatabase_Impl, 0);
        this.deletionAdapter = new MultiTableDeletionOrUpdateAdapter(appDatabase_Impl, 0);
        this.updateAdapter = new MultiTableDeletionOrUpdateAdapter(appDatabase_Impl, 1);
        new SharedDeleteStatement(appDatabase_Impl, 0);
        new SharedDeleteStatement(appDatabase_Impl, 1);
        new SharedDeleteStatement(appDatabase_Impl, 2);
    }

    /**
     * Returns every brand of one device type, sorted by name. SQLite's default binary collation
     * puts uppercase before lowercase, so "Zeta" precedes "acme". A null type binds SQL NULL, and
     * because deviceTypeId = NULL is never true, the result is then an empty list, not null.
     */
    public final ArrayList getByDeviceType(String str) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM brands WHERE deviceTypeId = ? ORDER BY name ASC", 1);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = this.database;
        // Room's guard throws here if this blocking query is issued inside a suspending
        // transaction.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
        try {
            // Columns are located by name, so the SELECT * column order does not matter. A missing
            // column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "originalBrandId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deviceTypeId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "logo");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sortOrder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isPopular");
            // getCount sizes the list up front to the number of rows, which equals the number of
            // Brand objects added below.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                int i = cursorQuery.getInt(columnIndexOrThrow2);
                String string = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                int i2 = cursorQuery.getInt(columnIndexOrThrow6);
                String string4 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                // isPopular is stored as an integer, and any non-zero value, e.g. 1 or 2, reads as
                // true.
                boolean z = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                Brand brand = new Brand(i, string, string2, string3, i2, string4, z);
                // id is not a constructor argument, so it is set afterwards. Without this line
                // every returned Brand would carry id 0, and update or delete would then target
                // row 0.
                brand.id = cursorQuery.getInt(columnIndexOrThrow);
                arrayList.add(brand);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query is returned to Room's shared pool even when
            // mapping throws. The RoomSQLiteQuery must not be used after release.
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Counts all brands. COUNT(*) without GROUP BY yields one row, so the 0 fallback applies only
     * to a cursor with no rows.
     */
    public final int countBrands() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM brands", 0);
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Alias for findByNameAndDeviceType with the same argument order.
     */
    public final Brand getBrand(String name, String deviceTypeId) {
        return findByNameAndDeviceType(name, deviceTypeId);
    }

    /**
     * Counts brands of one type. The type is bound with bindString without the null branch other
     * methods use, so callers pass a non-null value.
     */
    public final int countByDeviceType(String str) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM brands WHERE deviceTypeId = ?", 1);
        roomSQLiteQueryAcquire.bindString(1, str);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
        try {
            return cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Looks up one brand by exact name and device type. With no match it returns null. With
     * several matches only the first row the cursor yields is mapped, and without ORDER BY the
     * query does not fix which row that is. A null argument binds SQL NULL, which matches nothing,
     * so the result is then null.
     */
    public final Brand findByNameAndDeviceType(String str, String str2) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM brands WHERE name = ? AND deviceTypeId = ?", 2);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        if (str2 == null) {
            roomSQLiteQueryAcquire.bindNull(2);
        } else {
            roomSQLiteQueryAcquire.bindString(2, str2);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Brand brand = null;
        // description is read into this outer variable, so a NULL column leaves it null.
        String string = null;
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "originalBrandId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deviceTypeId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "logo");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sortOrder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isPopular");
            // moveToFirst returns false when nothing matched, leaving brand null.
            if (cursorQuery.moveToFirst()) {
                int i = cursorQuery.getInt(columnIndexOrThrow2);
                String string2 = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                String string3 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                String string4 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                int i2 = cursorQuery.getInt(columnIndexOrThrow6);
                if (!cursorQuery.isNull(columnIndexOrThrow7)) {
                    string = cursorQuery.getString(columnIndexOrThrow7);
                }
                boolean z = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                brand = new Brand(i, string2, string3, string4, i2, string, z);
                brand.id = cursorQuery.getInt(columnIndexOrThrow);
            }
            return brand;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Returns at most 12 brands of the type with isPopular = 1, lowest sortOrder first. A null
     * type returns an empty list.
     */
    public final ArrayList getPopularByDeviceType(String str) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM brands WHERE deviceTypeId = ? AND isPopular = 1 ORDER BY sortOrder ASC LIMIT 12", 1);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "originalBrandId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deviceTypeId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "logo");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sortOrder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isPopular");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                int i = cursorQuery.getInt(columnIndexOrThrow2);
                String string = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                int i2 = cursorQuery.getInt(columnIndexOrThrow6);
                String string4 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                boolean z = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                Brand brand = new Brand(i, string, string2, string3, i2, string4, z);
                brand.id = cursorQuery.getInt(columnIndexOrThrow);
                arrayList.add(brand);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Substring search within one device type. "ab" matches "Cabin" and "ABC" because ? is wrapped
     * in % on both sides and SQLite LIKE ignores ASCII case by default. An empty str2 matches
     * every non-null name of the type, and % or _ typed into str2 act as wildcards. Results are
     * ordered by sortOrder, not by name.
     */
    public final ArrayList searchByName(String str, String str2) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM brands WHERE deviceTypeId = ? AND name LIKE '%' || ? || '%' ORDER BY sortOrder ASC", 2);
        if (str == null) {
            roomSQLiteQueryAcquire.bindNull(1);
        } else {
            roomSQLiteQueryAcquire.bindString(1, str);
        }
        // str2 goes through bindString with no null branch, so callers pass a non-null search
        // text.
        roomSQLiteQueryAcquire.bindString(2, str2);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "originalBrandId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deviceTypeId");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "logo");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sortOrder");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "description");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isPopular");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                int i = cursorQuery.getInt(columnIndexOrThrow2);
                String string = cursorQuery.isNull(columnIndexOrThrow3) ? null : cursorQuery.getString(columnIndexOrThrow3);
                String string2 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                String string3 = cursorQuery.isNull(columnIndexOrThrow5) ? null : cursorQuery.getString(columnIndexOrThrow5);
                int i2 = cursorQuery.getInt(columnIndexOrThrow6);
                String string4 = cursorQuery.isNull(columnIndexOrThrow7) ? null : cursorQuery.getString(columnIndexOrThrow7);
                boolean z = cursorQuery.getInt(columnIndexOrThrow8) != 0;
                Brand brand = new Brand(i, string, string2, string3, i2, string4, z);
                brand.id = cursorQuery.getInt(columnIndexOrThrow);
                arrayList.add(brand);
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            roomSQLiteQueryAcquire.release();
        }
    }

    /**
     * Deletes the row whose id equals brand.id, inside a transaction. If no row has that id,
     * nothing changes and no error is raised. setTransactionSuccessful is reached only when handle
     * returns, so an exception makes endTransaction roll back.
     */
    @Override
    public void delete(Brand brand) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.deletionAdapter.handle(brand);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Returns the value insertAndReturnId gives for the new row, committed only when that call
     * returns without throwing. The value is not written into brand.id here, so callers that later
     * update or delete this object assign id themselves.
     */
    @Override
    public long insert(Brand brand) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            long jInsertAndReturnId = this.insertionAdapter.insertAndReturnId(brand);
            roomDatabase.setTransactionSuccessful();
            return jInsertAndReturnId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Rewrites all columns of the row matching brand.id; with no match nothing is updated. A
     * constraint conflict aborts the statement, and the exception rolls the transaction back.
     */
    @Override
    public void update(Brand brand) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.updateAdapter.handle(brand);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
