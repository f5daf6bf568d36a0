/*
 * Native express ad wrapper that answers mediation calls by numeric function id, with call()
 * converting the ValueSet to a SparseArray and delegating to applyFunction. The ids cover
 * rendering, returning the view, release, win and loss notices, status and request id lookup. When
 * inMainThread is set, rendering is posted to the main thread and notices or lookups go through
 * AsyncUtil; otherwise they run on the caller's thread.
 */
package com.ads.tasks;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterValueSetBuilder;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;
import com.synovan.ks.adapter.core.impl.AsyncUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class NativeExpressAd extends MediationNativeAd {
    /**
     * Volatile so a release done on one thread is seen by status queries from another.
     */
    public volatile boolean released;
    public NativeExpressADView expressView;
    public BiddingCache cache;
    /**
     * When true, render, win, loss and request-id work is handed off instead of running on the
     * caller's thread.
     */
    public boolean inMainThread;

    @Override
    public final Object applyFunction(int functionId, SparseArray args, Class returnType) {
        if (functionId != 6083) {
            if (functionId == 6081) {
                if (isServerBidding()) {
                    expressView.setBidECPM(expressView.getECPM());
                }
                // Under server bidding the view's own ECPM is copied into its bid price before the
                // view is handed back.
                return expressView;
            } else if (functionId == 8135) {
                return true;
            } else if (functionId != 8109) {
                if (functionId == 8120)
                    return released;
                else if (functionId != 8142) {
                    if (functionId != 8144) {
                        if (functionId == 8147) {
                            if (inMainThread) {
                                // Here the lookup runs elsewhere and is awaited at most 500 ms; a
                                // timeout or any other failure prints the trace and yields null.
                                Future future = AsyncUtil.submit(new NativeAdRequestIdCallable(this));
                                try {
                                    return (String) future.get(500, TimeUnit.MILLISECONDS);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    return null;
                                }
                            } else {
                                return getRequestId();
                            }
                        }
                    } else {
                        // The loss reason comes from the bidding_lose_reason entry of the map
                        // under key 8006; a missing map or view, a parse result of -1, or any
                        // exception sends nothing.
                        Map map = MediationValueUtil.objectValue(args.get(8006), Map.class, null);
                        if (map != null && expressView != null) {
                            try {
                                int lossReason = LossReasonParser.parse(map.get("bidding_lose_reason"));
                                if (lossReason != -1) {
                                    if (inMainThread) {
                                        AsyncUtil.execute(new LossNotifyRunnable(lossReason, 3, this));
                                    } else {
                                        expressView.sendLossNotification(0, lossReason, null);
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } else {
                    IBidding iBidding = expressView;
                    if (iBidding != null) {
                        try {
                            if (inMainThread) {
                                AsyncUtil.execute(new NativeExpressActionTask(this, 2));
                            } else {
                                iBidding.sendWinNotification((int) getCpm());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            } else {
                // The flag is set first so status queries report released before the main-thread
                // destroy has run; the view is also dropped from the shared cache.
                released = true;
                cache.getClass();
                HashMap hashMap = BiddingCache.cachedAds;
                if (hashMap != null) {
                    cache.getClass();
                    hashMap.remove(expressView);
                }
                // Destroy is always posted to the main looper, whatever inMainThread says.
                new Handler(Looper.getMainLooper()).post(new NativeExpressActionTask(this, 1));
            }
        } else if (inMainThread) {
            AsyncUtil.postToMain(new NativeExpressActionTask(this, 0));
        } else {
            NativeExpressADView expressView = this.expressView;
            if (expressView != null) {
                expressView.render();
            }
        }
        // Ids without their own return value, and unknown ids, fall through to the value
        // checkClassType gives for the requested type.
        return MediationValueUtil.checkClassType(returnType);
    }

    public final String getRequestId() {
        try {
            LADI ad = expressView;
            if (ad != null) {
                // A missing view or request_id yields null, and any exception while reading the
                // extra info is swallowed and also yields null.
                Object obj = ad.getExtraInfo().get("request_id");
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return null;
    }

    @Override
    public <T> T call(int functionId, ValueSet args, Class<T> type) {
        return (T) applyFunction(functionId, AdnAdapterValueSetBuilder.converToSparseArray(args), type);
    }

    @Override
    public final ValueSet values() {
        return null;
    }

    public NativeExpressAd(MediationAdLoaderBaseFunction loaderFunction, Function resultFunction) {
        super(loaderFunction, resultFunction);
    }
}
