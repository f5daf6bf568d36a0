/*
 * Sends ad SDK callbacks on to a receiver that depends on the integer type and the untyped target
 * field fixed at construction. The switched banner and interstitial callbacks use type 1 for a
 * BannerTask and any other value for an InterstitialAdHolder. The video callbacks, onADOpened and
 * onAdLoaded have no switch and cast target straight to one class. Separately, a process-wide
 * instance from getInstance holds a writable SQLite database, which hasClickRecord queries for
 * recent clicks. createOutputDeviceStatus builds a small JSON status object. Each method trusts
 * that target holds the class its code casts to, so type and target must be set to match.
 */
package com.ss.android.downloadlib.adevent;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import cn.belnoro.android.v;

import com.ads.nativeexpress.AdErrorWrapper;
import com.ads.nativeexpress.InterstitialAdHolder;
import com.ads.nativeexpress.InterstitialAdState;
import com.ads.nativeexpress.RewardVideoAdHolder;
import com.ads.tasks.BannerTask;
import com.ads.tasks.MediationTask;
import com.ads.tasks.NativeLoadContext;
import com.bumptech.glide.c;
// Left out (README): load.model.B, F, t, u and b are no classes of the served Glide 4.16
/* import com.bumptech.glide.load.model.B;
import com.bumptech.glide.load.model.F;
import com.bumptech.glide.load.model.t;
import com.bumptech.glide.load.model.u; */
import com.ixvavik.rc.database.DebugLog;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;
import com.ss.android.downloadlib.addownload.DownloadSettings;
import com.ss.android.socialbase.appdownloader.qp.g;
import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.v1920.ScarAdapter;
import com.unity3d.scar.adapter.v1920.scarads.ScarRewardedAd;

