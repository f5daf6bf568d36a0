/* Stand-in for the download SDK's dialog button and cancel callback (obfuscated com.ss.android.b.b.nr.e; no behaviour). */
package com.ss.android.b.b.nr;

import android.content.DialogInterface;

public interface e {
    void b(DialogInterface dialog);

    void iz(DialogInterface dialog);

    void qp(DialogInterface dialog);
}
