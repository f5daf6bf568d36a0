/* Stand-in for the GroMore mediation adapter base's ValueSet converter (obfuscated ad-SDK internal, no behaviour). */
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class AdnAdapterValueSetBuilder {
    public static SparseArray converToSparseArray(ValueSet valueSet) {
        return new SparseArray();
    }
}
