/*
 * Keeps one analytics engine in a static field. initAnalytics configures and starts the engine and
 * turns on auto-tracking, and trackAdEvent then forwards ad lifecycle events to it. initAnalytics
 * must run first, because until then engine is null and trackAdEvent does nothing.
 */
package com.ixvavik.module.gravity.helper;

import cn.belnoro.android.GEConfig;
import cn.belnoro.android.GravityEngineSDK;

import com.ixvavik.rc.AIRcApplication;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class GravityAnalytics {
    /**
     * Public and static, so every caller shares this one instance. It stays null until
     * initAnalytics has run.
     */
    public static GravityEngineSDK engine;


    public static void initAnalytics(AIRcApplication instance) {
        GEConfig config = GEConfig.getInstance(instance, "YOUR_GRAVITY_ACCESS_TOKEN");
        config.setMultiProcess(true);
        engine = GravityEngineSDK.setupAndStart(config);
        // Lists the lifecycle events the engine records automatically: install, start, end, crash,
        // screen views and clicks.
        ArrayList<GravityEngineSDK.AutoTrackEventType> eventList = new ArrayList<>();
        eventList.add(GravityEngineSDK.AutoTrackEventType.APP_INSTALL);
        eventList.add(GravityEngineSDK.AutoTrackEventType.APP_END);
        eventList.add(GravityEngineSDK.AutoTrackEventType.APP_CRASH);
        eventList.add(GravityEngineSDK.AutoTrackEventType.APP_VIEW_SCREEN);
        eventList.add(GravityEngineSDK.AutoTrackEventType.APP_CLICK);
        eventList.add(GravityEngineSDK.AutoTrackEventType.APP_START);
        // properties go with the auto-tracked events, and superProperties are registered on the
        // engine. The super properties are set before auto-tracking is turned on.
        JSONObject properties = new JSONObject();
        JSONObject superProperties = new JSONObject();
        try {
            properties.put("key1", "self value1");
            superProperties.put("key1", "super value1");

            engine.setSuperProperties(superProperties);
            engine.enableAutoTrack(eventList, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * eventName must exactly match one of the five $-prefixed names, and any other name is
     * ignored. A null eventName throws NullPointerException in the String switch. The platform
     * argument is always "gromore", and only $AdLoad is sent without network.
     */
    public static void trackAdEvent(String eventName, String adUnitId, String eventId, String priceLevel, String value, int network) {
        if (engine != null) {
            switch (eventName) {
                case "$AdLoad":
                    engine.trackAdLoadEvent("gromore", adUnitId, eventId, priceLevel, value);
                    break;
                case "$AdShow":
                    engine.trackAdShowEvent("gromore", adUnitId, eventId, priceLevel, value, network);
                    break;
                case "$AdSkip":
                    engine.trackAdSkipEvent("gromore", adUnitId, eventId, priceLevel, value, network);
                    break;
                case "$AdClick":
                    engine.trackAdClickEvent("gromore", adUnitId, eventId, priceLevel, value, network);
                    break;
                case "$AdPlayStart":
                    engine.trackAdPlayStartEvent("gromore", adUnitId, eventId, priceLevel, value, network);
                    break;
            }
        }
    }
}
