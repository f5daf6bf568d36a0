/*
 * Builds infrared send commands in two ways. create serves TV, set-top box and fan: it treats
 * keyCode as a JSON object of per-button codes and pulls out the entry for commandName, mapping
 * the name through mapCommandToKey when it is not itself a key. The ACWaveCodeParams constructor
 * serves air conditioners by copying the remote ID, wave code and frequency from the params.
 * isValid then applies a different check to each kind.
 */
package com.ixvavik.rc.ir;

import java.io.Serializable;

/**
 * 红外命令类 - 封装红外发送参数
 */
public final class IRCommand implements Serializable {
    // 设备类型：AC=空调，TV=电视，STB=机顶盒，FAN=风扇
    public String deviceType;                // 设备类型
    public int remoteID;                     // 遥控器ID
    public String commandName;               // 命令名称（如：CHANNEL_UP, VOLUME_UP等）
    public int frequency;                    // 频率
    public String keyCode;                   // 红外码数据

    /**
     * Only the AC constructor sets this; create leaves it null, which is why isValid checks
     * keyCode instead for non-AC types.
     */
    public ACWaveCodeParams params;         // 空调参数（仅空调使用）





    /**
     * 创建通用红外命令的便捷方法
     * @param deviceType 设备类型：TV=电视, STB=机顶盒, FAN=风扇
     * @param remoteID 遥控器ID
     * @param commandName 命令名称
     * @param frequency 频率
     * @param keyCode 按键码
     * @return IRCommand实例
     */
    public static IRCommand create(int remoteID, int frequency, String deviceType, String commandName, String keyCode) {
        IRCommand command = new IRCommand();
        // 基本信息
        command.deviceType = deviceType;
        command.remoteID = remoteID;
        command.commandName = commandName;
        command.frequency = frequency;
        // 红外码数据处理：解析JSON格式或直接使用原始码
        if ("TV".equals(deviceType) || "STB".equals(deviceType) || "FAN".equals(deviceType)) {
            // 属于数组数据类型的（如TV、STB、风扇），keyCode 需要从 JSON 中读取并解析
            String extractedKeyCode = null;
            // Everything below runs inside this try, so bad data does not make create throw. Data
            // that is null, not a JSON object or missing the key instead produces a command whose
            // keyCode is null.
            try {
                android.util.Log.d("IRCommand", "解析JSON红外码 - Command: " + commandName + ", 数据长度: " + (keyCode != null ? keyCode.length() : 0));
                android.util.Log.d("IRCommand", "原始JSON数据: " + keyCode);
                
                org.json.JSONObject jsonData = new org.json.JSONObject(keyCode);
                // A fan passes its raw JSON key ("LOW", "Osc"), which is looked up as given first.
                String jsonKey = jsonData.has(commandName) ? commandName : mapCommandToKey(commandName);
                android.util.Log.d("IRCommand", "映射按键 - Command: " + commandName + " -> Key: " + jsonKey);
                android.util.Log.d("IRCommand", "JSON对象包含的所有键: " + jsonData.keys());
                android.util.Log.d("IRCommand", "查找的键: '" + jsonKey + "'");
                android.util.Log.d("IRCommand", "json.has('" + jsonKey + "'): " + jsonData.has(jsonKey));
                
                // Because the exact commandName is tried first, a fan's "LOW" is used as given.
                // "SPEED_LOW" is absent and maps to "LOW"; if neither key exists, keyCode stays
                // null.
                if (jsonData.has(jsonKey)) {
                    Object keyCodeValue = jsonData.get(jsonKey);
                    
                    if (keyCodeValue instanceof org.json.JSONArray) {
                        // JSONArray格式
                        org.json.JSONArray jsonArray = (org.json.JSONArray) keyCodeValue;
                        // An array value is stored as its serialized JSON text, so whoever sends
                        // the command must parse keyCode again.
                        extractedKeyCode = jsonArray.toString();
                        android.util.Log.d("IRCommand", "检测到JSONArray格式，长度: " + extractedKeyCode.length());
                    } else if (keyCodeValue instanceof String) {
                        // 字符串格式
                        extractedKeyCode = (String) keyCodeValue;
                        android.util.Log.d("IRCommand", "检测到字符串格式，长度: " + extractedKeyCode.length());
                    } else {
                        // Numbers, booleans or nested objects are not accepted and leave keyCode
                        // null.
                        android.util.Log.w("IRCommand", "未知的值类型: " + keyCodeValue.getClass().getSimpleName());
                    }
                } else {
                    android.util.Log.w("IRCommand", "JSON中未找到对应的按键: " + jsonKey + ", 可用按键: " + jsonData.keys());
                }
            } catch (Exception e) {
                android.util.Log.e("IRCommand", "解析JSON红外码失败: " + e.getMessage());
            }
            // This is assigned after the try, so a failed lookup stores null rather than the whole
            // raw JSON.
            command.keyCode = extractedKeyCode;
        } else {
            // 非数组类（如AC）：直接使用传入的 keyCode
            command.keyCode = keyCode;
        }
        return command;
    }
    
