/*
 * Turns a remote's key-code JSON into the set of fan functions that remote can perform. mapFanKeys
 * parses the keyCode text as a JSON object and looks up each top-level key name in KEY_MAPPING, a
 * static table filled once when the class loads. Each match is recorded in a FanMappingResult,
 * which keeps a function-to-key-name map and a set of available functions. The result's query
 * methods, such as speed levels and speed adjustment, read only that set. Static helpers compare
 * two results, list every FanFunction, or look up the table key names that map to a given
 * function.
 */
package com.ixvavik.rc.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 风扇红外码精确映射工具类
 */
public class FanKeyMapper {
    
    private static final String TAG = "FanKeyMapper";
    
    /**
     * 风扇功能按钮枚举
     */
    public enum FanFunction {
        // 基础功能
        POWER("电源"),
        WIND_SPEED("风速"),           // 通用风速键
        WIND_TYPE("风类型/模式"),
        SHAKE_WIND("摆风"),
        TIMER("定时"),
        ANION("负离子"),
        LIGHT("灯光"),
        SLEEP("睡眠"),
        MUTE("静音"),
        
        // 具体风速档位（精确控制）
        SPEED_LOW("低速"),
        SPEED_MEDIUM("中速"), 
        SPEED_HIGH("高速"),
        SPEED_1("1档"),
        SPEED_2("2档"),
        SPEED_3("3档"),
        SPEED_4("4档"),
        SPEED_5("5档"),
        SPEED_6("6档"),
        SPEED_7("7档"),
        SPEED_8("8档"),
        SPEED_9("9档"),
        SPEED_UP("风速+"),
        SPEED_DOWN("风速-"),
        
        // 特殊功能
        INSECT_REPELLENT("驱虫"),
        ATOMIZATION("雾化"),
        HUMIDIFICATION("加湿"),
        ION("离子"),
        HEATER("加热"),
        COOLING("制冷"),
        TURBO("涡轮/强风"),
        ECO("节能"),
        BOOST("增压"),
        
        // 摆风功能
        OSCILLATION("左右摆动"),
        UP_DOWN_SWING("上下摆动"),
        SWING_STOP("停止摆动"),
        
        // 温度控制
        TEMPERATURE_UP("温度+"),
        TEMPERATURE_DOWN("温度-"),
        
        // 定时功能
        TIMER_UP("定时+"),
        TIMER_DOWN("定时-"),
        TIMER_OFF("定时关闭"),
        TIMER_ON("定时开启"),
        
        // 灯光控制
        BRIGHTNESS_UP("亮度+"),
        BRIGHTNESS_DOWN("亮度-"),
        NIGHT_LIGHT("夜灯"),
        LANTERN("照明"),
        
        // 模式控制
        NATURAL_WIND("自然风"),
        GENTLE_WIND("轻柔风"),
        CONTINUOUS_MODE("连续模式"),
        AUTO_MODE("自动模式"),
        PERSONAL_MODE("个人模式"),
        
        // 传感器模式
        HUMAN_BODY_SENSOR("人体感应"),
        TEMPERATURE_SENSOR("温度感应"),
        
        // 特殊模式
        FILTER("滤网"),
        DISPLAY_INFO("显示信息"),
        ENERGY_SAVE("节能"),
        INTELLIGENCE("智能"),
        RESERVATION("预约");
        
        /**
         * Chinese display label returned by getDescription and getFunctionDisplayName; ECO and
         * ENERGY_SAVE carry the same label, so the label alone does not tell those two constants
         * apart.
         */
        private final String description;
        
        FanFunction(String description) {
            this.description = description;
        }
        
        public String getDescription() {
            return description;
        }
    }
    
    // 按键映射表
    private static final Map<String, FanFunction> KEY_MAPPING = new HashMap<>();
    