import java.util.HashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventHandler implements UnifiedBannerADListener, NativeADMediaListener, UnifiedInterstitialADListener, /* Left out (README): see the imports: u, */ IScarLoadListener {
    /**
     * Declared volatile so that, with the double-checked locking in getInstance, other threads see
     * a fully built handler once this field is non-null.
     */
    public static volatile AdEventHandler instance;
    /**
     * Fixed at construction; the switched callbacks branch on it, while the unswitched ones ignore
     * it.
     */
    public final int type;
    /**
     * Holds the receiver the callbacks cast to, the database for the singleton, a HashMap for type
     * 4 or an options object for type 9; null when no case sets it.
     */
    public Object target;

    /**
     * Wraps an existing receiver; i must match target's class for the switched callbacks, as type
     * 1 means BannerTask.
     */
    public AdEventHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building a handler.
     */
    public static AdEventHandler getInstance() {
        if (instance == null) {
            synchronized (AdEventHandler.class) {
                if (instance == null) {
                    AdEventHandler adEventHandler = new AdEventHandler(0);
                    // Opens or creates the "click_event" database at schema version 1 through the
                    // helper.
                    ClickEventDbHelper clickEventDbHelper = new ClickEventDbHelper(DownloadSettings.getContext(), "click_event", null, 1);
                    try {
                        // If opening fails, target stays null and the handler is still published
                        // below, so every later hasClickRecord call returns false; the open is
                        // never retried.
                        adEventHandler.target = clickEventDbHelper.getWritableDatabase();
                    } catch (Throwable throwable) {
                        AppInstallMonitor.monitorThrowable(true, throwable, "ClickEventHelper");
                    }
                    instance = adEventHandler;
                }
            }
        }
        return instance;
    }

    /**
     * Starts from a JSON object built from four zeros, then adds a boolean noOutputDevice key.
     */
    public JSONObject createOutputDeviceStatus(View view) {
        boolean noOutputDevice = false;
        JSONObject result = com.iab.omid.library.mmadbridge.utils.b.a(0, 0, 0, 0);
        int modeType = _COROUTINE.a_2.getUiModeManager().getCurrentModeType();
        // mode type 4 is the television UI mode
        int deviceCategory = modeType != 1 && modeType == 4 ? c.a : 2;
        // Only a looked-up value of 1 sets noOutputDevice to true; every other value leaves it
        // false.
        switch (com.iab.omid.library.mmadbridge.utils.a_2.a[v.b(deviceCategory)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        try {
            result.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            Log.e("OMIDLIB", "Error with setting output device status", e);
        }
        return result;
    }

    /** Checks whether a click for the ad and request was recorded within the last 14 days. */
    public boolean hasClickRecord(long adId, String logExtra) {
        // Returns true only when at least one row matches the ad id, the req_id taken from
        // logExtra, and a time within the window.
        Cursor cursor = null;
        SQLiteDatabase database = (SQLiteDatabase) this.target;
        // A closed or missing database, a non-positive id, or empty extra data gives false without
        // touching the database.
        if (database == null || !database.isOpen() || adId <= 0 || TextUtils.isEmpty(logExtra)) {
            return false;
        }
        try {
            // logExtra must be a JSON object; malformed text throws JSONException, which the catch
            // below turns into false.
            String requestId = new JSONObject(logExtra).optString("req_id");
            if (TextUtils.isEmpty(requestId)) {
                return false;
            }
            // 1209600000 ms is 14 × 24 × 3600 × 1000; with a current time of 2,000,000,000,000 the
            // cutoff is 1,998,790,400,000. The three arguments bind in the order of the
            // placeholders in the selection.
            String[] args = {String.valueOf(System.currentTimeMillis() - 1209600000), String.valueOf(adId), requestId};
            boolean found = true;
            cursor = ((SQLiteDatabase) this.target).query("click_event", ClickEventDbHelper.COLUMNS, "time > ? AND ad_id = ? AND req_id = ?", args, null, null, null, null);
            // Any number of matching rows above zero counts as found; duplicates change nothing.
            if (cursor.getCount() <= 0) {
                found = false;
            }
            return found;
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.v.b(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /* Left out (README): see the imports
    @Override
    public t j(B multiFactory) {
        F f = F.b;
        Resources resources = (Resources) this.target;
        return new com.bumptech.glide.load.model.b(resources, f);
    } */

    public void flush() {
        ((g) this.target).b();
    }

    /**
     * Each banner and interstitial event callback builds the same two-entry SparseArray and passes
     * it to the matching callback; only the number stored under key -99999987 differs between
     * events.
     */
    @Override
    public final void onADClicked() {
        switch (this.type) {
            case 1:
                // With type 1 nothing is sent while the banner's mGMAd is still null.
                BannerTask banner = (BannerTask) this.target;
                if (banner.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 1009);
                    sparseArray.put(-99999985, Void.class);
                    banner.mGMAd.apply(sparseArray);
                    return;
                }
                return;
            default:
                DebugLog.log("onADClicked");
                // Interstitial events go through adState.callback, not holder.callback, so they
                // are dropped until onADReceive has created adState.
                InterstitialAdState interstitialAdState = ((InterstitialAdHolder) this.target).adState;
                if (interstitialAdState != null && interstitialAdState.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60004);
                    sparseArray2.put(-99999985, Void.class);
                    interstitialAdState.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Same shape as onADClicked, with 1014 for banners and 60006 for interstitials.
     */
    @Override
    public final void onADClosed() {
        switch (this.type) {
            case 1:
                BannerTask banner = (BannerTask) this.target;
                if (banner.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 1014);
                    sparseArray.put(-99999985, Void.class);
                    banner.mGMAd.apply(sparseArray);
                    return;
                }
                return;
            default:
                DebugLog.log("onADClose");
                InterstitialAdState interstitialAdState = ((InterstitialAdHolder) this.target).adState;
                if (interstitialAdState != null && interstitialAdState.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60006);
                    sparseArray2.put(-99999985, Void.class);
                    interstitialAdState.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Same shape as onADClicked, with 1008 for banners and 60009 for interstitials.
     */
    @Override
    public final void onADExposure() {
        switch (this.type) {
            case 1:
                BannerTask banner = (BannerTask) this.target;
                if (banner.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 1008);
                    sparseArray.put(-99999985, Void.class);
                    banner.mGMAd.apply(sparseArray);
                    return;
                }
                return;
            default:
                DebugLog.log("onADExposure");
                InterstitialAdState interstitialAdState = ((InterstitialAdHolder) this.target).adState;
                if (interstitialAdState != null && interstitialAdState.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60009);
                    sparseArray2.put(-99999985, Void.class);
                    interstitialAdState.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * Same shape as onADClicked, with 1016 for banners and 60012 for interstitials.
     */
    @Override
    public final void onADLeftApplication() {
        switch (this.type) {
            case 1:
                BannerTask banner = (BannerTask) this.target;
                if (banner.mGMAd != null) {
                    SparseArray<Object> sparseArray = new SparseArray<>();
                    sparseArray.put(-99999987, 1016);
                    sparseArray.put(-99999985, Void.class);
                    banner.mGMAd.apply(sparseArray);
                    return;
                }
                return;
            default:
                DebugLog.log("onADLeftApplication");
                InterstitialAdState interstitialAdState = ((InterstitialAdHolder) this.target).adState;
                if (interstitialAdState != null && interstitialAdState.callback != null) {
                    SparseArray sparseArray2 = new SparseArray();
                    sparseArray2.put(-99999987, 60012);
                    sparseArray2.put(-99999985, Void.class);
                    interstitialAdState.callback.apply(sparseArray2);
                    return;
                }
                return;
        }
    }

    /**
     * No switch on type here: target is cast to InterstitialAdHolder whatever type holds.
     */
    @Override
    public void onADOpened() {
        DebugLog.log("onADOpened");
        InterstitialAdState interstitialAdState = ((InterstitialAdHolder) this.target).adState;
        if (interstitialAdState != null && interstitialAdState.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60011);
            sparseArray.put(-99999985, Void.class);
            interstitialAdState.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onADReceive() {
        switch (this.type) {
            case 1:
                BannerTask banner = (BannerTask) this.target;
                // callbackFired is shared with onNoAD, so only the first of success or failure
                // reaches the loader; later calls return early.
                if (!banner.callbackFired) {
                    banner.callbackFired = true;
                    UnifiedBannerView unifiedBannerView = banner.bannerView;
                    NativeLoadContext nativeLoadContext = banner.loadContext;
                    if (unifiedBannerView != null) {
                        // Client bidding reports a numeric price, while multi-bidding reports only
                        // a price level; with neither set, no price is recorded.
                        if (nativeLoadContext.loader.isClientBidding()) {
                            int ecpm = banner.bannerView.getECPM();
                            // A non-positive eCPM becomes 0, so -1 is reported as a price of 0.0.
                            if (ecpm <= 0) {
                                ecpm = 0;
                            }
                            banner.setCpm((double) ecpm);
                        } else if (nativeLoadContext.loader.isMultiBidding()) {
                            banner.setCpmLevel(banner.bannerView.getECPMLevel());
                        }
                    }
                    // Success is reported even when bannerView is null; in that case no price is
                    // recorded first.
                    nativeLoadContext.loader.notifyAdSuccess(banner, banner.mGMAd);
                    return;
                }
                return;
            default:
                DebugLog.log("adn onADReceive");
                InterstitialAdHolder holder = (InterstitialAdHolder) this.target;
                if (holder.callback != null) {
                    // The state is created once, wrapping the holder's interstitial ad, so the
                    // click, close and exposure callbacks above have a state to report through.
                    if (holder.adState == null) {
                        UnifiedInterstitialAD unifiedInterstitialAD = holder.interstitialAd;
                        InterstitialAdState state = new InterstitialAdState();
                        state.interstitialAd = unifiedInterstitialAD;
                        holder.adState = state;
                    }
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60008);
                    // Unlike the other events, null is stored here, and the state object is passed
                    // under key 50005.
                    sparseArray.put(-99999985, null);
                    sparseArray.put(50005, holder.adState);
                    holder.callback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    /**
     * Stores the rewarded ad from the task's slot in the adapter's b, keyed by the placement id
     * from the task's metadata.
     */
    @Override
    public void onAdLoaded() {
        MediationTask task = (MediationTask) this.target;
        ((ScarAdapter) task.owner).b.put(((ScarAdMetadata) task.context).getPlacementId(), (ScarRewardedAd) task.slot);
    }

    @Override
    public final void onNoAD(AdError adError) {
        switch (this.type) {
            case 1:
                BannerTask banner = (BannerTask) this.target;
                if (!banner.callbackFired) {
                    banner.callbackFired = true;
                    // A null error is reported as code -1 with a fixed fallback message.
                    banner.loadContext.loader.notifyAdFailed(adError != null ? adError.getErrorCode() : -1, adError != null ? adError.getErrorMsg() : "位置错误");
                    return;
                }
                return;
            default:
                DebugLog.log("adnOnError adError = " + adError);
                InterstitialAdHolder holder = (InterstitialAdHolder) this.target;
                if (holder.callback != null) {
                    SparseArray sparseArray = new SparseArray();
                    sparseArray.put(-99999987, 60001);
                    sparseArray.put(-99999985, null);
                    // The error is wrapped before it is handed to the callback under key 50006.
                    sparseArray.put(50006, new AdErrorWrapper(adError));
                    holder.callback.apply(sparseArray);
                    return;
                }
                return;
        }
    }

    /**
     * Render and several video lifecycle callbacks are deliberately empty, so those events are not
     * forwarded.
     */
    @Override
    public final void onRenderFail() {
    }

    @Override
    public final void onRenderSuccess() {
    }

    @Override
    public final void onVideoCached() {
    }

    /**
     * Passes the click to the holder's own method rather than building a SparseArray here.
     */
    @Override
    public final void onVideoClicked() {
        DebugLog.log("onVideoCompleted");
        ((RewardVideoAdHolder) this.target).notifyVideoClicked();
    }

    /**
     * The video callbacks below each cast target to RewardVideoAdHolder and send nothing while its
     * callback is null.
     */
    @Override
    public final void onVideoCompleted() {
        DebugLog.log("onVideoCompleted");
        RewardVideoAdHolder holder = (RewardVideoAdHolder) this.target;
        if (holder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60005);
            sparseArray.put(-99999985, Void.class);
            holder.callback.apply(sparseArray);
        }
    }

    /**
     * Sends 60010 together with the wrapped error under key 50006, as onNoAD does for
     * interstitials.
     */
    @Override
    public void onVideoError(AdError adError) {
        DebugLog.log("onVideoError adError = " + adError);
        RewardVideoAdHolder holder = (RewardVideoAdHolder) this.target;
        if (holder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60010);
            sparseArray.put(-99999985, Void.class);
            sparseArray.put(50006, new AdErrorWrapper(adError));
            holder.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoInit() {
    }

    @Override
    public final void onVideoLoaded(int i) {
    }

    @Override
    public final void onVideoLoading() {
    }

    /**
     * Pause and resume send 60019 and 60020, the same two-key shape as onVideoStart.
     */
    @Override
    public final void onVideoPause() {
        DebugLog.log("onVideoPause");
        RewardVideoAdHolder holder = (RewardVideoAdHolder) this.target;
        if (holder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60019);
            sparseArray.put(-99999985, Void.class);
            holder.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoReady() {
    }

    @Override
    public final void onVideoResume() {
        DebugLog.log("onVideoResume");
        RewardVideoAdHolder holder = (RewardVideoAdHolder) this.target;
        if (holder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60020);
            sparseArray.put(-99999985, Void.class);
            holder.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoStart() {
        DebugLog.log("onVideoStart");
        RewardVideoAdHolder holder = (RewardVideoAdHolder) this.target;
        if (holder.callback != null) {
            SparseArray sparseArray = new SparseArray();
            sparseArray.put(-99999987, 60018);
            sparseArray.put(-99999985, Void.class);
            holder.callback.apply(sparseArray);
        }
    }

    @Override
    public final void onVideoStop() {
    }

    /**
     * Builds a handler with no outside receiver; only types 4 and 9 give target a value here, and
     * getInstance fills it in for type 0.
     */
    public AdEventHandler(int i) {
        this.type = i;
        switch (i) {
            case 4:
                // For type 4 the target is a new empty HashMap.
                this.target = new HashMap();
                new HashMap();
                return;
            case 9:
                // For type 9 the target is an options object with its h, j, k, l and m flags
                // switched on and n cleared.
                com.ss.android.iz.b.b.a_2 options = new com.ss.android.iz.b.b.a_2();
                options.h = true;
                options.j = true;
                options.k = true;
                options.l = true;
                options.m = true;
                options.n = null;
                this.target = options;
                return;
            // Any other type leaves target null, so a callback that casts it would read fields of
            // null unless target is set later.
            default:
                return;
        }
    }

    // Left out (README): okhttp3.internal.a_2 is no class of the served OkHttp
    /* public AdEventHandler(okhttp3.internal.a_2 threadFactory) {
        this.type = 11;
        // A cached-style pool: no core threads, no upper limit, idle threads end after 60 seconds,
        // and a SynchronousQueue hands each task straight to a thread, creating a new one whenever
        // none is idle.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    } */
}
