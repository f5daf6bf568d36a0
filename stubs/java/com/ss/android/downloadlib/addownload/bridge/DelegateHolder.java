/* Stand-in for the download SDK's delegate holder (no behaviour). */
package com.ss.android.downloadlib.addownload.bridge;

public class DelegateHolder {
    public final int kind;
    public Object owner;
    public Object delegate;

    public DelegateHolder(int kind) {
        this.kind = kind;
    }

    public DelegateHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
