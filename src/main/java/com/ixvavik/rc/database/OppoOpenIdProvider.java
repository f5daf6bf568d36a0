/*
 * Bundles several unrelated services behind three untyped fields, and the constructor or caller
 * decides which role an instance plays. For the device-id role, getOaid binds to an external
 * identity service, getOuidFromSignature hashes the app's first signing certificate with SHA-1 and
 * caches the hex in state, and requestOuid sends the package name and hash over a binder taken
 * from a shared queue. startNextTask pops the next async task from a deque and runs it on an
 * executor. The database role wraps Room calls on the brands table, and getVersionInfo fills in
 * version keys from the package manager or from BuildConfig.
 */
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

import cn.belnoro.android.utils.GELog;

// Left out (README): the served Glide 4.16 has no class com.bumptech.glide.load.ImageHeaderParser$ImageType (its ImageType is nested)
/*
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
*/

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
// Left out (README): com.bumptech.glide.load.resource.bitmap.w is no class of the served Glide 4.16; cn.belnoro.android.oaid.f is
// OaidProvider (a() = isSupported, b_5() = getOaid)
/*
public final class OppoOpenIdProvider implements cn.belnoro.android.oaid.f, com.bumptech.glide.load.resource.bitmap.w {
*/
public final class OppoOpenIdProvider implements cn.belnoro.android.oaid.OaidProvider {

    /**
     * Reports support unconditionally; a device without the identity service shows up later as a
     * null from getOaid, because bindService then returns false.
     */
    @Override
    public boolean isSupported() {
        return true;
    }

    // Left out (README): the Glide stream-reader role (c, d, f, a(Options)) names com.bumptech.glide.load.resource.bitmap.x,
    // load.data.i, load.f and engine.bitmap_recycle.g, which the served Glide 4.16 does not have
    /*
    @Override
    public void c() {
        com.bumptech.glide.load.resource.bitmap.x bufferedStream = (com.bumptech.glide.load.resource.bitmap.x) ((com.bumptech.glide.load.data.i) this.source).b;
        synchronized (bufferedStream) {
            bufferedStream.c = bufferedStream.a.length;
        }
    }

    @Override
    public int d() {
        com.bumptech.glide.load.resource.bitmap.x bufferedStream = (com.bumptech.glide.load.resource.bitmap.x) ((com.bumptech.glide.load.data.i) this.source).b;
        bufferedStream.reset();
        return com.bumptech.glide.load.f.a((ArrayList) this.state, bufferedStream, (com.bumptech.glide.load.engine.bitmap_recycle.g) this.dependency);
    }
    */

    public static String requestOuid(String packageName, String signature) throws InterruptedException {
        // Blocks until binderQueue holds an element and removes it, so each call consumes one
        // binder; getOaid calls this only after bindService has returned true.
        IBinder takeBinder = (IBinder) cn.belnoro.android.oaid.tasks.OaidBinderConnection.binderQueue.take();
        String ouid = null;

        try {
            Parcel parcelData = Parcel.obtain();
            Parcel parcelReply = Parcel.obtain();

            // Request layout: interface token, package name, signature hash, then the "OUID" key;
            // transaction code 1 with flag 0 makes a synchronous call whose reply carries a
            // possible remote exception followed by the id string.
            parcelData.writeInterfaceToken("com.heytap.openid.IOpenID");
            parcelData.writeString(packageName);
            parcelData.writeString(signature);
            parcelData.writeString("OUID");
            takeBinder.transact(1, parcelData, parcelReply, 0);
            // readException rethrows any exception the remote side wrote into the reply; the catch
            // below turns it into a null result.
            parcelReply.readException();
            ouid = parcelReply.readString();

            parcelData.recycle();
            parcelReply.recycle();

        } catch (Throwable e) {
            // Any failure, including a binder whose process has died, is logged and yields null
            // rather than propagating to the caller.
            GELog.e("GE.OppoImpl", e.getMessage());
        }
        return ouid;
    }

    @Override
    public String getOaid() {
        // In this role source holds the Context and dependency the ServiceConnection passed to
        // bindService; getOuidFromSignature reads the same Context from source.
        cn.belnoro.android.oaid.tasks.OaidBinderConnection connection = (cn.belnoro.android.oaid.tasks.OaidBinderConnection) this.dependency;
        Context context = (Context) this.source;

        String ouid = null;

        try {
            Intent intent = new Intent("action.com.heytap.openid.OPEN_ID_SERVICE");
            ComponentName componentName = new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService");
            intent.setComponent(componentName);
            // BIND_AUTO_CREATE starts the service if it is not running; when binding fails the
            // result stays null and no unbind is attempted.
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                ouid = getOuidFromSignature();
                // getOuidFromSignature catches its own errors and returns null, so this unbind is
                // reached whenever the bind succeeded.
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            GELog.e("GE.OppoImpl", e.getMessage());
        }
        return ouid;
    }

    /**
     * Holds the Context for the device-id and version roles, the executor for the task-queue role,
     * and the Room database for the brand queries.
     */
    public Object source;

