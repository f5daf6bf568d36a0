/* Stand-in for a Sigmob SDK database helper (obfuscated internal; the insert is not run). */
package com.sigmob.sdk.base.db;

import android.database.sqlite.SQLiteDatabase;

import com.czhj.sdk.common.Database.SQLiteBuider;

public class a_2 {
    public interface a_3 {
    }

    public static void c(SQLiteDatabase database, SQLiteBuider.Insert insert, a_3 listener) {
    }
}
