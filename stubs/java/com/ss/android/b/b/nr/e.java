/* Stand-in for the download SDK's dialog cancel callback (obfuscated com.ss.android.b.b.nr.e; no behaviour). */
package com.ss.android.b.b.nr;

import android.content.DialogInterface;

public interface e {
    void qp(DialogInterface dialog);
}
