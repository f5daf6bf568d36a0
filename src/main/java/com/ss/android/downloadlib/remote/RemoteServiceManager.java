/*
 * Process-wide client for a remote download service reached by binder. sendRequest stamps each
 * DownloadRequest and either sends it right away through the connected ServiceProxy or binds and
 * queues it. When RemoteServiceConnection reports the connection, the queue is flushed under the
 * shared lock. The service action, package and source tag are decoded once from the s.d() settings
 * with the value under "s" as key.
 */
package com.ss.android.downloadlib.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.utils.v;
import com.ss.android.downloadlib.addownload.s;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class RemoteServiceManager {
    public static String serviceAction = "";
    public static String servicePackage = "";
    public static String sourceTag = "";
    /**
     * Built lazily by getInstance with double-checked locking; volatile makes the fully built
     * object visible to other threads.
     */
    public static volatile RemoteServiceManager instance = null;
    public final Object lock = new Object();
    public IRemoteService remoteService = null;
    /**
     * Holds (request, null) pairs added while no service is connected. It is read and cleared only
     * while lock is held.
     */
    public final ArrayList pendingRequests = new ArrayList();
    public Context context = null;
    public final ArrayList listeners = new ArrayList();
    public final String packageNameHint = "";
    public boolean bound = false;
    public final RemoteServiceConnection connection = new RemoteServiceConnection(this, 0);

    public RemoteServiceManager() {
    }

    public static RemoteServiceManager getInstance() {
        if (instance == null) {
            synchronized (RemoteServiceManager.class) {
                if (instance == null) {
                    instance = new RemoteServiceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called from onServiceConnected with lock already held. A RemoteException is logged and the
     * loop moves on to the next request. A pair whose second element is not null throws
     * ClassCastException, which this catch does not handle, so the clear below is skipped.
     */
    public final void flushPendingRequests() {
        ArrayList requests = this.pendingRequests;
        Iterator it = requests.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            try {
                IRemoteService service = this.remoteService;
                DownloadRequest downloadRequest = (DownloadRequest) pair.first;
                // requests are queued without a callback
                if (pair.second != null) {
                    throw new ClassCastException();
                }
                ((ServiceProxy) service).sendRequest(downloadRequest);
            } catch (RemoteException e) {
                v.b(e);
            }
        }
        // Emptying the list after the loop stops a later connection from sending the same requests
        // again.
        requests.clear();
    }

    /**
     * Returns true when a service is already held, when context is null, or when the bind call
     * succeeds; sendRequest queues the request only in those cases. For example, before any
     * context is stored, sendRequest passes null and its request is queued without a bind.
     */
    public final boolean bindService(Context context, boolean bound) {
        Intent intent;
        // The settings are decoded only while serviceAction is still empty; each later call reuses
        // the static values.
        if (TextUtils.isEmpty(serviceAction)) {
            JSONObject settings = s.d();
            String key = settings.optString("s");
            serviceAction = com.bumptech.glide.d.f(settings.optString("q"), key);
            servicePackage = com.bumptech.glide.d.f(settings.optString("u"), key);
            sourceTag = com.bumptech.glide.d.f(settings.optString("w"), key);
        }
        this.bound = bound;
        if (context == null) {
            return true;
        }
        this.context = context.getApplicationContext();
        if (TextUtils.isEmpty(sourceTag)) {
            sourceTag = this.context.getPackageName();
        }
        if (this.remoteService != null) {
            return true;
        }
        Intent actionIntent = new Intent();
        actionIntent.setAction(serviceAction);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(actionIntent, 0);
        // Binding happens only when exactly one service answers the action and its package matches
        // servicePackage. Zero or several matches return false, and the request is dropped.
        if (services == null || services.size() != 1) {
            intent = null;
        } else {
            Iterator<ResolveInfo> it = services.iterator();
            while (true) {
                if (!it.hasNext()) {
                    intent = null;
                    break;
                }
                ServiceInfo serviceInfo = it.next().serviceInfo;
                String packageName = serviceInfo.packageName;
                String className = serviceInfo.name;
                if (servicePackage.equals(packageName)) {
                    ComponentName componentName = new ComponentName(packageName, className);
                    intent = new Intent(actionIntent);
                    intent.setComponent(componentName);
                    break;
                }
            }
        }
        if (intent == null) {
            return false;
        }
        // Flags 33 combine BIND_AUTO_CREATE (1) and BIND_WAIVE_PRIORITY (32), so the service is
        // created on demand.
        return this.context.bindService(intent, this.connection, 33);
    }

    /**
     * Runs entirely under lock, so it cannot interleave with a flush or a disconnect.
     */
    public final void sendRequest(DownloadRequest downloadRequest) {
        synchronized (this.lock) {
            // title is overwritten with sourceTag on every call, whatever the caller put there.
            downloadRequest.title = sourceTag;
            if (TextUtils.isEmpty(downloadRequest.url)) {
                downloadRequest.url = this.packageNameHint;
            }
            IRemoteService service = this.remoteService;
            if (service != null) {
                try {
                    ((ServiceProxy) service).sendRequest(downloadRequest);
                } catch (RemoteException e) {
                    v.b(e);
                }
            } else if (bindService(this.context, this.bound)) {
                this.pendingRequests.add(Pair.create(downloadRequest, null));
            }
        }
    }
}
