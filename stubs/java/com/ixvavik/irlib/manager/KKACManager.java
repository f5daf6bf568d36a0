/*
 * Stand-in for KKACManager, the native AC code library ("so库") that can't be had. It reads the model
 * data stored with the AC device (its keyCode: a JSON object of ACConstants tags to text) and computes
 * the IR frame from power, mode, temperature, wind and timer.
 *
 * Model data, e.g. {"1002":"A1","1501":"16-30","1502":"16-30","1503":"NA","1504":"NA|1,2,3","1505":"",
 *                   "1515":"9|0-120-30@10|0-120-30"}
 *   1002       address byte of the AC's code (hex); when missing the remote id's low byte is used
 *   1501-1505  cool/heat/auto/fan/dry: "" = mode missing, "NA" = no temperature, "low-high",
 *              optionally "|" and the wind speeds (ACModelV2.initMoel)
 *   1515       timer and extra keys, "@"-separated (CodeHelperUtil.initExpandKey)
 *
 * Frame (an encoding made for this project): header 9000 on, 4500 off; six bytes, each LSB first, a bit
 * being 560 on then 560 off (0) or 1690 off (1); a closing 560 on. The bytes:
 *   0 address
 *   1 bit 0 power on, bits 1-3 mode (0 cool .. 4 dry), bits 4-5 wind (0 auto .. 3 high)
 *   2 temperature in °C, 0 when not sent (fan mode sends -1)
 *   3 timer in units of 10 minutes, 0 = no timer
 *   4 function id (ACConstants FUNCTION_*)
 *   5 sum of bytes 0-4, low 8 bits
 */
package com.ixvavik.irlib.manager;

import android.content.Context;
import android.util.Log;

import com.ixvavik.irlib.manager.ac.ACModelV2;
import com.ixvavik.irlib.manager.ac.ACStateV2;
import com.ixvavik.irlib.manager.ac.ACTimeKey;
import com.ixvavik.irlib.utils.CodeHelperUtil;
import com.ixvavik.rc.ir.ACWaveCodeParams;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KKACManager {
    private static final String TAG = "KKACManager";
    public static final int HEADER_MARK = 9000;
    public static final int HEADER_SPACE = 4500;
    public static final int BIT_MARK = 560;
    public static final int ZERO_SPACE = 560;
    public static final int ONE_SPACE = 1690;

    public static ACStateV2 acStateV2;

    /** Nothing native to load: the frames are computed in Java. */
    public static boolean init(Context context) {
        return true;
    }

    /** Reads the device's model data into acStateV2 (models and timer keys). */
    public static void initManager(int remoteId, String keyCode) throws Exception {
        Map<Integer, String> tags = readTags(keyCode);
        CodeHelperUtil.initExts(tags, tags.get(1515));
        ACStateV2 state = new ACStateV2();
        state.modelList = CodeHelperUtil.modelList;
        state.timeingkeyMap = CodeHelperUtil.timeingkeyMap;
        acStateV2 = state;
        Log.d(TAG, "initManager remoteId=" + remoteId + ", models=" + getModelList().size());
    }

    public static ACStateV2 getACStatus() {
        return acStateV2;
    }

    /** The modes this AC has. */
    public static List<ACModelV2> getModelList() {
        List<ACModelV2> models = new ArrayList<>();
        if (acStateV2 == null) return models;
        for (ACModelV2 model : acStateV2.modelList) {
            if (model.supported) models.add(model);
        }
        return models;
    }

    /** The frame for the state in params (see the top of this file). */
    public static int[] getACWaveCode(ACWaveCodeParams params) {
        return encode(address(params.remoteID, params.keyCode), params.powerStatus, params.mode,
                params.temperature, params.windSpeed, 0, params.functionID);
    }

    /**
     * The frame that sets (timerIndex into the timer key's minutes) or cancels (timerIndex -1) the
     * timer of functionId (9 power on, 10 power off). Wind is sent as auto.
     */
    public static int[] getTimerWaveCodes(int modelId, int power, int modelType, int temperature, int code,
                                          int funcId, int functionId, int timerIndex, String brandData) {
        int minutes = 0;
        ACTimeKey timeKey = acStateV2 != null ? acStateV2.getTimeingkeyMap().get(functionId) : null;
        if (timeKey != null && timerIndex >= 0 && timerIndex < timeKey.getTimeRangeList().size()) {
            minutes = timeKey.getTimeRangeList().get(timerIndex);
        }
        if (timeKey != null) {
            timeKey.setCurSetTime(minutes);
            timeKey.setTimeingEndTime(minutes > 0 ? System.currentTimeMillis() + minutes * 60000L : 0L);
        }
        return encode(address(modelId, brandData), power, modelType, temperature, 0, minutes, functionId);
    }

    private static Map<Integer, String> readTags(String keyCode) throws Exception {
        Map<Integer, String> tags = new HashMap<>();
        JSONObject json = new JSONObject(keyCode);
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            tags.put(Integer.parseInt(key), json.optString(key));
        }
        return tags;
    }

    private static int address(int remoteId, String modelData) {
        try {
            String code = new JSONObject(modelData).optString("1002");
            if (!code.isEmpty()) return Integer.parseInt(code, 16) & 0xFF;
        } catch (Exception e) {
            Log.d(TAG, "no address in the model data, using the remote id");
        }
        return remoteId & 0xFF;
    }

    private static int[] encode(int address, int power, int mode, int temperature, int wind, int timerMinutes,
                                int functionId) {
        int[] bytes = new int[6];
        bytes[0] = address;
        bytes[1] = (power == 0 ? 1 : 0) | (mode & 0x7) << 1 | (wind & 0x3) << 4;
        bytes[2] = temperature > 0 ? temperature & 0xFF : 0;
        bytes[3] = (timerMinutes / 10) & 0xFF;
        bytes[4] = functionId & 0xFF;
        bytes[5] = (bytes[0] + bytes[1] + bytes[2] + bytes[3] + bytes[4]) & 0xFF;
        int[] pattern = new int[2 + bytes.length * 16 + 1];
        int index = 0;
        pattern[index++] = HEADER_MARK;
        pattern[index++] = HEADER_SPACE;
        for (int value : bytes) {
            for (int bit = 0; bit < 8; bit++) {
                pattern[index++] = BIT_MARK;
                pattern[index++] = (value >> bit & 1) == 1 ? ONE_SPACE : ZERO_SPACE;
            }
        }
        pattern[index] = BIT_MARK;
        return pattern;
    }
}
