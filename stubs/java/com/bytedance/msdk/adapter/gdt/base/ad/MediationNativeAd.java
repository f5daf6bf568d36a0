/* Stand-in for the GroMore mediation adapter base's native ad base (obfuscated ad-SDK internal, no behaviour). */
package com.bytedance.msdk.adapter.gdt.base.ad;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

import java.util.function.Function;

public abstract class MediationNativeAd {
    public final MediationAdLoaderBaseFunction loaderFunction;
    public final Function resultFunction;

    public MediationNativeAd(MediationAdLoaderBaseFunction loaderFunction, Function resultFunction) {
        this.loaderFunction = loaderFunction;
        this.resultFunction = resultFunction;
    }

    public abstract Object applyFunction(int functionId, SparseArray args, Class returnType);

    public abstract <T> T call(int functionId, ValueSet args, Class<T> type);

    public abstract ValueSet values();

    public boolean isServerBidding() {
        return false;
    }

    public double getCpm() {
        return 0;
    }
}