    static {
        // 电源控制
        KEY_MAPPING.put("power", FanFunction.POWER);
        // A name with an "_r" suffix maps to the same function as its base name, so a remote
        // listing both gets one function; addFunctionKey keeps whichever of the two names
        // mapFanKeys iterates last.
        KEY_MAPPING.put("power_r", FanFunction.POWER);
        
        // 风速控制 - 通用风速键
        KEY_MAPPING.put("wind_speed", FanFunction.WIND_SPEED);
        KEY_MAPPING.put("wind_speed_r", FanFunction.WIND_SPEED);
        KEY_MAPPING.put("fanspeed", FanFunction.WIND_SPEED);
        KEY_MAPPING.put("fanspeed+", FanFunction.SPEED_UP);
        KEY_MAPPING.put("fanspeed+_r", FanFunction.SPEED_UP);
        KEY_MAPPING.put("fanspeed-", FanFunction.SPEED_DOWN);
        KEY_MAPPING.put("fanspeed-_r", FanFunction.SPEED_DOWN);
        // Bare "+" and "-" are read as speed up and down, never as temperature or timer steps,
        // because each key name can hold only one function.
        KEY_MAPPING.put("+", FanFunction.SPEED_UP);
        KEY_MAPPING.put("-", FanFunction.SPEED_DOWN);
        
        // 风速控制 - 具体档位（精确匹配）
        KEY_MAPPING.put("LOW", FanFunction.SPEED_LOW);
        KEY_MAPPING.put("MEDIUM", FanFunction.SPEED_MEDIUM);
        KEY_MAPPING.put("HIGH", FanFunction.SPEED_HIGH);
        KEY_MAPPING.put("1", FanFunction.SPEED_1);
        KEY_MAPPING.put("2", FanFunction.SPEED_2);
        KEY_MAPPING.put("3", FanFunction.SPEED_3);
        KEY_MAPPING.put("4", FanFunction.SPEED_4);
        KEY_MAPPING.put("5", FanFunction.SPEED_5);
        KEY_MAPPING.put("6", FanFunction.SPEED_6);
        KEY_MAPPING.put("7", FanFunction.SPEED_7);
        KEY_MAPPING.put("8", FanFunction.SPEED_8);
        KEY_MAPPING.put("9", FanFunction.SPEED_9);
        KEY_MAPPING.put("0", FanFunction.SPEED_1); // 0也映射到1档
        
        // 兼容不同品牌的直接风速档位命名
        KEY_MAPPING.put("FAN SPEED1", FanFunction.SPEED_1);
        KEY_MAPPING.put("FAN SPEED2", FanFunction.SPEED_2);
        KEY_MAPPING.put("FAN SPEED3", FanFunction.SPEED_3);
        KEY_MAPPING.put("FAN SPEED4", FanFunction.SPEED_4);
        KEY_MAPPING.put("FAN SPEED5", FanFunction.SPEED_5);
        
        // 风类型/模式（多功能键，按不同场景可能具体含义不同）
        KEY_MAPPING.put("wind_type", FanFunction.WIND_TYPE);
        KEY_MAPPING.put("wind_type_r", FanFunction.WIND_TYPE);
        // "mode" and "ptt" collapse into the generic WIND_TYPE, so the result cannot tell which of
        // these a remote actually used beyond the stored key name.
        KEY_MAPPING.put("mode", FanFunction.WIND_TYPE);
        KEY_MAPPING.put("ptt", FanFunction.WIND_TYPE);
        
        // 摆风/摇风功能
        KEY_MAPPING.put("shake_wind", FanFunction.SHAKE_WIND);
        KEY_MAPPING.put("shake_wind_r", FanFunction.SHAKE_WIND);
        // The lowercase "oscillation" maps to OSCILLATION while "shake_wind" maps to SHAKE_WIND,
        // so the two stay separate functions even though both move the fan head.
        KEY_MAPPING.put("oscillation", FanFunction.OSCILLATION);
        
        // 精确的摆风功能（对应具体按键）
        KEY_MAPPING.put("Shake", FanFunction.SHAKE_WIND);        // 摇头
        KEY_MAPPING.put("Osc", FanFunction.OSCILLATION);         // 摆动
        KEY_MAPPING.put("OSC_STOP", FanFunction.SWING_STOP);     // 停止摆动
        KEY_MAPPING.put("SWING_STOP", FanFunction.SWING_STOP);   // 停止摆动(备用名称)
        // The key contains a degree sign, and matching needs the JSON name to use exactly that
        // character.
        KEY_MAPPING.put("360°Swing", FanFunction.OSCILLATION);    // 360°摆动
        KEY_MAPPING.put("Swing 60", FanFunction.OSCILLATION);    // 60度摆动
        KEY_MAPPING.put("Swing 120", FanFunction.OSCILLATION);   // 120度摆动
        KEY_MAPPING.put("UP_WIND_MODE", FanFunction.UP_DOWN_SWING);      // 上摆风
        KEY_MAPPING.put("DOWN_WIND_MODE", FanFunction.UP_DOWN_SWING);    // 下摆风  
        KEY_MAPPING.put("ud_wind_mode", FanFunction.UP_DOWN_SWING);      // 上下风模式
        KEY_MAPPING.put("ud_wind_mode_swing", FanFunction.UP_DOWN_SWING); // 上下风摆动
        KEY_MAPPING.put("lr_wind_mode", FanFunction.OSCILLATION);        // 左右风模式
        KEY_MAPPING.put("Up And Down", FanFunction.UP_DOWN_SWING);        // 上下摆动
        
        // 定时功能
        KEY_MAPPING.put("timer", FanFunction.TIMER);
        KEY_MAPPING.put("timer_r", FanFunction.TIMER);
        KEY_MAPPING.put("TIMER+", FanFunction.TIMER_UP);
        KEY_MAPPING.put("TIMER+_r", FanFunction.TIMER_UP);
        KEY_MAPPING.put("TIMER-", FanFunction.TIMER_DOWN);
        KEY_MAPPING.put("TIMER-_r", FanFunction.TIMER_DOWN);
        
        // 精确的定时功能（对应具体按键）
        KEY_MAPPING.put("Timer On", FanFunction.TIMER_ON);          // 定时开启
        KEY_MAPPING.put("Timer Off", FanFunction.TIMER_OFF);        // 定时关闭
        KEY_MAPPING.put("Cancel Timing", FanFunction.TIMER_OFF);    // 取消定时
        // Every timing preset collapses to TIMER, so the duration is not kept; if a remote has
        // several presets, only the last one iterated survives as the key for TIMER.
        KEY_MAPPING.put("Timing 30", FanFunction.TIMER);            // 定时30分钟
        KEY_MAPPING.put("Timing 60", FanFunction.TIMER);            // 定时60分钟
        KEY_MAPPING.put("Timing 90", FanFunction.TIMER);            // 定时90分钟
        KEY_MAPPING.put("Timing 120", FanFunction.TIMER);           // 定时120分钟
        KEY_MAPPING.put("Timing 0_5h", FanFunction.TIMER);          // 定时0.5小时
        KEY_MAPPING.put("Timing 1h", FanFunction.TIMER);            // 定时1小时
        KEY_MAPPING.put("Timing1", FanFunction.TIMER);              // 定时1小时(备用)
        KEY_MAPPING.put("Timing2", FanFunction.TIMER);              // 定时2小时
        KEY_MAPPING.put("Timing3", FanFunction.TIMER);              // 定时3小时
        KEY_MAPPING.put("Timing4", FanFunction.TIMER);              // 定时4小时
        KEY_MAPPING.put("Timing6", FanFunction.TIMER);              // 定时6小时
        KEY_MAPPING.put("4h", FanFunction.TIMER);                   // 4小时定时
        
        // 负离子功能
        KEY_MAPPING.put("anion", FanFunction.ANION);
        
        // 精确的离子功能（对应具体按键）
        KEY_MAPPING.put("ION", FanFunction.ION);          // 离子
        
        // 灯光控制
        KEY_MAPPING.put("Light", FanFunction.LIGHT);
        // "Light" and "light" are both listed because lookups are case-sensitive; both resolve to
        // LIGHT.
        KEY_MAPPING.put("light", FanFunction.LIGHT);
        KEY_MAPPING.put("ILLUMINATION", FanFunction.LIGHT);
        KEY_MAPPING.put("Night Light", FanFunction.NIGHT_LIGHT);
        KEY_MAPPING.put("Night light", FanFunction.NIGHT_LIGHT);
        KEY_MAPPING.put("night", FanFunction.NIGHT_LIGHT);
        KEY_MAPPING.put("night_r", FanFunction.NIGHT_LIGHT);
        KEY_MAPPING.put("LANTERN", FanFunction.LANTERN);       // 照明
        KEY_MAPPING.put("Light Switch", FanFunction.LIGHT);
        KEY_MAPPING.put("Bright", FanFunction.LIGHT);
        KEY_MAPPING.put("brightness+", FanFunction.BRIGHTNESS_UP);
        KEY_MAPPING.put("brightness-", FanFunction.BRIGHTNESS_DOWN);
        KEY_MAPPING.put("less light", FanFunction.BRIGHTNESS_DOWN);
        KEY_MAPPING.put("Extinguishing Screen", FanFunction.LIGHT); // 熄灭屏幕
        
        // 特殊功能
        KEY_MAPPING.put("sleep", FanFunction.SLEEP);
        KEY_MAPPING.put("mute", FanFunction.MUTE);
        KEY_MAPPING.put("INSECT_REPELLENT", FanFunction.INSECT_REPELLENT); // 驱虫
        
        // 精确的雾化功能（对应具体按键）
        KEY_MAPPING.put("Atomization", FanFunction.ATOMIZATION);   // 雾化
        KEY_MAPPING.put("atomization", FanFunction.ATOMIZATION);   // 雾化(小写)
        KEY_MAPPING.put("Spray", FanFunction.ATOMIZATION);         // 喷雾
        
        // 加湿功能（对应具体按键）
        KEY_MAPPING.put("Humidification", FanFunction.HUMIDIFICATION); // 加湿
        KEY_MAPPING.put("Humidity", FanFunction.HUMIDIFICATION);       // 湿度
        KEY_MAPPING.put("Humidity+", FanFunction.HUMIDIFICATION);      // 湿度+
        KEY_MAPPING.put("Humidity-", FanFunction.HUMIDIFICATION);      // 湿度-
        KEY_MAPPING.put("Automatic Humidity", FanFunction.HUMIDIFICATION); // 自动湿度
        
        // 加热功能
        KEY_MAPPING.put("HEATER", FanFunction.HEATER);
        KEY_MAPPING.put("HEAT", FanFunction.HEATER);
        KEY_MAPPING.put("Heater+", FanFunction.HEATER);
        KEY_MAPPING.put("Heater-", FanFunction.HEATER);
        KEY_MAPPING.put("warm", FanFunction.HEATER);
        
        // 制冷功能（对应具体按键）
        KEY_MAPPING.put("COLD WIND", FanFunction.COOLING);        // 冷风
        KEY_MAPPING.put("COLD WIND+", FanFunction.COOLING);       // 冷风+
        KEY_MAPPING.put("COLD WIND-", FanFunction.COOLING);       // 冷风-
        KEY_MAPPING.put("COLD WIND_r", FanFunction.COOLING);      // 冷风(重复)
        KEY_MAPPING.put("COOL", FanFunction.COOLING);             // 制冷
        
        // 温度控制
        KEY_MAPPING.put("temperature_up", FanFunction.TEMPERATURE_UP);
        KEY_MAPPING.put("temperature_up_r", FanFunction.TEMPERATURE_UP);
        KEY_MAPPING.put("temperature_down", FanFunction.TEMPERATURE_DOWN);
        KEY_MAPPING.put("temperature_down_r", FanFunction.TEMPERATURE_DOWN);
        // A lone "TEMPERATURE" key is treated as temperature up, so TEMPERATURE_DOWN appears only
        // through the explicit down names.
        KEY_MAPPING.put("TEMPERATURE", FanFunction.TEMPERATURE_UP);
        
        // 精确的强风/涡轮功能（对应具体按键）
        KEY_MAPPING.put("TURBO", FanFunction.TURBO);     // 涡轮
        KEY_MAPPING.put("BOOST", FanFunction.BOOST);     // 增强
        KEY_MAPPING.put("Max Wind", FanFunction.TURBO);  // 极强风
        KEY_MAPPING.put("Whirlwind", FanFunction.TURBO); // 旋风
        KEY_MAPPING.put("Whoosh", FanFunction.TURBO);    // 急速
        
        // 精确的节能功能（对应具体按键）
        KEY_MAPPING.put("ECO", FanFunction.ECO);                  // 生态模式
        // ECO and ENERGY_SAVE are separate constants, so "ECO" and "energy save" on one remote
        // give two available functions.
        KEY_MAPPING.put("energy save", FanFunction.ENERGY_SAVE);  // 节能
        KEY_MAPPING.put("POWER SAVE", FanFunction.ENERGY_SAVE);  // 省电
        
        // 自然风功能
        KEY_MAPPING.put("Natural Wind", FanFunction.NATURAL_WIND);           // 自然风
        KEY_MAPPING.put("High Speed Natural Wind", FanFunction.NATURAL_WIND); // 高速自然风
        KEY_MAPPING.put("Medium Speed Natural Wind", FanFunction.NATURAL_WIND); // 中速自然风
        KEY_MAPPING.put("Low Speed Natural Wind", FanFunction.NATURAL_WIND);  // 低速自然风
        
        // 精确的轻柔风功能（对应具体按键）
        KEY_MAPPING.put("Gentle Wind", FanFunction.GENTLE_WIND);  // 轻柔风
        KEY_MAPPING.put("Comfort", FanFunction.GENTLE_WIND);      // 舒适模式
        
        // 精确的模式控制功能（对应复杂按键名）
        KEY_MAPPING.put("continuous on", FanFunction.CONTINUOUS_MODE);     // 连续开启
        KEY_MAPPING.put("continuous left", FanFunction.CONTINUOUS_MODE);   // 连续向左
        KEY_MAPPING.put("continuous right", FanFunction.CONTINUOUS_MODE);  // 连续向右
        KEY_MAPPING.put("under continuous", FanFunction.CONTINUOUS_MODE);  // 持续送风
        KEY_MAPPING.put("Continuous Air Supply Mode", FanFunction.CONTINUOUS_MODE) ; // 持续送风模式
        KEY_MAPPING.put("automatic", FanFunction.AUTO_MODE);         // 自动
        KEY_MAPPING.put("automatic_r", FanFunction.AUTO_MODE);
        KEY_MAPPING.put("Auto Speed", FanFunction.AUTO_MODE);        // 自动调速
        KEY_MAPPING.put("intelligence", FanFunction.INTELLIGENCE);   // 智能
        
        // 个人模式
        KEY_MAPPING.put("Personal Mode", FanFunction.PERSONAL_MODE);
        KEY_MAPPING.put("Personal Mode_r", FanFunction.PERSONAL_MODE);
        
        // 人体感应模式
        KEY_MAPPING.put("Human Body Induction", FanFunction.HUMAN_BODY_SENSOR);
        KEY_MAPPING.put("Sensor", FanFunction.HUMAN_BODY_SENSOR);
        
        // 温度感应模式
        KEY_MAPPING.put("Temperature Sensing", FanFunction.TEMPERATURE_SENSOR);
        KEY_MAPPING.put("Thermostat", FanFunction.TEMPERATURE_SENSOR);
        KEY_MAPPING.put("Wind Changes With Temperature", FanFunction.TEMPERATURE_SENSOR);
        
        // 预约功能
        KEY_MAPPING.put("reservation", FanFunction.RESERVATION);
        
        // 滤网功能（对应具体按键）
        KEY_MAPPING.put("filter", FanFunction.FILTER);              // 滤网
        
        // 显示信息功能（对应具体按键）
        KEY_MAPPING.put("display information", FanFunction.DISPLAY_INFO); // 显示信息
        KEY_MAPPING.put("info", FanFunction.DISPLAY_INFO);         // 信息
        
        // 取消/清除功能
        KEY_MAPPING.put("cancel", FanFunction.TIMER_OFF);           // 取消
        KEY_MAPPING.put("clear", FanFunction.TIMER_OFF);            // 清除
        
        // 关机/电源关闭
        KEY_MAPPING.put("shutdown", FanFunction.POWER);            // 关机
        
        // 方向控制
        KEY_MAPPING.put("left", FanFunction.OSCILLATION);           // 向左
        KEY_MAPPING.put("right", FanFunction.OSCILLATION);          // 向右
        KEY_MAPPING.put("up", FanFunction.UP_DOWN_SWING);          // 向上
        KEY_MAPPING.put("down", FanFunction.UP_DOWN_SWING);        // 向下
        
        // 单方向风向控制
        KEY_MAPPING.put("WIND DIRECTION", FanFunction.OSCILLATION); // 风向
        
        // 风扇开关
        KEY_MAPPING.put("FAN", FanFunction.POWER);                  // 风扇
        KEY_MAPPING.put("Fan Switch", FanFunction.POWER);           // 风扇开关
        
        // 特殊模式
        KEY_MAPPING.put("Fresh", FanFunction.NATURAL_WIND);         // 清新
        KEY_MAPPING.put("AIR PURIFYING", FanFunction.FILTER);      // 空气净化
        
        // 通用操作
        KEY_MAPPING.put("All-Round Air Supply", FanFunction.OSCILLATION); // 全方位送风
        KEY_MAPPING.put("Multiplayer", FanFunction.CONTINUOUS_MODE);     // 连续模式
        KEY_MAPPING.put("Multiplayer_r", FanFunction.CONTINUOUS_MODE);
    }
    
