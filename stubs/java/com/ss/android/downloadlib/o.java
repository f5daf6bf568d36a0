/* Stand-in for the download SDK's handler holder (obfuscated downloadlib.o): a is the handler work is posted to. */
package com.ss.android.downloadlib;

import android.os.Handler;

public class o {
    public Handler a;
}
