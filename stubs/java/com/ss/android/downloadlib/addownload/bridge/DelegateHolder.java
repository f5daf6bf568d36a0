/* Stand-in for the download SDK's delegate holder (no behaviour). */
package com.ss.android.downloadlib.addownload.bridge;

public class DelegateHolder {
    public final int kind;
    public Object owner;
    public Object delegate;

    public DelegateHolder(int kind) {
        this.kind = kind;
    }

    /** The NPTH role (kind 7): the device id kept in the wrapped preferences. */
    public String getDeviceId() {
        return delegate instanceof android.content.SharedPreferences
                ? ((android.content.SharedPreferences) delegate).getString("device_id", null) : null;
    }

    public DelegateHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
