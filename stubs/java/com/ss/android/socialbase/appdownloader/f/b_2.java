/* Stand-in for the download SDK's event reporter (obfuscated socialbase.appdownloader.f.b_2; no behaviour). */
package com.ss.android.socialbase.appdownloader.f;

import org.json.JSONObject;

public class b_2 {
    public static void x(String event, JSONObject extra, com.ss.android.iz.b.iz.b model) {
    }
}
