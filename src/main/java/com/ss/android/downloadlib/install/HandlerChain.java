/*
 * Runs a list of install handlers in turn over one download record, starting at index 0. Each
 * handler is given an r wrapper built from this chain, its index, the record and the caller's
 * callback. Once the index runs past the list, the caller's callback.b() runs instead.
 */
package com.ss.android.downloadlib.install;

import com.hjq.permissions.r;
import com.ss.android.socialbase.appdownloader.qp.g;
import com.ss.android.socialbase.downloader.l.qp;

import java.util.ArrayList;

public final class HandlerChain implements com.ss.android.socialbase.appdownloader.qp.b {
    public static volatile HandlerChain instance;
    public ArrayList handlers;

    @Override // com.ss.android.socialbase.appdownloader.qp.b
    public final void a(qp info, g callback) {
        // A null record or an empty handler list skips the chain and finishes at once through
        // callback.b().
        if (info != null && this.handlers.size() != 0) {
            dispatchAt(info, 0, callback);
            return;
        }
        callback.b();
    }

    public final void dispatchAt(qp info, int i, g callback) {
        ArrayList handlers = this.handlers;
        // An index equal to the size ends the chain. For example, with two handlers,
        // dispatchAt(info, 2, cb) calls cb.b() and never reads past the list.
        if (i == handlers.size() || i < 0) {
            callback.b();
        } else {
            ((com.ss.android.socialbase.appdownloader.qp.b) handlers.get(i)).a(info, new r(this, i, info, callback));
        }
    }
}
