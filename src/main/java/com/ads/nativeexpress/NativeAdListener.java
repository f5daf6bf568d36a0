/*
 * Forwards native express ad callbacks from the ad SDK to AdState objects. onADLoaded wraps each
 * loaded view in a NativeAdHolder, stores it in the manager's shared holders map keyed by view,
 * and hands the holder list to the manager's state. Later per-view callbacks look up the view's
 * holder in that map and, if the holder has a non-null state, send it a SparseArray tagged with an
 * event code. So these events reach a view only after onADLoaded has registered it and its
 * holder's state has been set. onADClosed also removes the view from the map and destroys it.
 */
package com.ads.nativeexpress;

import android.util.SparseArray;

import androidx.constraintlayout.motion.widget.a_2;

import com.ixvavik.rc.database.DebugLog;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class NativeAdListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * Shared with the holders created here; its holders map and state are read on every callback.
     */
    public final NativeAdManager manager;

    public NativeAdListener(NativeAdManager manager) {
        this.manager = manager;
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onADClicked nativeExpressADView = " + nativeExpressADView);
        NativeAdHolder holder;
        ConcurrentHashMap holders = this.manager.holders;
        if (holders != null) {
            holder = (NativeAdHolder) holders.get(nativeExpressADView);
        } else {
            return;
        }
        // A view missing from the map, or a holder whose state is null, gets no event.
        AdState adState = holder == null ? null : holder.state;
        if (adState != null) {
            SparseArray data = new SparseArray();
            // a_2.u receives event code 60004, the map, the keys -99999987 and -99999985 and
            // Void.class before the map goes to the state.
            a_2.u(60004, data, -99999987, -99999985, Void.class);
            adState.apply(data);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onADClosed nativeExpressADView = " + nativeExpressADView);
        NativeAdManager nativeAdManager = this.manager;
        ConcurrentHashMap holders = nativeAdManager.holders;
        NativeAdHolder holder = null;
        if (holders != null) {
            holder = (NativeAdHolder) holders.get(nativeExpressADView);
        }
        AdState adState = holder == null ? null : holder.state;
        if (adState != null) {
            SparseArray data = new SparseArray();
            // The close event is sent before the holder is removed; in the other order the lookup
            // would miss and the state would never hear of the close.
            a_2.u(60006, data, -99999987, -99999985, Void.class);
            adState.apply(data);
        }
        ConcurrentHashMap holders2 = nativeAdManager.holders;
        if (holders2 != null) {
            // Later callbacks for this view find no holder and send nothing.
            holders2.remove(nativeExpressADView);
        }
        if (nativeExpressADView != null) {
            // Destroyed only after removal, so no entry is left pointing at a destroyed view.
            nativeExpressADView.destroy();
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onADExposure nativeExpressADView = " + nativeExpressADView);
        ConcurrentHashMap holders = this.manager.holders;
        NativeAdHolder holder = null;
        if (holders != null) {
            holder = (NativeAdHolder) holders.get(nativeExpressADView);
        }
        AdState adState = holder == null ? null : holder.state;
        if (adState != null) {
            SparseArray data = new SparseArray();
            a_2.u(60009, data, -99999987, -99999985, Void.class);
            adState.apply(data);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onADLoaded(List<NativeExpressADView> list) {
        DebugLog.log("onADLoaded express list = " + list + " list.size = " + (list != null ? list.size() : 0));
        NativeAdManager nativeAdManager = this.manager;
        AdState adState = nativeAdManager.state;
        // Without a manager state or a list nothing is registered, so every later callback for
        // these views is dropped.
        if (adState != null && list != null) {
            SparseArray data = new SparseArray();
            ArrayList holderList = new ArrayList(list.size());
            // Created on first load and reused, so views from earlier loads stay registered until
            // closed.
            if (nativeAdManager.holders == null) {
                nativeAdManager.holders = new ConcurrentHashMap();
            }
            for (NativeExpressADView nativeExpressADView : list) {
                NativeAdHolder holder = new NativeAdHolder();
                // Each holder starts unshown and tied to its manager and view; its state is not
                // set here.
                holder.shown = false;
                holder.manager = nativeAdManager;
                holder.view = nativeExpressADView;
                holderList.add(holder);
                nativeAdManager.holders.put(nativeExpressADView, holder);
            }
            // Holders keep list order; a list of 3 views gives holderList size 3 and adds 3 map
            // entries.
            data.put(50015, holderList);
            // Sets code 60000 and null directly under the same two keys the other callbacks pass
            // to a_2.u.
            data.put(-99999987, 60000);
            data.put(-99999985, null);
            adState.apply(data);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onNoAD(AdError adError) {
        DebugLog.log("onNoAD adError = " + adError);
        // Handled at manager level; no per-view lookup happens.
        NativeAdManager.handleNoAd(this.manager, adError);
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onRenderFail nativeExpressADView = " + nativeExpressADView);
        ConcurrentHashMap holders = this.manager.holders;
        NativeAdHolder holder = null;
        if (holders != null) {
            holder = (NativeAdHolder) holders.get(nativeExpressADView);
        }
        AdState adState = holder == null ? null : holder.state;
        if (adState != null) {
            SparseArray data = new SparseArray();
            a_2.u(60016, data, -99999987, -99999985, Void.class);
            adState.apply(data);
        }
    }

    @Override // com.qq.e.ads.nativ.NativeExpressAD.NativeExpressADListener
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        DebugLog.log("onRenderSuccess nativeExpressADView = " + nativeExpressADView);
        ConcurrentHashMap holders = this.manager.holders;
        NativeAdHolder holder = null;
        if (holders != null) {
            holder = (NativeAdHolder) holders.get(nativeExpressADView);
        }
        AdState adState = holder == null ? null : holder.state;
        if (adState != null) {
            SparseArray data = new SparseArray();
            a_2.u(60017, data, -99999987, -99999985, Void.class);
            // Put after the a_2.u call, so the state receives 50014 = -1 and 50016 = -2 along with
            // event 60017.
            data.put(50014, -1);
            data.put(50016, -2);
            adState.apply(data);
        }
    }
}
