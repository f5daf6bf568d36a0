/*
 * Turns a service binder into an IRemoteService. When the binder answers to descriptor in the same
 * process, its local object is used; otherwise it is wrapped in a ServiceProxy. descriptor starts
 * empty and is decoded from the "r" setting with the value under "s" as key.
 */
package com.ss.android.downloadlib.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.s;

import org.json.JSONObject;

public abstract class ServiceStub extends Binder implements IRemoteService {
    public static String descriptor = "";

    public static IRemoteService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface(descriptor);
        if (localInterface == null || !(localInterface instanceof IRemoteService)) {
            ServiceProxy proxy = new ServiceProxy();
            // descriptor is filled in only here, the first time a proxy is built. ServiceProxy
            // writes it as the interface token, so it must be set before any sendRequest.
            if (TextUtils.isEmpty(descriptor)) {
                JSONObject settings = s.d();
                String key = settings.optString("s");
                descriptor = com.bumptech.glide.d.f(settings.optString("r"), key);
            }
            proxy.remote = iBinder;
            return proxy;
        }
        return (IRemoteService) localInterface;
    }
}
