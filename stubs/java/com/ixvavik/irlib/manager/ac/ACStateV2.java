/*
 * Stand-in for ACStateV2 of the native AC code library (KKACManager), which can't be had: the AC's
 * models, timer keys, power state (0 = on, 1 = off, as ACConstants) and current mode.
 */
package com.ixvavik.irlib.manager.ac;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ACStateV2 {
    public List<ACModelV2> modelList = new ArrayList<>();
    public Map<Integer, ACTimeKey> timeingkeyMap = new HashMap<>();
    public int curPowerState = ACConstants.AC_POWER_OFF;
    public int curModelType;

    public Map<Integer, ACTimeKey> getTimeingkeyMap() {
        return timeingkeyMap;
    }

    public Map<Integer, ACExpandKey> getExpandKeysMap() {
        for (ACModelV2 model : modelList) {
            if (model.getModelType() == curModelType) return model.getExpandKeyMap();
        }
        return new HashMap<>();
    }

    public int getCurModelType() {
        return curModelType;
    }

    /** While off (1) the power-on timer 9 is usable, while on (0) the power-off timer 10. */
    public boolean timeingIsCanUse() {
        return timeingkeyMap.containsKey(curPowerState == 1 ? 9 : 10);
    }

    public ACTimeKey getCurTimeKey() {
        return curPowerState == 0 ? timeingkeyMap.get(10) : timeingkeyMap.get(9);
    }

    public int cutTimeing() {
        if (timeingIsCanUse()) return getCurTimeKey().cutTimeing();
        return -1;
    }
}
