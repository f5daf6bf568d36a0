package cn.belnoro.android.oaid.tasks;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

import com.bumptech.glide.load.model.B;
import com.bumptech.glide.load.model.h;
import com.bumptech.glide.load.model.t;
import com.bumptech.glide.load.model.u;

import java.io.IOException;
import java.io.InputStream;

/**
 * The u and h methods use vendor on their own, independent of getOaid. getOaid ignores vendor.
 */
public final class MeizuOaidProvider implements OaidProvider, u, h {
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

    @Override
    public Class c() {
        // Both branches return InputStream.class.
        switch (vendor) {
            case 2:
                return InputStream.class;
            default:
                return InputStream.class;
        }
    }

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

    @Override
    public Object a(Resources resources, int i, Resources.Theme theme) {
        // The stream returned here is closed by b(Object) below.
        return resources.openRawResource(i);
    }

    @Override
    public void b(Object o) throws IOException {
        ((InputStream) o).close();
    }
}
