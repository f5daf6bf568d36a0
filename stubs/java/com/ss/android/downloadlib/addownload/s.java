/* Stand-in for the download SDK's global holder (obfuscated downloadlib.addownload.s): the context it was given. */
package com.ss.android.downloadlib.addownload;

import android.content.Context;

public class s {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
