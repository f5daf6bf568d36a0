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

import cn.belnoro.android.GravityEngineSDK;

// Left out (README): com.bumptech.glide.load.ImageHeaderParser$ImageType, engine.E and resource.bitmap.I are no classes
// of the served Glide 4.16
/*
import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.engine.E;
import com.bumptech.glide.load.resource.bitmap.I;
*/
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.ss.android.socialbase.appdownloader.f.b_2;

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
// Left out (README): com.bumptech.glide.load.resource.bitmap.w and resource.transcode.a_2 are no classes of the served Glide 4.16
/*
public final class PermissionRequestState implements cn.belnoro.android.m, com.bumptech.glide.load.resource.bitmap.w,
        com.bumptech.glide.load.resource.transcode.a_2, com.ss.android.downloadlib.iz.g {
*/
public final class PermissionRequestState implements cn.belnoro.android.m, com.ss.android.downloadlib.iz.g {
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

    // Left out (README): the Glide ByteBuffer reader and drawable transcoder roles (a, b, c, d, f) name
    // com.bumptech.glide.util.a_2, util.c, load.e, load.f, load.k, engine.E, engine.i, engine.bitmap_recycle.b and g,
    // resource.bitmap.d and resource.transcode.d, which the served Glide 4.16 does not have
    /*
    @Override
    public Bitmap a(final BitmapFactory.Options options) {
        return BitmapFactory.decodeStream(new com.bumptech.glide.util.a_2(com.bumptech.glide.util.c.c((ByteBuffer) this.primary)), null, options);
    }

    @Override
    public E b(final E obj, final com.bumptech.glide.load.k options) {
        // Bitmap drawables are wrapped with the pool in primary and handed to secondary, and GIFs
        // go to tertiary. Any other drawable yields null.
        final Drawable drawable = (Drawable) obj.get();
        if (drawable instanceof BitmapDrawable) {
            final com.bumptech.glide.load.resource.bitmap.d bitmapResource = com.bumptech.glide.load.resource.bitmap.d.b(
                    ((BitmapDrawable) drawable).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.b) this.primary);
            return ((com.bumptech.glide.load.engine.i) this.secondary).b(bitmapResource, options);
        }
        if (drawable instanceof GifDrawable) {
            return ((com.bumptech.glide.load.resource.transcode.d) this.tertiary).b(obj, options);
        }
        return null;
    }

    @Override
    public void c() {
    }

    @Override
    public int d() {
        // Returns the first orientation any parser reports. It returns -1 when the buffer is null,
        // the parser list is empty, or no parser can tell.
        final ByteBuffer buffer = com.bumptech.glide.util.c.c((ByteBuffer) this.primary);
        final com.bumptech.glide.load.engine.bitmap_recycle.g arrayPool = (com.bumptech.glide.load.engine.bitmap_recycle.g) this.tertiary;
        if (buffer != null) {
            for (int size = ((ArrayList) this.secondary).size(), i = 0; i < size; ++i) {
                final com.bumptech.glide.load.e parser = (com.bumptech.glide.load.e) ((ArrayList) this.secondary).get(i);
                final int orientation;
                try {
                    orientation = parser.b(buffer, arrayPool);
                } finally {
                    // rewind so the next parser reads from the start
                    ((Buffer) buffer).position(0);
                }
                // -1 from a parser means unknown, so the loop asks the next parser instead.
                if (orientation != -1) {
                    return orientation;
                }
            }
        }
        return -1;
    }
    */

    @Override
    public void e(final GravityEngineSDK gravityEngineSDK) {
        if (!gravityEngineSDK.isAutoTrackEnabled()) {
            return;
        }
        final String s = (String) this.primary;
        // A non-empty token in primary limits the event to the SDK instance with that token. Null
        // or empty matches every instance.
        if (s != null && !s.isEmpty() && !gravityEngineSDK.getToken().equals(s)) {
            return;
        }
        gravityEngineSDK.track((String) this.secondary, (JSONObject) this.tertiary);
    }

    // Left out (README): the Glide ByteBuffer reader role (see a to d above)
    /*
    @Override
    public ImageHeaderParser$ImageType f() throws IOException {
        // Uses the same parser list in secondary as d().
        return com.bumptech.glide.load.f.getType((ArrayList) this.secondary, com.bumptech.glide.util.c.c((ByteBuffer) this.primary));
    }
    */

    public File getLibraryFile(final Context context, final String child) {
        return new File(context.getDir("lib", 0), com.ss.android.downloadlib.DownloadServiceHelper.libraryFileName(child));
    }

