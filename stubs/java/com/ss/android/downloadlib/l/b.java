/* Stand-in for the download SDK's per-ad settings (obfuscated downloadlib.l.b): l(model) gives the settings of an ad,
   iz(key) reads an int switch from them (0 when unset). */
package com.ss.android.downloadlib.l;

import org.json.JSONObject;

public class b {
    public final JSONObject settings = new JSONObject();

    public static b l(Object model) {
        return new b();
    }

    public int iz(String key) {
        return settings.optInt(key, 0);
    }
}
