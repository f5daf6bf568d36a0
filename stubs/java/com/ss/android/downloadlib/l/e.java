/* Stand-in for the download SDK's weak handler callback (obfuscated downloadlib.l.e). */
package com.ss.android.downloadlib.l;

import android.os.Message;

public interface e {
    void b(Message message);
}
