/* Stand-in for an SDK task (obfuscated cn.belnoro.android.oaid.b): kind 2 builds the download SDK's process-wide downloader v. */
package cn.belnoro.android.oaid;

import android.content.Context;

public class b implements Runnable {
    public final Context context;
    public final int kind;

    public b(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2 && com.ss.android.downloadlib.v.f == null) {
            com.ss.android.downloadlib.v.f = new com.ss.android.downloadlib.v(context);
        }
    }
}
