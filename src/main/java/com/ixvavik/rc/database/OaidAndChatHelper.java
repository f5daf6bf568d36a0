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
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.json.JSONObject;

/**
 * One class serves several unrelated roles; each constructor decides what owner, dao and statement
 * hold, so every method may only be called on an instance built by the matching constructor.
 */
public final class OaidAndChatHelper extends EventSourceListener {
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

    // Left out (README): the AI-chat stream listener role waits for ChatActivity, StatusLine (.kt) and ChatUpdateTask
    // in the build; the class is already the EventSourceListener that ChatActivity's RealEventSource takes
    /*
    public OaidAndChatHelper(AiNetworkService client, StatusLine status)
    {
        this.statement = client;
        this.dao = status;
        this.owner = new StringBuilder();
    }

    public final void onStreamComplete() {
        Log.d("AINetworkService", "SSE连接已关闭");
        // owner collects the streamed reply text; the reply is judged after trimming, so
        // whitespace alone counts as empty.
        String trim = ((StringBuilder) this.owner).toString().trim();
        boolean empty = b_2.I(trim);
        StatusLine callback = (StatusLine) this.dao;
        Activity activity = (ChatActivity) callback.message;
        // Activity updates must run on the UI thread, since stream callbacks arrive on a network
        // thread; the last argument marks a failure (0) or a reply (1).
        if (empty) {
            activity.runOnUiThread(new ChatUpdateTask(callback, "AI服务暂时无法回复", 0));
        } else {
            Log.d("AINetworkService", "最终AI回复: " + trim);
            activity.runOnUiThread(new ChatUpdateTask(callback, trim, 1));
        }
    }

    public final void onStreamFailure(Exception exc, Response response) {
        Log.e("AINetworkService", "SSE连接失败", exc);
        StringBuilder sb;
        // The HTTP status appears in the message only when a response exists; reading the error
        // body may throw and is only logged, so the user still gets the message.
        if (response != null) {
            sb = new StringBuilder("网络连接失败 (HTTP ");
            sb.append(response.code());
            sb.append(")");
            try {
                Log.e("AINetworkService", "错误响应: " + (response.body() != null ? response.body().string() : ""));
            } catch (Exception e) {
                Log.e("AINetworkService", "读取错误响应失败", e);
            }
        } else {
            sb = new StringBuilder("网络连接失败");
        }
        String error = sb.toString();
        // When an exception is present its text is added after the base message and a ": "
        // separator.
        String text = exc != null
                ? androidx.constraintlayout.motion.widget.a_2.j(exc, android.support.v4.media.a_2.w(error, ": "))
                : error;
        StatusLine callback = (StatusLine) this.dao;
        ChatUpdateTask chatUpdateTask = new ChatUpdateTask(callback, text, 0);
        ((ChatActivity) callback.message).runOnUiThread(chatUpdateTask);
    }

    // SSE listener role: the chat service streams events whose data is {"content": "<next part of the reply>"},
    // ending with the data [DONE]

    @Override
    public void onOpen(EventSource eventSource, Response response) {
        onStreamOpen();
    }

    @Override
    public void onEvent(EventSource eventSource, String id, String type, String data) {
        if (data == null || "[DONE]".equals(data.trim())) {
            return;
        }
        String part = data;
        try {
            part = new JSONObject(data).optString("content", "");
        } catch (Exception e) {
            // plain text data is appended as it is
        }
        StringBuilder reply = (StringBuilder) this.owner;
        reply.append(part);
        StatusLine callback = (StatusLine) this.dao;
        ((ChatActivity) callback.message).runOnUiThread(new ChatUpdateTask(callback, reply.toString(), 2));
    }

    @Override
    public void onClosed(EventSource eventSource) {
        onStreamComplete();
    }

    @Override
    public void onFailure(EventSource eventSource, Throwable t, Response response) {
        onStreamFailure(t == null || t instanceof Exception ? (Exception) t : new Exception(t), response);
    }

    public final void onStreamOpen() {
        Log.d("AINetworkService", "SSE连接已建立");
        StatusLine callback = (StatusLine) this.dao;
        androidx.constraintlayout.motion.widget.b runnable = new androidx.constraintlayout.motion.widget.b(10,
                callback, (ChatMessage) callback.protocol);
        ((ChatActivity) callback.message).runOnUiThread(runnable);
    }
    */
}