    /**
     * 风扇红外码映射结果
     */
    public static class FanMappingResult {
        /**
         * Identity and raw input as passed to mapFanKeys; keyCode is the unparsed JSON text, and
         * no field is changed after construction.
         */
        private String remoteID;
        private String keyCode;
        private String frequency;
        /**
         * Filled only through addFunctionKey, so the map's key set and availableFunctions hold the
         * same functions; each value is the last key name recorded for that function.
         */
        private Map<FanFunction, String> functionKeys;
        private Set<FanFunction> availableFunctions;
        
        public FanMappingResult(String remoteID, String keyCode, String frequency) {
            this.remoteID = remoteID;
            this.keyCode = keyCode;
            this.frequency = frequency;
            this.functionKeys = new HashMap<>();
            this.availableFunctions = new HashSet<>();
        }
        
        public String getRemoteID() {
            return remoteID;
        }
        
        public String getKeyCode() {
            return keyCode;
        }
        
        public String getFrequency() {
            return frequency;
        }
        
        public Map<FanFunction, String> getFunctionKeys() {
            // Returns the internal map itself; edits made through it skip addFunctionKey and are
            // not reflected in availableFunctions.
            return functionKeys;
        }
        
        public Set<FanFunction> getAvailableFunctions() {
            // Returns the internal set itself, which the has/supports methods read directly.
            return availableFunctions;
        }
        
