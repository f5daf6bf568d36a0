/*
 * Binder interface type shared by ServiceStub and ServiceProxy; it declares no methods itself.
 */
package com.ss.android.downloadlib.remote;

import android.os.IInterface;

public interface IRemoteService extends IInterface {
}