    /**
     * 根据命令名称映射到JSON键（支持动态字符串映射）
     * @param commandName 命令名称
     * @return JSON中的键名
     */
    public static String mapCommandToKey(String commandName) {
        // 将命令名称转换为大写，与switch case保持一致
        String upperCommandName = commandName.toUpperCase();
        // commandName must be non-null because it is upper-cased first, so "channel_up" and
        // "CHANNEL_UP" both give "ch+". Several commands share one key: MODE_0, MODE_1, MODE_2 and
        // MODE_NORMAL give "mode"; SWING_ON and SWING_OFF give "shake_wind"; TIMER and
        // TIMER_CANCEL give "timer". These therefore fetch the same stored code.
        switch (upperCommandName) {
            case "ANION": return "anion";
            case "BACK": return "back";
            case "CHANNEL_DOWN": return "ch-";
            case "CHANNEL_UP": return "ch+";
            case "DOWN": return "down";
            case "EXIT": return "exit";
            case "HOME": return "home";
            case "LEFT": return "left";
            case "LIGHT": return "Light";
            case "MENU": return "menu";
            case "MODE_0": return "mode";
            case "MODE_1": return "mode";
            case "MODE_2": return "mode";
            case "MODE_NORMAL": return "mode";
            case "MODE_SLEEP": return "sleep";
            case "MUTE": return "mute";
            case "OK": return "ok";
            case "PAUSE": return "pause";
            case "POWER": return "power";
            case "RIGHT": return "right";
            case "SETTINGS": return "display";
            case "SHAKE_WIND": return "shake_wind";
            case "SLEEP": return "sleep";
            case "SOURCE": return "switch";
            case "TIMER": return "timer";
            case "TIMER_CANCEL": return "timer";
            case "UP": return "up";
            case "VOLUME_DOWN": return "vol-";
            case "VOLUME_UP": return "vol+";
            case "WIND_SPEED": return "wind_speed";
            case "SPEED_HIGH": return "HIGH";
            case "SPEED_LOW": return "LOW";
            case "SPEED_MEDIUM": return "MEDIUM";
            case "SWING_OFF": return "shake_wind";
            case "SWING_ON": return "shake_wind";
            // Unlisted names fall back to lower case, so "Swing_Up" becomes "swing_up". Mixed-case
            // keys such as "Light" or "HIGH" are reachable only through the explicit cases above.
            default: return commandName.toLowerCase(); // 动态映射：转换为小写
        }
    }

    /**
     * 验证命令是否有效
     */
    public final boolean isValid() {
        // An AC command passes whenever params is set, even with an empty keyCode or zero
        // frequency. Other types need a non-empty code and a positive frequency, which a create
        // call whose lookup failed cannot have, since its keyCode is null.
        if ("AC".equals(deviceType)) {
            return params != null;
        } else {
            return keyCode != null && !keyCode.isEmpty() && frequency > 0;
        }
    }

    @Override
    public final String toString() {
        return "IRCommand{" +
                "deviceType='" + deviceType + '\'' +
                ", remoteID=" + remoteID +
                ", commandName='" + commandName + '\'' +
                ", brandName='" + null + '\'' +
                ", frequency=" + frequency +
                ", keyCodeLength=" + (keyCode != null ? keyCode.length() : 0) +
                '}';
    }

    /**
     * params must be non-null because its fields are read directly. commandName becomes a label
     * such as 温度+ for functionID 3 rather than a JSON key name.
     */
    public IRCommand(ACWaveCodeParams params) {
        this.deviceType = "AC";               // 设置设备类型为空调
        this.params = params;                 // 保存原始参数
        this.remoteID = params.remoteID;      // 设置遥控器ID
        this.keyCode = params.keyCode;        // 设置原始码（波形码）
        this.frequency = params.frequency;    // 设置频率
        // 使用 ACWaveCodeParams.describeFunction() 获取空调功能描述作为命令名
        this.commandName = params.describeFunction();
    }

    /**
     * create uses this and fills the public fields itself. A bare instance has null strings and
     * zero frequency, so isValid returns false until they are set.
     */
    public IRCommand() {}
}
