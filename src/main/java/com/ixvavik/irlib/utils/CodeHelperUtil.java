/*
 * Parses an air conditioner's capability strings into five per-mode ACModelV2 objects and a map of
 * timer keys, then reports every expand key's current state as a function-id-to-state array. All
 * state lives in public static fields, so initExts must run before the query methods; until then
 * modelList and timeingkeyMap are null and timeingIsCanUse throws. The queries read curIndex to
 * pick the mode, curPowerState to pick the timer key and functionId to choose which single-state
 * keys and which timer value to report.
 */
package com.ixvavik.irlib.utils;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;

import com.ixvavik.irlib.manager.KKACManager;
import com.ixvavik.irlib.manager.ac.ACExpandKey;
import com.ixvavik.irlib.manager.ac.ACModelV2;
import com.ixvavik.irlib.manager.ac.ACTimeKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CodeHelperUtil {
    /**
     * One model per mode code from 1501 to 1505, in that order, so index 0 is mode 1501; curIndex
     * selects from this list.
     */
    public static List<ACModelV2> modelList;
    // 定时按键，键为功能码 9 / 10
    public static Map<Integer, ACTimeKey> timeingkeyMap;
    public static int functionId;
    public static int curIndex;
    /**
     * Power state 1 selects timer key 9 and 0 selects key 10; any other value makes the timer
     * unavailable.
     */
    public static int curPowerState;
    /**
     * 初始化模式和扩展按键
     * @param modelMap  功能码和模式状态对应
     */
    public static void initExts(Map<Integer, String> modelMap, String timeValue) {
        modelList = new ArrayList<>();
        timeingkeyMap = new HashMap<>();
        Log.d("CodeHelperUtil", "str1515:" + timeValue);
        initModel(modelMap);
        initExpandKey(timeValue);
    }

    public static SparseIntArray getAllExpandKeyState() {
        SparseIntArray expandKey = new SparseIntArray();
        // A null list or a curIndex past the end returns an empty array instead of throwing.
        if (modelList != null && modelList.size() > curIndex) {
            ACModelV2 acModel = modelList.get(curIndex);
            for (Map.Entry<Integer, ACExpandKey> keyEntry : acModel.getExpandKeyMap().entrySet()) {
                ACExpandKey key = keyEntry.getValue();
                // Multi-state keys are always reported, and single-state ones only when functionId
                // equals their fid; states of -1 are left out.
                if (!key.keyIsSingleState() || (key.keyIsSingleState() && functionId == key.getFid())) {
                    int newState = key.getExpandKeyState(curPowerState, acModel.getModelType());
                    if (newState != -1) expandKey.append(key.getFid(), newState);
                }
            }
            if (timeingIsCanUse()) {
                ACTimeKey timeKey = getCurTimeKey();
                int curSetTime = timeKey.getCurSetTime();
                // When functionId is itself a timer key, the stored set time is kept; any other
                // key reports the value from cutTimeing.
                if (functionId == 10 || functionId == 9) {

                } else {
                    curSetTime = cutTimeing();
                }
                expandKey.append(timeKey.getFid(), curSetTime);
            }
        }
        return expandKey;
    }
    /**
     * Same logic as getAllExpandKeyState but reads state from KKACManager.acStateV2.
     */
    public static SparseIntArray getAllTimerExpandKeyState(){
        SparseIntArray expandKey = new SparseIntArray();
        // Only functionId comes from this class; the keys, power state, mode type and timer all
        // come from KKACManager.acStateV2.
        for (Map.Entry<Integer, ACExpandKey> keyEntry : KKACManager.acStateV2.getExpandKeysMap().entrySet()) {
            ACExpandKey key = keyEntry.getValue();
            if (!key.keyIsSingleState() || (key.keyIsSingleState() && functionId == key.getFid())) {
                int newState = key.getExpandKeyState(KKACManager.acStateV2.curPowerState,KKACManager.acStateV2.getCurModelType());
                if (newState != -1) expandKey.append(key.getFid(), newState);
            }
        }
        if (KKACManager.acStateV2.timeingIsCanUse()) {
            ACTimeKey timeKey = KKACManager.acStateV2.getCurTimeKey();
            int curSetTime = timeKey.getCurSetTime();
            if (functionId == 10 || functionId == 9) {

            } else {
                curSetTime = KKACManager.acStateV2.cutTimeing();
            }
            expandKey.append(timeKey.getFid(), curSetTime);
        }
        return expandKey;
    }

    /**
     * Always appends five models, using an empty range for any mode missing from modelMap, and
     * resets curIndex to 0; modelList must already exist.
     */
    public static void initModel(Map<Integer, String> modelMap) {
        for (int i = 1501; i <= 1505; i++) {
            String temperRang = modelMap.get(i);
            ACModelV2 acModel = new ACModelV2();
            if (TextUtils.isEmpty(temperRang)) {
                temperRang = "";
            } else if (temperRang.contains("NA")) {

            }
            acModel.initMoel(i, temperRang);
            modelList.add(acModel);
            Log.d("CodeHelperUtil", "modelList:" + modelList.size());
        }
        curIndex = 0;
    }

    /**
     * Entries are separated by '@' and fields by '|', with field 0 as the fid. A non-numeric fid
     * throws out through initExts, and an empty string adds nothing.
     */
    private static void initExpandKey(String str1515) throws NumberFormatException {
        if (TextUtils.isEmpty(str1515)) return;
        String[] strings = str1515.split("@");
        for (String key : strings) {
            String[] keys = key.split("\\|");
            if (Integer.parseInt(keys[0]) == 10 || Integer.parseInt(keys[0]) == 9) {
                initTimeing(keys);
            } else {
                initOtherKey(keys);
            }
        }
    }

    private static void initOtherKey(String[] key) throws NumberFormatException {
        for (ACModelV2 model : modelList) {
            analyzeKey(key, model);
        }
    }

    /**
     * Each model gets its own ACExpandKey. For example "12|2,1-5,2|1|CH" splits the range into 2,
     * 1, 5, 2, giving current 2, min 1, max 5 and step 2, so the range is 1, 3, 5, supported in
     * modes 0 and 1.
     */
    private static void analyzeKey(String[] key, ACModelV2 model) throws NumberFormatException {
        if (Integer.parseInt(key[0]) <= 7) return;
        ACExpandKey ackey = new ACExpandKey();
        ackey.setFid(Integer.parseInt(key[0]));
        String[] state = key[1].split("[,-]");
        int step = 1;
        if (state.length > 2) {
            ackey.setMinState(Integer.parseInt(state[1]));
            ackey.setMaxState(Integer.parseInt(state[2]));
            ackey.setCurState(Integer.parseInt(state[0]));
            if (state.length > 3) step = Integer.parseInt(state[3]);
        } else {
            ackey.setMinState(Integer.parseInt(state[0]));
            ackey.setMaxState(Integer.parseInt(state[1]));
            ackey.setCurState(Integer.parseInt(state[0]));
        }
        ackey.setSupportPower(Integer.parseInt(key[2]));
        addSupportModel(ackey, key[3]);
        model.addExpandKey(ackey);
        addStateRange(ackey, ackey.getMinState(), ackey.getMaxState(), step);
    }

    /**
     * Uses contains, so letter order does not matter and other characters are ignored.
     */
    private static void addSupportModel(ACExpandKey key, String supportModel) {
        if (supportModel.contains("C"))
            key.getSupportModelList().add(0);
        if (supportModel.contains("H"))
            key.getSupportModelList().add(1);
        if (supportModel.contains("A"))
            key.getSupportModelList().add(2);
        if (supportModel.contains("F"))
            key.getSupportModelList().add(3);
        if (supportModel.contains("D"))
            key.getSupportModelList().add(4);
    }

    /**
     * Step must be at least 1 or the loop never ends; a min above max adds nothing.
     */
    private static void addStateRange(ACExpandKey key, int min, int max, int step) {
        for (int state = min; state <= max; state += step) {
            key.getStateRangeList().add(state);
        }
    }

    /**
     * Ranges are separated by '$', each written as "min-max" or "min-max,step", and a min of 0
     * becomes the step (or 1). For example "0-60,30$2-4" yields 30, 60, 2, 3, 4 and a display
     * value of 30.
     */
    public static void initTimeing(String[] key) throws NumberFormatException {

        ACTimeKey timeKey = new ACTimeKey();
        timeKey.setFid(Integer.parseInt(key[0]));
        String[] timeRang = key[1].split("\\$");
        for (String rang : timeRang) {
            String[] value = rang.split("[-,]");
            int min = Integer.parseInt(value[0]);
            int max = Integer.parseInt(value[1]);
            if (value.length == 3) {
                int step = Integer.parseInt(value[2]);
                if (min == 0) min = step;
                addTimeRang(timeKey, min, max, step);
            } else {
                if (min == 0) min = 1;
                addTimeRang(timeKey, min, max, 1);
            }
        }
        timeKey.setCurSetTime(0);
        // Needs at least one value in the range list.
        timeKey.setTimeDisplayValue((Integer) timeKey.getTimeRangeList().get(0));
        timeKey.setTimeingEndTime(0L);
        timeingkeyMap.put(timeKey.getFid(), timeKey);
    }

    public static void addTimeRang(ACTimeKey timeKey, int min, int max, int step) {
        for (int i = min; i <= max; i += step) {
            timeKey.getTimeRangeList().add(i);
        }
    }

    public static boolean timeingIsCanUse() {
        if (timeingkeyMap.size() == 0) return false;
        if(curPowerState == 1){
            return timeingkeyMap.containsKey(9);
        }else if(curPowerState == 0){
            return timeingkeyMap.containsKey(10);
        }
        return false;
    }


    public static ACTimeKey getCurTimeKey() {
        // Any power state other than 0 picks key 9, and the result can be null, so callers check
        // timeingIsCanUse first.
        return curPowerState == 0 ? timeingkeyMap.get(10) : timeingkeyMap.get(9);
    }

    /**
     * 获取当前定时按键的定时时间
     * @return  定时时间，定时不可用时返回 -1
     */
    public static int cutTimeing() {
        if (timeingIsCanUse()) return getCurTimeKey().cutTimeing();
        return -1;
    }
}
