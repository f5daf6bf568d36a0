/*
 * Turns splash ad SDK callbacks into SparseArray messages for callbacks held by a SplashAdHolder.
 * onADLoaded and onNoAD report through the holder's callback, and onADLoaded creates the holder's
 * SplashAdData around its SplashAD when none exists. Click, dismiss, exposure and zoom-out events
 * report through the callback on that SplashAdData, so they are dropped until a load has created
 * it.
 */
package com.ads.nativeexpress;

import android.util.SparseArray;

import com.ixvavik.rc.database.DebugLog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADZoomOutListener;
import com.qq.e.comm.util.AdError;

public final class ZoomOutAdListener implements SplashADZoomOutListener
{
    /**
     * Shared state: onADLoaded writes adData here, and the per-ad events read it.
     */
    public final SplashAdHolder holder;

    @Override
    public final boolean isSupportZoomOut()
    {
        return true;
    }

    @Override
    public final void onADClicked()
    {
        DebugLog.log("onADClicked");
        SplashAdData data = holder.adData;
        // The click is silently dropped if no load has created adData yet or if no callback has
        // been set on it.
        if (data != null && data.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            // The per-ad events differ only in the code passed here, such as 60004 for a click,
            // 60013 for dismiss and 60009 for exposure.
            androidx.constraintlayout.motion.widget.a_2.u(60004, params, -99999987, -99999985, Void.class);
            data.callback.apply(params);
        }
    }

    @Override
    public final void onADDismissed()
    {
        DebugLog.log("onADDismissed");
        SplashAdData data = holder.adData;
        if (data != null && data.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            androidx.constraintlayout.motion.widget.a_2.u(60013, params, -99999987, -99999985, Void.class);
            data.callback.apply(params);
        }
    }

    @Override
    public final void onADExposure()
    {
        DebugLog.log("onADExposure");
        SplashAdData data = holder.adData;
        if (data != null && data.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            androidx.constraintlayout.motion.widget.a_2.u(60009, params, -99999987, -99999985, Void.class);
            data.callback.apply(params);
        }
    }

    @Override
    public final void onADLoaded(long expireTimestamp)
    {
        DebugLog.log("onADLoaded expireTimestamp = " + expireTimestamp);
        SplashAdHolder adHolder = holder;
        // Without a holder callback, nothing is reported and no adData is created, so later per-ad
        // events are also dropped.
        if (adHolder.callback != null)
        {
            SplashAdData splashAdData = adHolder.adData;
            // A repeated load reuses the existing SplashAdData, so any callback already set on it
            // is kept.
            if (splashAdData == null)
            {
                SplashAD ad = adHolder.splashAd;
                splashAdData = new SplashAdData();
                splashAdData.splashAd = ad;
                splashAdData.holder = adHolder;
                adHolder.adData = splashAdData;
            }

            SparseArray<Object> params = new SparseArray<>();
            // Example message: key -99999987 maps to 60000, key -99999985 to null, key 50005 to
            // the ad data and key 50012 to the expiry timestamp as a boxed Long.
            params.put(-99999987, 60000);
            params.put(-99999985, null);
            params.put(50005, adHolder.adData);
            params.put(50012, expireTimestamp);
            adHolder.callback.apply(params);
        }
    }

    @Override
    public final void onADPresent()
    {

    }

    @Override
    public final void onADTick(long millisUntilFinished)
    {

    }

    @Override
    public final void onNoAD(AdError adError)
    {
        DebugLog.log("onNoAD adError = " + adError);
        SplashAdHolder adHolder = holder;
        if (adHolder.callback != null)
        {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60001);
            params.put(-99999985, null);
            // This has the same layout as the load message, but with 60001 and the wrapped SDK
            // error; adData is left unchanged.
            params.put(50006, new AdErrorWrapper(adError));
            adHolder.callback.apply(params);
        }
    }

    @Override
    public final void onZoomOut()
    {
        DebugLog.log("onZoomOut");
        SplashAdData data = holder.adData;
        if (data != null && data.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            // Zoom-out start and zoom-out finish use codes 60015 and 60014.
            androidx.constraintlayout.motion.widget.a_2.u(60015, params, -99999987, -99999985, Void.class);
            data.callback.apply(params);
        }
    }

    @Override
    public final void onZoomOutPlayFinish()
    {
        DebugLog.log("onZoomOutPlayFinish");
        SplashAdData data = holder.adData;
        if (data != null && data.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            androidx.constraintlayout.motion.widget.a_2.u(60014, params, -99999987, -99999985, Void.class);
            data.callback.apply(params);
        }
    }

    public ZoomOutAdListener(SplashAdHolder holder)
    {
        this.holder = holder;
    }
}
