/* Stand-in for the NPTH crash SDK's log body (com.bytedance.crash.runtime.data.CrashBody; called members only, no behaviour). */
package com.bytedance.crash.runtime.data;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashBody {
    public final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
