/* Stand-in for the Gravity Engine SDK's OAID provider (obfuscated cn.belnoro.android.oaid.c.c; holds its context; no behaviour). */
package cn.belnoro.android.oaid.c;

import android.content.Context;

public class c {
    public final Context context;
    public final int kind;

    public c(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