        public boolean hasFunction(FanFunction function) {
            return availableFunctions.contains(function);
        }
        
        public String getKeyForFunction(FanFunction function) {
            // Null when the function was never recorded.
            return functionKeys.get(function);
        }
        
        // 支持的风速档位数量
        public int getSpeedLevels() {
            // Reports the highest level present, not how many levels exist: LOW, MEDIUM and HIGH
            // stand for 1, 2 and 3, and SPEED_n stands for n. For example, {SPEED_HIGH, SPEED_2}
            // gives 3, and {SPEED_5} alone gives 5. SPEED_UP, SPEED_DOWN and WIND_SPEED are not
            // counted, and with none of these present the result is 0.
            int count = 0;
            if (hasFunction(FanFunction.SPEED_LOW)) count = Math.max(count, 1);
            if (hasFunction(FanFunction.SPEED_MEDIUM)) count = Math.max(count, 2);
            if (hasFunction(FanFunction.SPEED_HIGH)) count = Math.max(count, 3);
            
            // The loop bounds match getSpeedFunction's 1–9 range, so the null check never fires
            // here.
            for (int i = 1; i <= 9; i++) {
                FanFunction speedFunc = getSpeedFunction(i);
                if (speedFunc != null && hasFunction(speedFunc)) {
                    count = Math.max(count, i);
                }
            }
            
            return count;
        }
        
