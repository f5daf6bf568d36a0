package com.ixvavik.rc.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * 内置红外数据库 airc.db：首次使用时从 assets 复制到应用的 databases 目录，每次调用打开一个新的只读句柄
 * （调用方用完即关闭）。
 */
public class ViewStateHelper {
    private static final String TAG = "ViewStateHelper";
    private static final String DATABASE_NAME = "airc.db";
    public Context context;

    /**
     * Kind 8 (remote screens): the views switched on and off with the device's power; views in
     * whitelist stay enabled. Kind 7 (help dialog): the activity and dialog it belongs to.
     */
    public int kind;
    public Object views;
    public Object whitelist;
    public Object activity;
    public Object dialog;

    public ViewStateHelper(Context context) {
        this.context = context;
    }

    public ViewStateHelper(int kind) {
        this.kind = kind;
        this.views = new ArrayList<View>();
        this.whitelist = new HashSet<View>();
    }

    public ViewStateHelper(Object activity, Object dialog, int kind, boolean unused) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressWarnings("unchecked")
    public void addView(View view) {
        ((ArrayList<View>) views).add(view);
    }

    /**
     * Disables every registered view except the whitelisted ones (the power button).
     */
    @SuppressWarnings("unchecked")
    public void disableAll() {
        for (View view : (ArrayList<View>) views) {
            if (view != null && !((HashSet<View>) whitelist).contains(view)) {
                setViewEnabled(view, false);
            }
        }
    }

    /**
     * Enables or disables a view and all its descendants; a disabled view is drawn half transparent.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setAlpha(enabled ? 1.0f : 0.5f);
        setTreeEnabled(view, enabled);
    }

    private static void setTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTreeEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    public static void setEnabledState(View view, boolean enabled) {
        setViewEnabled(view, enabled);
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

    // The ad SDK's permission-result role (AdCallbackAdapter hands results on here); nothing of the app asks for it.
    public void onPermissionGranted() {
        Log.d(TAG, "permission granted");
    }

    public void onPermissionDenied(String permission) {
        Log.d(TAG, "permission denied: " + permission);
    }
}
