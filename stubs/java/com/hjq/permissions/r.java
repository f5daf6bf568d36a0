/* Stand-in for an obfuscated download-SDK class merged into this package (com.hjq.permissions.r): HandlerChain's
   continuation, b() runs the chain's next handler. */
package com.hjq.permissions;

import com.ss.android.downloadlib.install.HandlerChain;
import com.ss.android.socialbase.appdownloader.qp.g;
import com.ss.android.socialbase.downloader.l.qp;

public class r implements g {
    public final HandlerChain chain;
    public final int index;
    public final qp info;
    public final g callback;

    public r(HandlerChain chain, int index, qp info, g callback) {
        this.chain = chain;
        this.index = index;
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void b() {
        chain.dispatchAt(info, index + 1, callback);
    }
}
