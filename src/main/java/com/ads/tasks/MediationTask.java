/*
 * Runnable that dispatches on action to one of three deferred jobs, reading owner, slot and
 * context as a different type in each branch. Action 0 loads a native ad through a
 * NativeLoadContext and saves a sampled tag. Action 1 builds a JSON body and posts it to a
 * deep-link endpoint, with a result helper built from the same model, info, engine, URL and body.
 * Any other action loads a rewarded ad with a handler that wraps this task.
 */
package com.ads.tasks;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.utils.AppInstallMonitor;
import com.synovan.ks.adapter.core.impl.AsyncUtil;
import com.unity3d.scar.adapter.v1920.scarads.ScarRewardedAd;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class MediationTask implements Runnable {
    public final int action;
    public final Object owner;
    public final Object slot;
    public final Object context;

    public MediationTask(int action, Object owner, Object slot, Object context) {
        this.action = action;
        this.owner = owner;
        this.slot = slot;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                NativeLoadContext loadContext = (NativeLoadContext) owner;
                MediationAdSlotValueSet slotValueSet = (MediationAdSlotValueSet) slot;
                Context ctx = (Context) context;
                loadContext.loadAd(ctx, slotValueSet);
                AsyncUtil.saveSampledTag(ctx, MediationTask.class.getName());
                break;
            case 1: {
                com.ss.android.downloadlib.addownload.iz.h info = (com.ss.android.downloadlib.addownload.iz.h) slot;
                com.ss.android.downloadlib.addownload.r model = (com.ss.android.downloadlib.addownload.r) owner;
                // model.b_4 must hold an AtomicInteger; get() only reads it, so this task never
                // advances the count itself.
                int retry = ((AtomicInteger) model.b_4).get();
                // switch to the backup host once the counter reaches 3
                String host = retry < 3 ? "https://apps.bytesfield.com" : "https://apps.bytesfield-b.com";
                String url = host.concat("/customer/api/app/deep_link");

                JSONObject json = new JSONObject();
                try {
                    json.put("download_url", info.b());
                    json.put("package_name", info.nr());
                    json.put("call_scene", 50);
                    json.put("sender_package_name",
                            com.ss.android.downloadlib.addownload.s.getContext().getPackageName());
                    // While the static field is still null it is filled with a CallbackAdapter
                    // whose target is null, so the cast below yields null and JSONObject.put with
                    // a null value leaves no sender_version key.
                    if (com.ss.android.downloadlib.addownload.s.i == null) {
                        CallbackAdapter adapter = new CallbackAdapter(10);
                        adapter.target = null;
                        com.ss.android.downloadlib.addownload.s.i = adapter;
                    }
                    json.put("sender_version", (String) com.ss.android.downloadlib.addownload.s.i.target);
                    json.put("store", 4);
                } catch (Exception e) {
                    AppInstallMonitor.monitorError(true, "param build error");
                }

                byte[] data = json.toString().getBytes();
                com.bumptech.glide.load.engine.i engine = (com.bumptech.glide.load.engine.i) context;
                // The same URL and byte array go both to the post and to the AdDownloadHelper
                // callback, which also gets the model, info and engine.
                com.ss.android.downloadlib.addownload.s.f.b(url, data, "application/json; charset=utf-8", 0,
                        new com.bytedance.support.feedback.AdDownloadHelper(model, info, engine, url, data));
                break;
            }
            default:
                // Default branch: slot must be a ScarRewardedAd, and the handler built around this
                // task with the value 10 receives its load result.
                com.ss.android.downloadlib.yo.b handler = new com.ss.android.downloadlib.yo.b(this, 10);
                ScarRewardedAd rewardedAd = (ScarRewardedAd) slot;
                rewardedAd.loadAd(handler);
                break;
        }
    }
}
