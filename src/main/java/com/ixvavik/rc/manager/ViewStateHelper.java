package com.ixvavik.rc.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 内置红外数据库 airc.db：首次使用时从 assets 复制到应用的 databases 目录，每次调用打开一个新的只读句柄
 * （调用方用完即关闭）。
 */
public class ViewStateHelper {
    private static final String TAG = "ViewStateHelper";
    private static final String DATABASE_NAME = "airc.db";
    public Context context;

    public ViewStateHelper(Context context) {
        this.context = context;
    }

    public static ViewStateHelper getInstance(Context context) {
        return new ViewStateHelper(context.getApplicationContext());
    }

    public SQLiteDatabase getDatabase() {
        File file = context.getDatabasePath(DATABASE_NAME);
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                File temp = new File(file.getPath() + ".tmp");
                try (InputStream in = context.getAssets().open(DATABASE_NAME);
                     OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) > 0) {
                        out.write(buffer, 0, length);
                    }
                }
                temp.renameTo(file);
            }
            return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            Log.e(TAG, "无法打开内置数据库 " + DATABASE_NAME, e);
            return null;
        }
    }
}