    /**
     * Tries the system loader first. On UnsatisfiedLinkError it extracts the library from the APK
     * into the private "lib" directory and loads it by absolute path. The set in primary holds
     * names already loaded, so a repeated call returns early.
     */
    public void loadLibrary(final Context context, String libraryFile) {
        final HashSet set = (HashSet) this.primary;
        if (set.contains(libraryFile)) {
            logFormat("%s already loaded previously!", libraryFile);
            return;
        }
        try {
            System.loadLibrary(libraryFile);
            set.add(libraryFile);
            logFormat("%s (%s) was loaded normally!", libraryFile, null);
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            logFormat("Loading the library normally failed: %s", Log.getStackTraceString(unsatisfiedLinkError));
            logFormat("%s (%s) was not loaded normally, re-linking...", libraryFile, null);
            final File libraryFile2 = this.getLibraryFile(context, libraryFile);
            // An existing extracted copy is loaded as is, without extracting again.
            if (!libraryFile2.exists()) {
                final File fileOrThrow = context.getDir("lib", 0);
                final File libraryFile3 = this.getLibraryFile(context, libraryFile);
                final String libraryFileName = com.ss.android.downloadlib.DownloadServiceHelper.libraryFileName(libraryFile);
                // remove other copies of this library left in the lib directory
                final File[] listFiles = fileOrThrow.listFiles(new org.extra.relinker.a_2(libraryFileName));
                if (listFiles != null) {
                    for (int length = listFiles.length, i = 0; i < length; ++i) {
                        final File obj = listFiles[i];
                        if (!obj.getAbsolutePath().equals(libraryFile3.getAbsolutePath())) {
                            try {
                                obj.delete();
                            } catch (SecurityException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                String[] supported_ABIS;
                // SUPPORTED_ABIS is in preference order. When it is empty, CPU_ABI is used, and
                // also CPU_ABI2 when set.
                if (Build.SUPPORTED_ABIS.length > 0) {
                    supported_ABIS = Build.SUPPORTED_ABIS;
                } else {
                    final String cpu_ABI2 = Build.CPU_ABI2;
                    if (cpu_ABI2 == null || cpu_ABI2.length() == 0) {
                        supported_ABIS = new String[]{Build.CPU_ABI};
                    } else {
                        supported_ABIS = new String[]{Build.CPU_ABI, cpu_ABI2};
                    }
                }
                final String libraryFileName2 = com.ss.android.downloadlib.DownloadServiceHelper.libraryFileName(libraryFile);
                com.bytedance.b.iz.iz.a_2 apkLibrary = null;
                try {
                    apkLibrary = AppInstallMonitor.findApkLibrary(context, supported_ABIS, libraryFileName2, this);
                    // With no entry for any supported ABI, apkLibrary stays null: the throw below is left
                    // out, so the first attempt creates an empty file and then fails with a
                    // NullPointerException on apkLibrary.
                    if (apkLibrary == null) {
                        // Left out (README): com.bumptech.glide.load.resource.bitmap.I (ReLinker's missing-library
                        // error) is no class of the served Glide 4.16
                        /*
                        throw new I(libraryFileName2);
                        */
                    }
                    // up to five extraction attempts
                    for (int j = 0; j < 5; ++j) {
                        logFormat("Found %s! Extracting...", libraryFileName2);
                        try {
                            // A file that cannot be created costs one attempt. After five failed
                            // attempts the loop ends quietly and System.load below raises the
                            // error.
                            if (!libraryFile2.exists() && !libraryFile2.createNewFile()) {
                                continue;
                            }
                        } catch (IOException ex) {
                            continue;
                        }
                        InputStream inputStream = null;
                        FileOutputStream fileOutputStream = null;
                        long n2 = 0L;
                        long length2;
                        try {
                            inputStream = ((ZipFile) apkLibrary.b_4).getInputStream((ZipEntry) apkLibrary.c_3);
                            fileOutputStream = new FileOutputStream(libraryFile2);
                            final byte[] buffer = new byte[4096];
                            while (true) {
                                final int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(buffer, 0, read);
                                n2 += read;
                            }
                            fileOutputStream.flush();
                            // The sync puts the bytes on disk before the size check and the load.
                            fileOutputStream.getFD().sync();
                            length2 = libraryFile2.length();
                        } catch (FileNotFoundException ex3) {
                            continue;
                        } catch (IOException ex4) {
                            continue;
                        } finally {
                            AppInstallMonitor.closeQuietly(inputStream);
                            AppInstallMonitor.closeQuietly(fileOutputStream);
                        }
                        // retry when the extracted file is incomplete
                        if (n2 != length2) {
                            continue;
                        }
                        // The file is readable and executable by all users, and writable by the
                        // owner only.
                        libraryFile2.setReadable(true, false);
                        libraryFile2.setExecutable(true, false);
                        libraryFile2.setWritable(true);
                        break;
                    }
                } finally {
                    // The zip is closed whether extraction succeeded, failed or threw.
                    if (apkLibrary != null) {
                        try {
                            ((ZipFile) apkLibrary.b_4).close();
                        } catch (IOException ex2) {
                        }
                    }
                }
            }
            final String absolutePath = libraryFile2.getAbsolutePath();
            // Throws UnsatisfiedLinkError if no loadable file was produced, and then the name is
            // not added to the set.
            System.load(absolutePath);
            set.add(libraryFile);
            logFormat("%s (%s) was re-linked!", libraryFile, null);
        }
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

    @Override
    public void b(boolean b) {
        final com.ss.android.downloadlib.addownload.iz.h obj = (com.ss.android.downloadlib.addownload.iz.h) this.secondary;
        if (!b && !"open_market".equals((String) this.primary)) {
            final Context context = com.ss.android.downloadlib.addownload.s.getContext();
            final StringBuilder sb = new StringBuilder("market://details?id=");
            sb.append(obj.nr());
            kotlin.collections.I.f(com.ss.android.downloadlib.l.b.g(context, Uri.parse(sb.toString())), obj, false);
        }
        // The event is sent in both cases, and its name tells which.
        b_2.x(b ? "market_delay_success" : "market_delay_failed", (JSONObject) this.tertiary, obj);
        if (b) {
            com.ss.android.downloadlib.addownload.s.e();
            com.ss.android.downloadlib.addownload.s.getContext();
        }
    }
}
