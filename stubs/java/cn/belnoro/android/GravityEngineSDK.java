// Stand-in for the Gravity Engine analytics SDK's cn.belnoro.android.GravityEngineSDK: it keeps the super
// properties and the auto-track switch, and logs each event (with the super properties) instead of sending it.
package cn.belnoro.android;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

public class GravityEngineSDK {
    private static final String TAG = "GravityEngineSDK";
    private final GEConfig config;
    private final JSONObject superProperties = new JSONObject();
    private boolean autoTrackEnabled;
    private String clientId;

    public enum AutoTrackEventType {
        APP_INSTALL, APP_END, APP_CRASH, APP_VIEW_SCREEN, APP_CLICK, APP_START
    }

    private GravityEngineSDK(GEConfig config) {
        this.config = config;
    }

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        return new GravityEngineSDK(config);
    }

    public String getToken() {
        return config.accessToken;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    /**
     * Here the only effect is the auto-track flag, which is true when the list has any type, plus
     * a log line; the properties are only logged. The real SDK uses the listed types to start
     * recording those events itself.
     */
    public void enableAutoTrack(List<AutoTrackEventType> types, JSONObject properties) {
        autoTrackEnabled = !types.isEmpty();
        Log.d(TAG, "auto track " + types + " " + properties);
    }

    public void setSuperProperties(JSONObject properties) {
        Iterator<String> keys = properties.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            Log.d(TAG, "super properties: " + e.getMessage());
        }
    }

    /**
     * Here the callback always gets onSuccess, with an empty JSON object as the response and the
     * built body, and onFailed is never called; no request is made. In the real SDK the outcome
     * and the response JSON come from its server.
     */
    public void initialize(String accessToken, String clientId, String name, String channel,
                           InitializeCallback callback, boolean isDebug) {
        this.clientId = clientId;
        JSONObject body = new JSONObject();
        try {
            body.put("client_id", clientId).put("name", name).put("channel", channel);
        } catch (JSONException e) {
            Log.d(TAG, "initialize: " + e.getMessage());
        }
        Log.d(TAG, "initialize " + body);
        if (callback != null) {
            callback.onSuccess(new JSONObject(), body);
        }
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, "track " + eventName + " " + properties + " super " + superProperties + " client " + clientId);
    }

    public void trackAdLoadEvent(String adUnion, String adPlacementId, String adSourceId, String adType, String adnType) {
        Log.d(TAG, "$AdLoad " + adUnion + " " + adPlacementId + " " + adSourceId + " " + adType + " " + adnType);
    }

    public void trackAdShowEvent(String adUnion, String adPlacementId, String adSourceId, String adType, String adnType, int ecpm) {
        Log.d(TAG, "$AdShow " + adUnion + " " + adPlacementId + " " + adSourceId + " " + adType + " " + adnType + " " + ecpm);
    }

    public void trackAdSkipEvent(String adUnion, String adPlacementId, String adSourceId, String adType, String adnType, int ecpm) {
        Log.d(TAG, "$AdSkip " + adUnion + " " + adPlacementId + " " + adSourceId + " " + adType + " " + adnType + " " + ecpm);
    }

    public void trackAdClickEvent(String adUnion, String adPlacementId, String adSourceId, String adType, String adnType, int ecpm) {
        Log.d(TAG, "$AdClick " + adUnion + " " + adPlacementId + " " + adSourceId + " " + adType + " " + adnType + " " + ecpm);
    }

    public void trackAdPlayStartEvent(String adUnion, String adPlacementId, String adSourceId, String adType, String adnType, int ecpm) {
        Log.d(TAG, "$AdPlayStart " + adUnion + " " + adPlacementId + " " + adSourceId + " " + adType + " " + adnType + " " + ecpm);
    }

    public void trackAdPlayEndEvent(String adUnion, String adPlacementId, String adSourceId, String adType, String adnType,
                                    float ecpm, int duration, boolean isPlayOver) {
        Log.d(TAG, "$AdPlayEnd " + adUnion + " " + adPlacementId + " " + adSourceId + " " + adType + " " + adnType
                + " " + ecpm + " " + duration + " " + isPlayOver);
    }
}
