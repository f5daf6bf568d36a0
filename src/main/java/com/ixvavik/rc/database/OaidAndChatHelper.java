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

import cn.belnoro.android.GravityEngineSDK;
import cn.belnoro.android.utils.GELog;

// Left out (README): the served Glide 4.16 has no class com.bumptech.glide.load.ImageHeaderParser$ImageType (its ImageType is nested)
/*
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
*/
import com.ixvavik.rc.assistant.internal.activity.ChatActivity;
import com.ixvavik.rc.assistant.internal.activity.ChatUpdateTask;
import com.ixvavik.rc.assistant.internal.activity.StatusLine;
import com.ixvavik.rc.assistant.internal.bean.ChatMessage;
import com.ixvavik.rc.assistant.internal.network.AiNetworkService;
import com.ss.android.socialbase.appdownloader.f.b_2;
import com.ss.android.socialbase.downloader.l.qp;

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
// Left out (README): com.bumptech.glide.load.resource.bitmap.w is no class of the served Glide 4.16; cn.belnoro.android.oaid.f is
// OaidProvider (a() = isSupported, b_5() = getOaid); the chat stream listener role is okhttp's EventSourceListener
/*
public final class OaidAndChatHelper implements cn.belnoro.android.m, cn.belnoro.android.oaid.f,
        com.bumptech.glide.load.resource.bitmap.w
{
*/
public final class OaidAndChatHelper extends EventSourceListener implements cn.belnoro.android.m,
        cn.belnoro.android.oaid.OaidProvider
{
    public final Object owner;
    public final Object dao;
    public final Object statement;

    public OaidAndChatHelper(Object owner, Object dao, Object statement) {
        this.owner = owner;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Fields are assigned crosswise here: statement holds the handler, owner the data and dao the
     * callback.
     */
    public OaidAndChatHelper(com.ss.android.downloadlib.install.InstallOptimiseHandler handler, qp data, com.ss.android.downloadlib.yo.b callback)
    {
        this.statement = handler;
        this.owner = data;
        this.dao = callback;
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

    // Left out (README): com.bumptech.glide.load.engine.t, engine.w and request.f are no classes of the served Glide 4.16
    /*
    public OaidAndChatHelper(com.bumptech.glide.load.engine.t key, com.bumptech.glide.request.f request,
            com.bumptech.glide.load.engine.w engine)
    {
        this.statement = key;
        this.dao = request;
        this.owner = engine;
    }
    */

    public OaidAndChatHelper(AiNetworkService client, StatusLine status)
    {
        this.statement = client;
        this.dao = status;
        this.owner = new StringBuilder();
    }

    /**
     * Used for OAID lookup: dao holds the provider class and statement its instance, both null if
     * the class cannot be loaded or created.
     */
    public OaidAndChatHelper(Context context)
    {
        this.owner = context;
        Object providerClass = null;
        Object provider = null;
        try
        {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            provider = ((Class) providerClass).newInstance();
        }
        catch (Throwable th)
        {
            GELog.e("GE.OAIDFactory", th.getMessage());
        }
        // a failed lookup leaves the provider null, which a() reports as unsupported
        this.dao = providerClass;
        this.statement = provider;
    }

    /**
     * Used for image header sniffing from a file descriptor: owner is the array pool, dao the
     * parser list and statement the descriptor rewinder.
     */
    // Left out (README): the Glide file-descriptor image reader role names com.bumptech.glide.util.g, load.data.n, load.e, load.f,
    // engine.bitmap_recycle.g and resource.bitmap.x, which the served Glide 4.16 does not have
    /*
    public OaidAndChatHelper(ParcelFileDescriptor parcelFileDescriptor, ArrayList parsers,
            com.bumptech.glide.load.engine.bitmap_recycle.g arrayPool) {
        com.bumptech.glide.util.g.c(arrayPool, "Argument must not be null");
        this.owner = arrayPool;
        com.bumptech.glide.util.g.c(parsers, "Argument must not be null");
        this.dao = parsers;
        this.statement = new com.bumptech.glide.load.data.n(parcelFileDescriptor);
    }

    @Override
    public final void c() {
    }
    */

    @Override
    public final boolean isSupported()
    {
        // Support means only that the provider instance was created; b_5 can still return null.
        return statement != null;
    }

    @Override
    public final String getOaid()
    {
        // A null class or instance, or any failure while invoking getOAID, yields null rather than
        // an exception.
        Class clazz = (Class) dao;
        String oaid = null;
        if (clazz != null) {
            Object obj = this.statement;
            Object[] args;
            String name;
            Class[] parameterTypes;
            if (obj != null) {
                try {
                    Context context = (Context) owner;
                    args = new Object[]{context};
                    name = "getOAID";
                    parameterTypes = new Class[1];
                    parameterTypes[0] = Context.class;
                    oaid = (String) clazz.getMethod(name, parameterTypes).invoke(obj, args);
                } catch (Throwable th) {
                    GELog.e("GE.OAIDFactory", th.getMessage());
                }
            }
        }
        return oaid;
    }

    // Left out (README): the Glide file-descriptor image reader role (see the constructor above)
    /*
    @Override
    public final ImageHeaderParser$ImageType f() throws IOException
    {
        return com.bumptech.glide.load.f.getType((ArrayList) dao, (com.bumptech.glide.load.data.n) statement,
                (com.bumptech.glide.load.engine.bitmap_recycle.g) owner);
    }

    @Override
    public final Bitmap a(BitmapFactory.Options options)
    {
        return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.n) statement).a().getFileDescriptor(),
                null, options);
    }
    */

    /**
     * Parsers are tried in list order and the first result other than -1 wins; -1 means no parser
     * recognised the data.
     */
    /*
    @Override
    public final int d() throws IOException
    {
        com.bumptech.glide.load.data.n rewinder = (com.bumptech.glide.load.data.n) statement;
        com.bumptech.glide.load.engine.bitmap_recycle.g arrayPool = (com.bumptech.glide.load.engine.bitmap_recycle.g) owner;
        ArrayList parsers = (ArrayList) dao;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            com.bumptech.glide.load.e parser = (com.bumptech.glide.load.e) parsers.get(i);
            com.bumptech.glide.load.resource.bitmap.x stream = null;
            int result;
            try {
                // Each parser gets a fresh stream over the same descriptor so that an earlier
                // parser's reads cannot shift what the next one sees.
                stream = new com.bumptech.glide.load.resource.bitmap.x(
                        new FileInputStream(rewinder.a().getFileDescriptor()), arrayPool);
                result = parser.a(stream, arrayPool);
            } catch (Throwable th) {
                // The stream may be null if opening it threw, so it is only closed when it exists;
                // the rewinder is reset on both paths before the next attempt.
                if (stream != null) {
                    stream.c();
                }
                rewinder.a();
                throw th;
            }
            stream.c();
            rewinder.a();
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }
    */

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

    @Override
    public final void e(GravityEngineSDK gravityEngineSDK)
    {
        // Events are sent only while auto tracking is on, and when owner holds a non-empty token
        // it must equal the SDK's token; an empty or null token matches any instance.
        if (gravityEngineSDK.isAutoTrackEnabled()) {
            String str = (String) owner;
            if (!TextUtils.isEmpty(str) && !gravityEngineSDK.getToken().equals(str)) {
                return;
            }
            gravityEngineSDK.track((String) dao, (JSONObject) statement);
        }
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
                ? androidx.constraintlayout.motion.widget.a_2.j(exc, new StringBuilder(android.support.v4.media.a_2.w(error, ": ")))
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
}