        // 是否支持通用风速控制
        public boolean supportsGeneralWindSpeed() {
            return hasFunction(FanFunction.WIND_SPEED);
        }
        
        // 是否支持风速增减
        public boolean supportsSpeedAdjustment() {
            // Either direction alone is enough; a remote with only "fanspeed+" returns true.
            return hasFunction(FanFunction.SPEED_UP) || hasFunction(FanFunction.SPEED_DOWN);
        }
        
        // 获取指定档位的功能
        public FanFunction getSpeedFunction(int level) {
            // Any level outside 1–9, including 0 and negatives, gives null, so callers must check
            // before using the result.
            switch (level) {
                case 1: return FanFunction.SPEED_1;
                case 2: return FanFunction.SPEED_2;
                case 3: return FanFunction.SPEED_3;
                case 4: return FanFunction.SPEED_4;
                case 5: return FanFunction.SPEED_5;
                case 6: return FanFunction.SPEED_6;
                case 7: return FanFunction.SPEED_7;
                case 8: return FanFunction.SPEED_8;
                case 9: return FanFunction.SPEED_9;
                default: return null;
            }
        }
        
        // 是否支持精确风速控制
        public boolean supportsSpeedLevels() {
            // False when the only speed keys are WIND_SPEED or SPEED_UP/SPEED_DOWN, because
            // getSpeedLevels ignores those.
            return getSpeedLevels() > 0;
        }
        
