/* Stand-in for the download SDK's compliance response (no behaviour). */
package com.ss.android.downloadlib.addownload.compliance;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplianceResponse {
    public int status;
    public String data;

    public static ComplianceResponse parse(String json) {
        ComplianceResponse response = new ComplianceResponse();
        JSONObject object = new JSONObject();
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            response.status = -1;
        }
        response.status = object.optInt("status", response.status);
        response.data = object.optString("data", null);
        return response;
    }
}