    /**
     * Holds the service connection, the task deque, the insertion adapter or the version-map
     * source, depending on the role.
     */
    public Object dependency;

    /**
     * Holds the cached signature hash for the device-id role, the currently running task for the
     * queue role, and the shared delete statement for the database role.
     */
    public Object state;

    /**
     * Only stores the three Method handles in the slots; none is invoked here.
     */
    public OppoOpenIdProvider(Method method, Method method2, Method method3) {
        this.source = method;
        this.dependency = method2;
        this.state = method3;
    }

    /**
     * Returns the id for this app by pairing its package name with the hex SHA-1 of its signing
     * certificate, computing the hash at most once per instance.
     */
    public String getOuidFromSignature() {
        Context context = (Context) this.source;

        String packageName = context.getPackageName();

        try {
            // A null state means the hash has not been computed yet; after the first success the
            // stored string is reused without touching the package manager.
            if (this.state == null) {
                // Only the first certificate in the package's signatures array is hashed, so apps
                // signed with several certificates use just that one.
                Signature signature = context.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0];
                byte[] signatureBytes = signature.toByteArray();
                MessageDigest digest = MessageDigest.getInstance("SHA1");
                byte[] digestBytes = digest.digest(signatureBytes);
                StringBuilder sbder = new StringBuilder();

                // Each digest byte becomes two lowercase hex digits: b & 0xFF gives 0..255, OR
                // 0x100 forces three digits, and substring(1, 3) drops the leading 1, so 0x0A
                // gives "10a" then "0a", and the 20 SHA-1 bytes yield 40 characters.
                for (byte b : digestBytes)
                    sbder.append(Integer.toHexString(b & 0xFF | 0x100).substring(1, 3));

                this.state = sbder.toString();

                // Both branches send the same request; they differ only in whether the hash was
                // just computed and cached.
                return requestOuid(packageName, (String) this.state);
            } else {
                return requestOuid(packageName, (String) this.state);
            }
        } catch (Throwable e) {
            // A missing package, an unknown digest algorithm or an interrupt while waiting for the
            // binder all end here as a logged null.
            GELog.e("GE.OppoImpl", e.getMessage());
            return null;
        }
    }

    // Left out (README): the Glide stream-reader role (see c and d above)
    /*
    @Override
    public ImageHeaderParser$ImageType f() throws IOException {
        com.bumptech.glide.load.resource.bitmap.x bufferedStream = (com.bumptech.glide.load.resource.bitmap.x) ((com.bumptech.glide.load.data.i) this.source).b;
        bufferedStream.reset();
        return com.bumptech.glide.load.f.getType((ArrayList) this.state, bufferedStream, (com.bumptech.glide.load.engine.bitmap_recycle.g) this.dependency);
    }

    @Override
    public Bitmap a(BitmapFactory.Options options) {
        com.bumptech.glide.load.resource.bitmap.x bufferedStream = (com.bumptech.glide.load.resource.bitmap.x) ((com.bumptech.glide.load.data.i) this.source).b;
        bufferedStream.reset();
        return BitmapFactory.decodeStream(bufferedStream, null, options);
    }
    */

    public void startNextTask() {
        // poll returns null on an empty deque, which clears state and starts nothing; otherwise
        // the polled task is recorded in state as the current one and runs on the pool held in
        // source.
        AsyncTask task = (com.iab.omid.library.mmadbridge.walking.async.a_2) ((ArrayDeque) this.dependency).poll();
        this.state = task;
        if (task != null) {
            task.executeOnExecutor((ThreadPoolExecutor) this.source);
        }
    }

    public void insertBrands(ArrayList entities) {
        RoomDatabase database = (AppDatabase_Impl) this.source;
        // Room rejects this blocking call inside a suspending transaction; the insert then runs in
        // its own transaction so the whole list commits together.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((MultiEntityInsertionAdapter) this.dependency).insert(entities);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached, so an exception
            // from insert rolls back every row of the list.
            database.endTransaction();
        }
    }

    public void deleteAllBrands() {
        RoomDatabase database = (AppDatabase_Impl) this.source;
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = (SharedDeleteStatement) this.state;
        // acquire hands out the shared compiled statement, so release must always follow; the
        // outer finally guarantees it even when the transaction throws.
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

    /**
     * Builds the insertion adapter and the delete statement once, so insertBrands and
     * deleteAllBrands reuse them on every call.
     */
    public OppoOpenIdProvider(AppDatabase_Impl appDatabase_Impl) {
        this.source = appDatabase_Impl;
        this.dependency = new MultiEntityInsertionAdapter(appDatabase_Impl, 5);
        this.state = new SharedDeleteStatement(appDatabase_Impl, 11);
    }

    /**
     * Leaves every slot null, so the objects for the chosen role must be assigned to the public
     * fields before any method is called.
     */
    public OppoOpenIdProvider() {
    }

    public ArrayList getStbBrands() {
        // Only rows with deviceTypeId 'STB' are read, sorted by name; the 0 passed to acquire is
        // the bind-argument count, as the query has no placeholders.
        final String _sql = "SELECT * FROM brands WHERE deviceTypeId = 'STB' ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final RoomDatabase database = (AppDatabase_Impl) this.source;
        database.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indices are resolved once before the loop; getColumnIndexOrThrow throws if
            // the table lacks any of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOriginalBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "originalBrandId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfIsPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopular");
            // The list is presized to the row count so adding rows does not grow it.
            final ArrayList<Brand> _result = new ArrayList<Brand>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Brand _item;
                final int _tmpOriginalBrandId;
                _tmpOriginalBrandId = _cursor.getInt(_cursorIndexOfOriginalBrandId);
                final String _tmpName;
                // Text columns go through isNull so a SQL NULL becomes a Java null; int columns
                // are read directly, so a NULL there reads as 0.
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
                // The flag is stored as an integer, and any nonzero value, not only 1, reads as
                // true.
                _tmpIsPopular = _tmp != 0;
                _item = new Brand(_tmpOriginalBrandId,_tmpName,_tmpDeviceTypeId,_tmpLogo,_tmpSortOrder,_tmpDescription,_tmpIsPopular);
                // The id is not a constructor argument, so it is set on the field after the Brand
                // is built.
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.id = _tmpId;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and statement are released even when a column is missing or reading a row
            // throws.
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
            // COUNT(*) yields exactly one row; the fallback of 0 only covers an empty cursor.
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

    public Map getVersionInfo() {
        final Context context = (Context) this.source;
        // The map from the object in dependency is the base and is filled in place; a null map is
        // replaced by an empty one with room for the four keys.
        Map map = (Map) ((com.bytedance.b.iz.e) this.dependency).b();
        if (map == null) {
            map = new HashMap(4);
        }
        // A lookup runs unless the map has a name (as app_version or version_name), version_code
        // and update_version_code; a map holding only app_version and version_code still lacks
        // update_version_code and is refreshed, overwriting version_name and version_code.
        if (map.isEmpty() ||
                (!map.containsKey("app_version") && !map.containsKey("version_name")) ||
                !map.containsKey("version_code") ||
                !map.containsKey("update_version_code")) {
            try {
                // Flag 128 is PackageManager.GET_META_DATA, needed so applicationInfo.metaData is
                // filled for the UPDATE_VERSION_CODE lookup below.
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
                map.put("version_name", info.versionName);
                map.put("version_code", info.versionCode);
                // An existing update_version_code is kept; otherwise the manifest meta-data value
                // is tried, then version_code, so versionCode 42 with no meta-data gives 42.
                if (map.get("update_version_code") == null) {
                    Object updateVersionCode = null;
                    BaseBundle bundle = info.applicationInfo.metaData;

                    if (bundle != null) {
                        updateVersionCode = bundle.get("UPDATE_VERSION_CODE");
                    }

                    if (updateVersionCode == null) {
                        updateVersionCode = map.get("version_code");
                    }

                    map.put("update_version_code", updateVersionCode);
                }
            } catch (Throwable throwable) {
                // Fall back to the app's BuildConfig fields
                final Class<?> clz = DebugLog.loadBuildConfigClass(context);
                // The looked-up fields are cached on DebugLog, so reflection runs once
                // per process.
                if (DebugLog.cachedField == null && clz != null) {
                    try {
                        DebugLog.cachedField = clz.getDeclaredField("VERSION_NAME");
                    } catch (NoSuchFieldException ignored) {
                        // nothing to do
                    }
                }

                // vn stays empty when the BuildConfig class, the field or the read is unavailable,
                // so version_name is still written.
                String vn = "";
                if (DebugLog.cachedField != null) {
                    try {
                        vn = (String) DebugLog.cachedField.get(null);
                    } catch (Throwable ignored) {
                        // nothing to do
                    }
                }

                map.put("version_name", vn);
                // The class is loaded again for the code field, which has its own cached handle in
                // fallbackField.
                final Class<?> codeClz = DebugLog.loadBuildConfigClass(context);
                if (DebugLog.fallbackField == null && codeClz != null) {
                    try {
                        DebugLog.fallbackField = codeClz.getDeclaredField("VERSION_CODE");
                    } catch (NoSuchFieldException ignored) {
                        // nothing to do
                    }
                }

                // -1 marks a version code that could not be read from BuildConfig.
                int vc = -1;
                if (DebugLog.fallbackField != null) {
                    try {
                        // The unboxing cast throws on a non-Integer value; the catch then leaves
                        // vc at -1.
                        vc = (Integer) DebugLog.fallbackField.get(null);
                    } catch (Throwable ignored) {
                    }
                }

                map.put("version_code", vc);
                // As in the main path, an existing update_version_code survives; otherwise it
                // copies the BuildConfig code, which is -1 when that read failed.
                if (map.get("update_version_code") == null) {
                    map.put("update_version_code", map.get("version_code"));
                }
            }
        }

        // After a refresh the map holds version_name, version_code and update_version_code; an
        // unrefreshed map may carry the name only under app_version.
        return map;
    }
}
