/*
 * Stand-in for ACModelV2 of the native AC code library (KKACManager), which can't be had: one AC mode
 * (tags 1501-1505 of ACConstants) with its temperature range, wind speeds and expand keys.
 */
package com.ixvavik.irlib.manager.ac;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ACModelV2 {
    public int modelType;
    public boolean supported;
    public boolean tempCanControl;
    public int lowTmp = 16;
    public int highTmp = 30;
    public List<String> windSpeedList = new ArrayList<>();
    public Map<Integer, ACExpandKey> expandKeyMap = new HashMap<>();

    /**
     * range: "" = mode not supported; "NA" = no temperature; "low-high"; either may be followed by
     * "|" and the wind speeds as a comma list (default "0,1,2,3": auto, low, medium, high).
     */
    public void initMoel(int tag, String range) {
        modelType = tag - 1501;
        supported = !TextUtils.isEmpty(range);
        String[] parts = range.split("\\|");
        String winds = parts.length > 1 ? parts[1] : "0,1,2,3";
        for (String wind : winds.split(",")) {
            if (!wind.trim().isEmpty()) windSpeedList.add(wind.trim());
        }
        String[] temperatures = parts[0].split("-");
        tempCanControl = supported && !parts[0].contains("NA") && temperatures.length == 2;
        if (tempCanControl) {
            lowTmp = Integer.parseInt(temperatures[0].trim());
            highTmp = Integer.parseInt(temperatures[1].trim());
        }
    }

    public int getModelType() {
        return modelType;
    }

    public int getLowTmp() {
        return lowTmp;
    }

    public int getHighTmp() {
        return highTmp;
    }

    public boolean isTempCanControl() {
        return tempCanControl;
    }

    public boolean isWindSpeedCanControl() {
        return windSpeedList.size() > 1;
    }

    public List<String> getWindSpeedList() {
        return windSpeedList;
    }

    public Map<Integer, ACExpandKey> getExpandKeyMap() {
        return expandKeyMap;
    }

    public void addExpandKey(ACExpandKey key) {
        expandKeyMap.put(key.getFid(), key);
    }
}
