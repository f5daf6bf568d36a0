/* Stand-in for the NPTH crash SDK's log header (com.bytedance.crash.runtime.data.CrashHeader; called members only, no behaviour). */
package com.bytedance.crash.runtime.data;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashHeader {
    public final JSONObject json = new JSONObject();

    public static CrashHeader create(Context context) {
        return new CrashHeader();
    }

    public void putAppInfo(Map appInfo) {
        putAll(appInfo);
    }

    public void putCommonParams(Map commonParams) {
        putAll(commonParams);
    }

    private void putAll(Map map) {
        if (map == null) {
            return;
        }
        for (Object key : map.keySet()) {
            try {
                json.put(String.valueOf(key), map.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
