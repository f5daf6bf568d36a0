/* Stand-in for the NPTH crash SDK's common parameters (com.bytedance.crash.runtime.assembly.builder.CommonParamsProvider; called members only, no behaviour). */
package com.bytedance.crash.runtime.assembly.builder;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CommonParamsProvider {
    public final Context context;

    public CommonParamsProvider(Context context) {
        this.context = context;
    }

    public Map<String, Object> getCommonParams() {
        return new HashMap<>();
    }
}
