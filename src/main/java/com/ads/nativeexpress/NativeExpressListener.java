/*
 * Turns the ad SDK's native express callbacks into integer-keyed SparseArray messages. Load and
 * render outcomes go to the loader's callback, and failures go through
 * NativeExpressLoader.reportError. Exposure, click, leave-application and close events go to the
 * callback of the NativeAdState stored on the loader. That state is shared through loader.adState,
 * which is set only in onADLoaded, so per-ad events that arrive before a load are dropped.
 */
package com.ads.nativeexpress;

import android.util.SparseArray;

import androidx.constraintlayout.motion.widget.a_2;

import com.ixvavik.rc.database.DebugLog;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

// Forwards native express ad events to the loader's callback and to the loaded ad's callback.
public final class NativeExpressListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * Shared with the loader: listener methods read and replace its adState and call its callback,
     * so they must run against the same loader instance that requested the ad.
     */
    public final NativeExpressLoader loader;

    public NativeExpressListener(NativeExpressLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onNoAD(AdError adError) {
        DebugLog.log("onNoAD adError = " + adError);
        // No-fill and render failure both end in this same error path, so the loader handles them
        // alike.
        NativeExpressLoader.reportError(loader, adError);
    }

    @Override
    public final void onADLoaded(List list) {
        DebugLog.log("onADLoaded express list = " + list + " list.size = " + (list == null ? 0 : list.size()));
        NativeExpressLoader loader = this.loader;
        // A null or empty list sends nothing and reports no error, so the loader's callback stays
        // silent in that case.
        if (list != null) {
            if (list.size() > 0) {
                // Only the first view is kept; any further views in the list are ignored.
                NativeExpressADView nativeExpressADView = (NativeExpressADView) list.get(0);
                NativeAdState state = new NativeAdState();
                state.ready = false;
                state.adView = nativeExpressADView;
                // Replacing adState redirects all later exposure, click and close events to this
                // new state's callback; ready starts false and is not changed here.
                loader.adState = state;

                SparseArray output = new SparseArray();
                output.put(-99999987, 60000);
                output.put(-99999985, null);
                output.put(50005, loader.adState);
                loader.callback.apply(output);
            }
        }
    }

    @Override
    public final void onRenderFail(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onRenderFail nativeExpressADView = " + nativeExpressADView);
        // Render failure has no SDK error object, so one is built with code 80001 before
        // reporting.
        AdError adError = new AdError(80001, "render fail");
        NativeExpressLoader.reportError(loader, adError);
    }

    @Override
    public final void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onRenderSuccess nativeExpressADView = " + nativeExpressADView);
        NativeExpressLoader loader = this.loader;
        // Unlike onADLoaded, this path checks for a missing loader callback and then skips the
        // message.
        if (loader.callback != null) {
            SparseArray output = new SparseArray();
            output.put(-99999987, 60017);
            output.put(-99999985, null);
            loader.callback.apply(output);
        }
    }

    @Override
    public final void onADExposure(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onADExposure nativeExpressADView = " + nativeExpressADView);
        NativeAdState state = loader.adState;
        // Both checks are needed: adState is null before any load, and its callback may not be set
        // yet; either way the event is dropped.
        if (state != null) {
            if (state.callback != null) {
                SparseArray output = new SparseArray();
                // Fills output through a_2.u with the event code and the two keys that the other
                // messages here also use.
                a_2.u(60009, output, -99999987, -99999985, Void.class);
                state.callback.apply(output);
            }
        }
    }

    @Override
    public final void onADClicked(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onADClicked nativeExpressADView = " + nativeExpressADView);
        NativeAdState state = loader.adState;
        if (state != null) {
            if (state.callback != null) {
                SparseArray output = new SparseArray();
                a_2.u(60004, output, -99999987, -99999985, Void.class);
                state.callback.apply(output);
            }
        }
    }

    @Override
    public final void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onADClosed onADLeftApplication = " + nativeExpressADView);
        NativeAdState state = loader.adState;
        if (state != null) {
            if (state.callback != null) {
                SparseArray output = new SparseArray();
                a_2.u(60012, output, -99999987, -99999985, Void.class);
                state.callback.apply(output);
            }
        }
    }

    @Override
    public final void onADClosed(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onADClosed nativeExpressADView = " + nativeExpressADView);
        // Dropped in the same two cases as exposure and click.
        NativeAdState state = loader.adState;
        if (state != null) {
            if (state.callback != null) {
                SparseArray output = new SparseArray();
                a_2.u(60006, output, -99999987, -99999985, Void.class);
                state.callback.apply(output);
            }
        }
    }
}
