/*
 * Client-side binder proxy for the remote service. sendRequest makes one synchronous call with
 * transaction code 1. It writes the interface token, a 1 or 0 presence flag, the request's fields
 * and a null binder. reply.readException() rethrows any exception the service reported. Both
 * parcels are recycled in finally, even when transact throws.
 */
package com.ss.android.downloadlib.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements IRemoteService {
    public IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void sendRequest(DownloadRequest downloadRequest) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(ServiceStub.descriptor);
            if (downloadRequest != null) {
                data.writeInt(1);
                downloadRequest.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeStrongBinder(null);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
