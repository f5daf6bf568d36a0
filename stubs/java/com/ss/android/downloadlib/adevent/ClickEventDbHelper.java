/* Stand-in for the download SDK's click-event database helper (the click_event table: ad id, request id, time). */
package com.ss.android.downloadlib.adevent;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ClickEventDbHelper extends SQLiteOpenHelper {
    public static final String[] COLUMNS = {"_id", "ad_id", "req_id", "time"};

    public ClickEventDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS click_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, ad_id INTEGER, req_id TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