        /**
         * 添加功能按键
         */
        public void addFunctionKey(FanFunction function, String key) {
            // A second key for the same function replaces the stored name in the map, while the
            // set simply keeps the function once.
            functionKeys.put(function, key);
            availableFunctions.add(function);
        }
    }
    
    /**
     * 解析风扇红外码数据
     */
    public static FanMappingResult mapFanKeys(String remoteID, String keyCode, String frequency) {
        // The result is created before the try block, so the caller always gets a non-null result
        // even when parsing fails.
        FanMappingResult result = new FanMappingResult(remoteID, keyCode, frequency);
        
        try {
            Log.d(TAG, "开始解析风扇红外码数据 - RemoteID: " + remoteID);
            
            // 解析键码JSON
            JSONObject keysJson = new JSONObject(keyCode);
            Iterator<String> keysIterator = keysJson.keys();
            
            while (keysIterator.hasNext()) {
                String keyName = keysIterator.next();
                
                // 查找按键对应的功能，已知按键加入结果
                FanFunction function = KEY_MAPPING.get(keyName);
                if (function != null) {
                    result.addFunctionKey(function, keyName);
                    Log.d(TAG, "映射按键: " + keyName + " -> " + function.getDescription());
                } else {
                    // Unknown names are only logged and skipped; they never cause a failure.
                    Log.w(TAG, "未知按键: " + keyName);
                }
            }
            
            // These logs call the result's query methods for diagnostics only and change nothing.
            Log.d(TAG, "映射完成 - 可用功能数量: " + result.getAvailableFunctions().size());
            Log.d(TAG, "风速档位数量: " + result.getSpeedLevels());
            Log.d(TAG, "支持风速增减: " + result.supportsSpeedAdjustment());
            Log.d(TAG, "支持通用风速: " + result.supportsGeneralWindSpeed());
            
        } catch (Exception e) {
            // When parsing throws, the result keeps whatever was added before the failure; for a
            // bad JSON string that is an empty function set.
            Log.e(TAG, "解析风扇红外码数据失败", e);
        }
        
        return result;
    }
    
