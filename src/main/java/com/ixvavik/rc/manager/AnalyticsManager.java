package com.ixvavik.rc.manager;

import android.util.Log;

import com.ixvavik.module.gravity.helper.GravityAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The app's event tracking: each event goes to the analytics engine of GravityAnalytics with its
 * properties; before the engine is set up the event is only logged.
 */
public class AnalyticsManager {
    private static final String TAG = "AnalyticsManager";
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public AnalyticsManager() {
    }

    /** The download SDK's event monitor role (kind 21). */
    public AnalyticsManager(int kind) {
    }

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public static void trackEvent(String eventName, Map<String, Object> properties) {
        JSONObject json = new JSONObject();
        if (properties != null) {
            try {
                for (Map.Entry<String, Object> entry : properties.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                Log.d(TAG, "bad property of " + eventName + ": " + e.getMessage());
            }
        }
        if (GravityAnalytics.engine == null) {
            Log.d(TAG, "analytics not set up, event " + eventName + " " + json);
            return;
        }
        GravityAnalytics.engine.track(eventName, json);
    }

    public static void recordEvent(String eventName, Map<String, Object> properties) {
        trackEvent(eventName, properties);
    }

    public static void logEvent(String eventName, Map<String, Object> properties) {
        trackEvent(eventName, properties);
    }
}
