/*
 * One ServiceConnection serving two owners, chosen by mode. In mode 0 it installs or clears the
 * remote download service on a RemoteServiceManager under that manager's lock and flushes queued
 * requests. Any other mode turns the binder into an OpenID interface object for an
 * AdDownloadHelper. It then wakes a thread waiting on that helper's audioManager monitor.
 */
package com.ss.android.downloadlib.remote;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceConnection implements ServiceConnection {
    public final int mode;
    public final Object owner;

    /**
     * mode fixes which type owner is cast to. Pairing mode 0 with anything but a
     * RemoteServiceManager, or another mode with anything but an AdDownloadHelper, fails with
     * ClassCastException on the first callback.
     */
    public RemoteServiceConnection(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        switch (this.mode) {
            case 0:
                // The same lock guards sendRequest. A request therefore either sees remoteService
                // set or gets queued before this flush runs, and none is left stranded in the
                // list.
                synchronized (((RemoteServiceManager) this.owner).lock) {
                    ((RemoteServiceManager) this.owner).remoteService = ServiceStub.asInterface(iBinder);
                    ((RemoteServiceManager) this.owner).flushPendingRequests();
                    for (Object listener : ((RemoteServiceManager) this.owner).listeners) {
                        // listeners are not notified
                    }
                }
                return;
            default: {
                com.bytedance.support.feedback.AdDownloadHelper openIdHelper = (com.bytedance.support.feedback.AdDownloadHelper) this.owner;
                int i = org.repackage.a.a.a.b.a;
                org.repackage.a.a.a.c openId;
                // A null binder leaves holder null, while any waiting thread is still woken below.
                if (iBinder == null) {
                    openId = null;
                } else {
                    IInterface localInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
                    // A binder from the same process already implements the interface and is used
                    // directly. Otherwise an a_2 proxy wraps the remote binder.
                    if (localInterface != null && localInterface instanceof org.repackage.a.a.a.c) {
                        openId = (org.repackage.a.a.a.c) localInterface;
                    } else {
                        org.repackage.a.a.a.a_2 proxy = new org.repackage.a.a.a.a_2();
                        proxy.a = iBinder;
                        openId = proxy;
                    }
                }
                openIdHelper.holder = openId;
                // notify() must be called while holding the same monitor, or it throws
                // IllegalMonitorStateException. It wakes a single thread waiting on audioManager,
                // after holder has been set.
                synchronized (((com.bytedance.support.feedback.AdDownloadHelper) this.owner).audioManager) {
                    ((com.bytedance.support.feedback.AdDownloadHelper) this.owner).audioManager.notify();
                }
                return;
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.mode) {
            case 0:
                // Clearing remoteService under the lock makes the next sendRequest rebind and
                // queue, rather than call a dead proxy.
                synchronized (((RemoteServiceManager) this.owner).lock) {
                    RemoteServiceManager remoteServiceManager = (RemoteServiceManager) this.owner;
                    remoteServiceManager.remoteService = null;
                    for (Object listener : remoteServiceManager.listeners) {
                        // listeners are not notified
                    }
                }
                return;
            // holder is cleared without taking the audioManager monitor.
            default:
                ((com.bytedance.support.feedback.AdDownloadHelper) this.owner).holder = null;
                return;
        }
    }
}
