/* Stand-in for an OMID utility (obfuscated utils.b): a(x, y, width, height), a view-state JSON with the given geometry. */
package com.iab.omid.library.mmadbridge.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class b {
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
