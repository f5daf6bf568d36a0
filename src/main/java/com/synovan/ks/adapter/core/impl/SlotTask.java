/*
 * Runnable whose action code picks one of three jobs. Code 0 loads an ad slot through KsAdLoader
 * and samples a tag into preferences. Code 1 builds and sends a GET request carrying a package
 * name. Any other code loads a ScarInterstitialAd. The fields are untyped Objects, so each branch
 * casts them to what it expects, and a mismatch between action and arguments throws
 * ClassCastException.
 */
package com.synovan.ks.adapter.core.impl;

import android.content.Context;
import android.net.Uri;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.manager.ViewStateHelper;
import com.unity3d.scar.adapter.v2000.scarads.ScarInterstitialAd;

import org.json.JSONObject;

public final class SlotTask implements Runnable {
    public final int action;
    public final Object source;
    public final Object payload;
    public final Object target;

    public SlotTask(int action, Object target, Object source, Object payload) {
        this.action = action;
        this.target = target;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Fixes the action at 1, so this task always takes the request branch, with the model as
     * target and the package name as payload.
     */
    public SlotTask(Context context, com.ss.android.downloadlib.addownload.iz.h model, String packageName) {
        this.action = 1;
        this.payload = packageName;
        this.source = context;
        this.target = model;
    }

    private void loadInterstitialAd() {
        // The adapter receives this task and code 13, and it serves as the callback for the
        // interstitial load.
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 13);
        ((ScarInterstitialAd) this.source).loadAd(callbackAdapter);
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Context context = (Context) this.source;
                Context applicationContext = context.getApplicationContext();
                ((KsAdLoader) this.target).load(applicationContext, (MediationAdSlotValueSet) this.payload);
                // Both the load and the sampled write use the application context of the source,
                // not the source itself. The tag written is this class's name.
                AsyncUtil.saveSampledTag(((Context) this.source).getApplicationContext(), SlotTask.class.getName());
                return;
            case 1:
                // Builds a request URL from the settings' encoded parts; falls back to the market link on failure.
                String packageName = (String) this.payload;
                JSONObject settings = com.ss.android.downloadlib.addownload.s.d();
                JSONObject result = new JSONObject();
                try {
                    // The "s" value is passed along with each of "bw", "bx" and "by" to produce
                    // the host, the path segment and the query-parameter name. The package name
                    // becomes that parameter's value.
                    String key = settings.optString("s");
                    String host = com.bumptech.glide.d.f(settings.optString("bw"), key);
                    String path = com.bumptech.glide.d.f(settings.optString("bx"), key);
                    String queryName = com.bumptech.glide.d.f(settings.optString("by"), key);
                    Uri.Builder builder = new Uri.Builder();
                    builder.scheme("https").authority(host).appendPath(path).appendQueryParameter(queryName, packageName);
                    // The response handler receives this task, the still-empty result object and
                    // code 16.
                    com.ss.android.downloadlib.addownload.s.f.b("GET", builder.build().toString(), null, new ViewStateHelper(this, result, 16, false));
                    return;
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.v.b(e);
                    // Any exception while building or sending the request lands here. The target,
                    // the empty result and a market details link for the package are then passed
                    // to the fallback call.
                    com.ss.android.downloadlib.l.b.F((com.ss.android.downloadlib.addownload.iz.h) this.target, result, 4, 9, "market://details?id=" + packageName);
                    return;
                }
            default:
                loadInterstitialAd();
        }
    }
}
