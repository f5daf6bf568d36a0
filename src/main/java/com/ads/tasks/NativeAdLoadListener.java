/*
 * Listener that turns native ad load callbacks into notifications on the loader held by a
 * NativeLoadContext: a non-empty list reports success with one wrapped ad, while a null or empty
 * list, or a no-ad callback, reports failure.
 */
package com.ads.tasks;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;

import java.util.Iterator;
import java.util.List;

public final class NativeAdLoadListener implements NativeADUnifiedListener {
    public final NativeLoadContext loadContext;

    @Override
    public final void onADLoaded(List list) {
        NativeLoadContext ctx = this.loadContext;
        // A null or empty list fails with code 80001; a list holding only null entries reports
        // neither success nor failure.
        if (list == null || list.size() <= 0) {
            ctx.loader.notifyAdFailed(80001, "load list is empty");
        } else {
            // only the first non-null ad is reported
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NativeUnifiedADData ad = (NativeUnifiedADData) it.next();
                if (ad != null) {
                    ctx.loader.notifyAdSuccess(new NativeAdData(ctx, ad, ctx.baseFunction, ctx.bridgeFunction),
                            ctx.bridgeFunction);
                    break;
                }
            }
        }
    }

    @Override
    public final void onNoAD(AdError error) {
        NativeLoadContext ctx = this.loadContext;
        // The error's own code and message are passed on when present; a null error falls back to
        // code 80001.
        if (error != null) {
            ctx.loader.notifyAdFailed(error.getErrorCode(), error.getErrorMsg());
        } else {
            ctx.loader.notifyAdFailed(80001, "error is null");
        }
    }

    public NativeAdLoadListener(NativeLoadContext loadContext) {
        this.loadContext = loadContext;
    }
}
