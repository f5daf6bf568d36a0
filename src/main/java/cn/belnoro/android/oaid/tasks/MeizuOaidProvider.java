package cn.belnoro.android.oaid.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

// Left out (README): com.bumptech.glide.load.model.B, h, t and u are no classes of the served Glide 4.16
/*
import com.bumptech.glide.load.model.B;
import com.bumptech.glide.load.model.h;
import com.bumptech.glide.load.model.t;
import com.bumptech.glide.load.model.u;
*/

import java.io.IOException;
import java.io.InputStream;

/**
 * The u and h methods use vendor on their own, independent of getOaid. getOaid ignores vendor.
 */
// Left out (README): com.bumptech.glide.load.model.u and h are no classes of the served Glide 4.16
/*
public final class MeizuOaidProvider implements OaidProvider, u, h {
*/
public final class MeizuOaidProvider implements OaidProvider {
    public final Context context;

    public final int vendor;

    public MeizuOaidProvider(Context context, int i) {
        vendor = i;
        this.context = context;
    }

    @Override
    public final boolean isSupported() {
        switch (vendor) {
            case 0:
                return true;
            default:
                return true;
        }
    }

    @Override
    public String getOaid() {
        String oaid = null;
        Context context = this.context;

        // content://com.meizu.flyme.openidsdk/ 获取OAID相关信息
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        Cursor cursor = null;
        try {
            // The selection is null and "oaid" goes in selectionArgs. The matching row's "value"
            // column holds the id.
            cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null);
            // A null cursor or an empty result leaves oaid null.
            if (cursor != null && cursor.moveToFirst()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
                GELog.i("GE.MeizuImpl", "OAID query success: " + oaid);
                cursor.close();
            }
        } catch (Throwable th) {
            GELog.e("GE.MeizuImpl", th.getMessage());
        }
        return oaid;
    }

    // Left out (README): overrides a method of com.bumptech.glide.load.model.h or u, no classes of the served Glide 4.16
    /*
    @Override
    */
    public Class c() {
        // Both branches return InputStream.class.
        switch (vendor) {
            case 2:
                return InputStream.class;
            default:
                return InputStream.class;
        }
    }

    // Left out (README): com.bumptech.glide.load.model.B, t and b are no classes of the served Glide 4.16
    /*
    @Override
    public t j(B b) {
        switch (vendor) {
            case 2: {
                Context context = this.context;
                return new com.bumptech.glide.load.model.b(context, this);
            }
            default: {
                // Any vendor other than 2 asks b for an Integer-to-InputStream loader. Vendor 2
                // passes this instead.
                t loader = b.a(Integer.class, InputStream.class);
                Context context = this.context;
                return new com.bumptech.glide.load.model.b(context, loader);
            }
        }
    }
    */

    // Left out (README): overrides a method of com.bumptech.glide.load.model.h or u, no classes of the served Glide 4.16
    /*
    @Override
    */
    public Object a(Resources resources, int i, Resources.Theme theme) {
        // The stream returned here is closed by b(Object) below.
        return resources.openRawResource(i);
    }

    // Left out (README): overrides a method of com.bumptech.glide.load.model.h or u, no classes of the served Glide 4.16
    /*
    @Override
    */
    public void b(Object o) throws IOException {
        ((InputStream) o).close();
    }
}