    /**
     * 检查两个风扇配置的兼容性
     */
    public static boolean areCompatible(FanMappingResult config1, FanMappingResult config2) {
        // The set is copied first because retainAll changes the set it is called on, and config1's
        // own set must stay intact.
        Set<FanFunction> common = new HashSet<>(config1.getAvailableFunctions());
        common.retainAll(config2.getAvailableFunctions());
        
        // Both configs must share POWER and at least one speed-related function. For example,
        // {POWER, SPEED_1, TIMER} and {POWER, SPEED_1} are compatible, but {POWER, SPEED_1} and
        // {POWER, SPEED_2} are not, because their shared set {POWER} has no speed function.
        return common.contains(FanFunction.POWER) && 
               common.stream().anyMatch(FanKeyMapper::matchesSpeedFunction);
    }
    
    // 检查功能是否为风速相关功能
    public static boolean matchesSpeedFunction(FanFunction function) {
        // The name-prefix test matches SPEED_LOW through SPEED_9 and also SPEED_UP and SPEED_DOWN;
        // WIND_SPEED lacks the prefix, so it is added explicitly. Renaming a constant changes
        // whether it matches.
        return function.name().startsWith("SPEED_") || 
               function == FanFunction.WIND_SPEED;
    }
    
    /**
     * 获取所有支持的功能列表（用于UI展示）
     */
    public static List<FanFunction> getAllSupportedFunctions() {
        // The list follows enum declaration order and is fixed-size, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(FanFunction.values());
    }
    
    /**
     * 获取功能的显示名称
     */
    public static String getFunctionDisplayName(FanFunction function) {
        // Returns the same value as getDescription, for example "电源" for POWER.
        return function.getDescription();
    }
    
    /**
     * 获取推荐按键名称（用于智能按键选择）
     */
    public static List<String> getRecommendedKeys(FanFunction function) {
        // Reverse lookup by scanning the whole table, building a new list on each call. For
        // SPEED_1 it returns "1", "0" and "FAN SPEED1" in HashMap iteration order rather than
        // insertion order, and for a function no entry names it returns an empty list.
        List<String> keys = new ArrayList<>();
        
        for (Map.Entry<String, FanFunction> entry : KEY_MAPPING.entrySet()) {
            if (entry.getValue() == function) {
                keys.add(entry.getKey());
            }
        }
        
        return keys;
    }
}
