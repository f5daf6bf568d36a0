package cn.belnoro.android.oaid.tasks;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

// Left out (README): com.bumptech.glide.load.model.B, p, t and u are no classes of the served Glide 4.16
/*
import com.bumptech.glide.load.model.B;
import com.bumptech.glide.load.model.p;
import com.bumptech.glide.load.model.t;
import com.bumptech.glide.load.model.u;
*/

// Left out (README): com.bumptech.glide.load.model.u are no classes of the served Glide 4.16
/*
public final class NubiaOaidProvider implements OaidProvider, u {
*/
public final class NubiaOaidProvider implements OaidProvider {
    public final Context context;

    public NubiaOaidProvider(Context context) {
        this.context = context;
    }

    // Left out (README): com.bumptech.glide.load.model.B, p and t are no classes of the served Glide 4.16
    /*
    @Override
    public t j(B b) {
        return new p(this.context, 0);
    }
    */

    @Override
    public boolean isSupported() {
        // Only API 29 (Android 10) and above is queried. Below that, getOaid returns null without
        // touching the provider.
        return Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public String getOaid() {
        boolean isSupported = this.isSupported();
        String id = null;
        if (!isSupported) {
            GELog.i("GE.NubiaImpl", "Only supports Android 10.0 and above for Nubia");
            return null;
        }

        try {
            Uri uri = Uri.parse("content://cn.nubia.identity/identity");
            // Null when no provider is registered for the identity authority, and then null is
            // returned.
            ContentProviderClient contentProviderClient = this.context.getContentResolver().acquireContentProviderClient(uri);
            if (contentProviderClient == null) {
                return null;
            } else {
                Bundle call = contentProviderClient.call("getOAID", null, null);
                // The client is closed before the bundle is read, because the bundle is already
                // held locally.
                contentProviderClient.close();
                if (call == null) {
                    GELog.i("GE.NubiaImpl", "OAID query failed: bundle is null");
                    return null;
                } else {
                    // A missing code defaults to -1. Only code 0 copies "id", so any other code is
                    // still logged as success with a null id.
                    int code = call.getInt("code", -1);
                    if (code == 0) {
                        String value = call.getString("id");
                        id = value;
                    }
                    GELog.i("GE.NubiaImpl", "OAID query success: " + id);
                    return id;
                }
            }
        } catch (Throwable th) {
            GELog.e("GE.NubiaImpl", th.getMessage());
        }

        return id;
    }
}
