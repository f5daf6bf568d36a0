/*
 * Translates raw remote-control key code strings into a fixed set of IRFunction values and reports
 * on that translation. A static initializer fills one shared HashMap once, when the class loads,
 * and every public method only reads it afterwards. Each registration call puts into that map, so
 * a code registered again later replaces its earlier function, and the order of the registration
 * calls decides the final mapping. Lookups are exact and case-sensitive, which is why most codes
 * are listed in several casings. getCoreFeatures builds per-device function lists without
 * consulting the map.
 */
package com.ixvavik.rc.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IRKeyMapper {
    
    /**
     * Functions a raw key code can resolve to; UNKNOWN is what mapKey returns for blank or
     * unregistered codes. Some constants, such as SELECT, INPUT, DRY, AC_MODE and AC_TIMER, have
     * no raw codes registered, so mapKey never returns them; the code select resolves to OK and
     * input to SOURCE.
     */
    public enum IRFunction {
        POWER, POWER_ON, POWER_OFF,
        
        UP, DOWN, LEFT, RIGHT, OK, SELECT, ENTER, MENU, HOME, BACK, EXIT, INFO, DISPLAY, SETTINGS,
        
        VOLUME_UP, VOLUME_DOWN, MUTE,
        
        CHANNEL_UP, CHANNEL_DOWN, CHANNEL_LIST,
        
        NUM_0, NUM_1, NUM_2, NUM_3, NUM_4, NUM_5, NUM_6, NUM_7, NUM_8, NUM_9,
        
        PLAY, PAUSE, STOP, RECORD, REWIND, FORWARD, PREVIOUS, NEXT,
        
        SOURCE, INPUT,
        
        TV_GUIDE, ASPECT, PICTURE, SOUND,
        
        COOL, HEAT, DRY, AUTO, FAN_ONLY, TEMPERATURE_UP, TEMPERATURE_DOWN,
        SWING, AC_TIMER, AC_MODE,
        
        WIND_SPEED, WIND_TYPE, SHAKE_WIND, OSCILLATION, ANION, LIGHT, TIMER,
        MODE, SPEED_HIGH, SPEED_MEDIUM, SPEED_LOW, SPEED_UP, SPEED_DOWN, NATURAL_WIND,
        SLEEP_MODE, NIGHT_LIGHT, FILTER, IONIZER, HEATER, HUMIDIFIER,
        
        RED, GREEN, YELLOW, BLUE,
        
        SUBTITLE, AUDIO, TEXT, EPG, FAV, ZOOM,
        
        UNKNOWN
    }
    
    /**
     * Device kinds accepted by getCoreFeatures, each with its own case there.
     */
    public enum DeviceType {
        TV, STB, AC, FAN, UNIVERSAL
    }
    
    /**
     * Raw key code to function, compared exactly with no case folding. Only the private
     * registration helpers write to it, all during class initialization.
     */
    private static final Map<String, IRFunction> KEY_MAPPING = new HashMap<>();

    static {
        // Runs once on first use of the class, so the map is complete before any public static
        // method reads it.
        initializeKeyMapping();
    }

    /**
     * 初始化按键映射关系
     */
    private static void initializeKeyMapping() {
        // 电源控制
        mapKeys(IRFunction.POWER, "power", "Power", "POWER", "power_r", "开关", "电源");

        // 方向键
        mapKeys(IRFunction.UP, "up", "Up", "UP", "上");
        // DOWN_WIND_MODE resolves to DOWN, while UP_WIND_MODE is registered later under
        // OSCILLATION.
        mapKeys(IRFunction.DOWN, "down", "Down", "DOWN", "下", "DOWN_WIND_MODE");
        // The continuous left and continuous right codes are registered again under WIND_TYPE by
        // the fan mappings, which run later, so their final function is WIND_TYPE, not LEFT or
        // RIGHT.
        mapKeys(IRFunction.LEFT, "left", "Left", "LEFT", "左", "continuous left");
        mapKeys(IRFunction.RIGHT, "right", "Right", "RIGHT", "右", "continuous right");

        // 确认和返回
        mapKeys(IRFunction.OK, "ok", "Ok", "OK", "确认", "select");
        mapKeys(IRFunction.ENTER, "enter", "Enter", "ENTER", "回车");
        mapKeys(IRFunction.MENU, "menu", "Menu", "MENU", "菜单");
        mapKeys(IRFunction.HOME, "home", "Home", "HOME", "主页");
        mapKeys(IRFunction.BACK, "back", "Back", "BACK", "返回");
        mapKeys(IRFunction.EXIT, "exit", "Exit", "EXIT", "退出");
        mapKeys(IRFunction.INFO, "info", "Info", "INFO", "display information", "信息");
        mapKeys(IRFunction.DISPLAY, "display", "Display", "DISPLAY", "显示");
        mapKeys(IRFunction.SETTINGS, "settings", "Settings", "SETTINGS", "设置", "set up", "Set Up");

        // 音量控制
        mapKeys(IRFunction.VOLUME_UP, "vol+", "vol_up", "volume_up", "Volume_Up", "VOLUME_UP", "音量+");
        mapKeys(IRFunction.VOLUME_DOWN, "vol-", "vol_down", "volume_down", "Volume_Down", "VOLUME_DOWN", "音量-");
        mapKeys(IRFunction.MUTE, "mute", "Mute", "MUTE", "静音");

        // 频道控制（电视用）
        mapKeys(IRFunction.CHANNEL_UP, "ch+", "ch_up", "channel_up", "Channel_Up", "CHANNEL_UP", "频道+");
        mapKeys(IRFunction.CHANNEL_DOWN, "ch-", "ch_down", "channel_down", "Channel_Down", "CHANNEL_DOWN", "频道-");

        // 数字键
        mapKeys(IRFunction.NUM_0, "0", "NUM_0");
        mapKeys(IRFunction.NUM_1, "1", "NUM_1");
        mapKeys(IRFunction.NUM_2, "2", "NUM_2");
        mapKeys(IRFunction.NUM_3, "3", "NUM_3");
        mapKeys(IRFunction.NUM_4, "4", "NUM_4");
        mapKeys(IRFunction.NUM_5, "5", "NUM_5");
        mapKeys(IRFunction.NUM_6, "6", "NUM_6");
        mapKeys(IRFunction.NUM_7, "7", "NUM_7");
        mapKeys(IRFunction.NUM_8, "8", "NUM_8");
        mapKeys(IRFunction.NUM_9, "9", "NUM_9");

        // 媒体控制
        mapKeys(IRFunction.PLAY, "play", "Play", "PLAY", "播放");
        mapKeys(IRFunction.PAUSE, "pause", "Pause", "PAUSE", "暂停");
        mapKeys(IRFunction.STOP, "stop", "Stop", "STOP", "停止");

        // 空调相关
        mapKeys(IRFunction.COOL, "cool", "Cool", "COOL", "制冷", "COLD WIND", "COLD WIND+", "COLD WIND-");
        // HEATER, Heater+ and Heater- are registered again under HEATER further down, and that
        // later put wins, so only heat, Heat, HEAT and 制热 stay on HEAT.
        mapKeys(IRFunction.HEAT, "heat", "Heat", "HEAT", "制热", "HEATER", "Heater+", "Heater-");
        mapKeys(IRFunction.AUTO, "auto", "Auto", "AUTO", "automatic", "automatic_r", "Auto Speed", "自动");
        mapKeys(IRFunction.TEMPERATURE_UP, "temp+", "temp_up", "temperature_up", "temperature_up_r", "温度+");
        mapKeys(IRFunction.TEMPERATURE_DOWN, "temp-", "temp_down", "temperature_down", "temperature_down_r", "温度-");
        // 摆风 is overwritten a few lines later by the SHAKE_WIND group, so its final function is
        // SHAKE_WIND; the other codes here stay on SWING.
        mapKeys(IRFunction.SWING, "swing", "Swing", "SWING", "摆风", "Swing 60", "Swing 120", "360°Swing");

        // 风扇控制
        mapKeys(IRFunction.WIND_SPEED, "wind_speed", "wind_speed_r", "fanspeed", "Fan Speed", "风速");
        mapKeys(IRFunction.WIND_TYPE, "wind_type", "wind_type_r", "风类型");
        mapKeys(IRFunction.SHAKE_WIND, "shake_wind", "shake_wind_r", "摆风", "SWING_STOP", "OSC_STOP", "Osc");
        mapKeys(IRFunction.OSCILLATION, "oscillation", "摆动");
        mapKeys(IRFunction.ANION, "anion", "负离子", "ION", "INSECT_REPELLENT");
        // Night Light and night light finally resolve to NIGHT_LIGHT because that group is
        // registered after this one.
        mapKeys(IRFunction.LIGHT, "light", "Light", "ILLUMINATION", "Night Light", "night light", "Light Switch", "照明", "less light", "brightness+", "brightness-");
        // Every timing variant shares TIMER; the map keeps no duration, so callers cannot tell
        // Timing 30 from Timing 120 by function alone.
        mapKeys(IRFunction.TIMER, "timer", "timer_r", "Timer Off", "Timer On", "TIMER+", "TIMER+_r", "TIMER-", "TIMER-_r", "Timing 30", "Timing 60", "Timing 90", "Timing 120", "Timing 0_5h", "Timing 1h", "Timing1", "Timing2", "Timing3", "Timing4", "Timing6", "定时");
        mapKeys(IRFunction.MODE, "mode", "Mode", "MODE", "模式");
        mapKeys(IRFunction.SPEED_HIGH, "HIGH", "High", "high", "高速", "FAN SPEED3", "FAN SPEED4", "FAN SPEED5", "High Speed Natural Wind", "Max Wind");
        mapKeys(IRFunction.SPEED_MEDIUM, "MEDIUM", "Medium", "medium", "中速", "FAN SPEED2", "Medium Speed Natural Wind");
        mapKeys(IRFunction.SPEED_LOW, "LOW", "Low", "low", "低速", "FAN SPEED1", "Low Speed Natural Wind");
        // The bare + and - codes resolve to fan speed changes, so any caller passing them gets
        // SPEED_UP or SPEED_DOWN whatever the device.
        mapKeys(IRFunction.SPEED_UP, "fanspeed+", "fanspeed+_r", "风速+", "+");
        mapKeys(IRFunction.SPEED_DOWN, "fanspeed-", "fanspeed-_r", "风速-", "-");
        mapKeys(IRFunction.NATURAL_WIND, "Natural Wind", "Gentle Wind", "自然风");
        mapKeys(IRFunction.SLEEP_MODE, "sleep", "Sleep", "SLEEP", "night", "night_r", "睡眠");
        mapKeys(IRFunction.NIGHT_LIGHT, "Night Light", "night light", "LANTERN", "夜灯");

        // 过滤器和离子发生器
        mapKeys(IRFunction.FILTER, "filter", "Filter", "过滤", "AIR PURIFYING");
        mapKeys(IRFunction.IONIZER, "ionizer", "Ionizer", "离子发生器");

        // 加热器
        mapKeys(IRFunction.HEATER, "HEATER", "Heater+", "Heater-", "加热器");

        // 加湿器
        mapKeys(IRFunction.HUMIDIFIER, "Humidification", "Humidity", "Humidity+", "Humidity-", "Automatic Humidity", "加湿器", "Atomization", "atomization", "Spray");

        // 信号源
        mapKeys(IRFunction.SOURCE, "source", "Source", "SOURCE", "switch", "input", "Input", "INPUT", "信号源");

        // 色键
        mapKeys(IRFunction.RED, "red", "Red", "RED");
        mapKeys(IRFunction.GREEN, "green", "Green", "GREEN");
        mapKeys(IRFunction.YELLOW, "yellow", "Yellow", "YELLOW");
        mapKeys(IRFunction.BLUE, "blue", "Blue", "BLUE");

        // 添加更多风扇相关的按键映射
        addMoreFanMappings();

        // 添加处理特殊按键的映射
        addSpecialMappings();
    }

    /**
     * 添加更多风扇相关的按键映射
     */
    private static void addMoreFanMappings() {
        // 模式相关
        mapKeys(IRFunction.MODE, "Personal Mode", "Personal Mode_r", "Comfort", "ECO", "POWER SAVE", "TURBO", "BOOST", "energy save");

        // 定时器
        mapKeys(IRFunction.TIMER, "Cancel Timing", "cancel");

        // 风向
        mapKeys(IRFunction.WIND_TYPE, "Continuous Air Supply Mode", "continuous on", "continuous right", "continuous left", "under continuous", "All-Round Air Supply");

        // 摆风
        mapKeys(IRFunction.OSCILLATION, "Up And Down", "UP_WIND_MODE", "lr_wind_mode", "ud_wind_mode", "ud_wind_mode_swing", "STALLS", "Whirlwind", "Whoosh");

        // 功能
        mapKeys(IRFunction.LIGHT, "Bright", "GRILL");
        mapKeys(IRFunction.HEATER, "Extinguishing Screen", "REVERSE");
        // The single letter R is a complete code here, so mapKey("R") gives DISPLAY while a
        // lowercase r stays UNKNOWN.
        mapKeys(IRFunction.DISPLAY, "Turn Page", "R");
        mapKeys(IRFunction.FILTER, "Fresh", "intelligence");
        // Sensor is put under HUMIDIFIER here, but the special mappings run afterwards and move it
        // to DISPLAY, so DISPLAY is its final function.
        mapKeys(IRFunction.HUMIDIFIER, "Sensor", "Temperature Sensing", "Wind Changes With Temperature", "Thermostat", "Air Conditioning Companion");

        // 电源控制
        mapKeys(IRFunction.POWER, "shutdown", "reservation", "repeat_code", "ptt", "clear");
    }

    /**
     * 添加处理特殊按键的映射，会覆盖之前的同名映射
     */
    private static void addSpecialMappings() {
        // 1. 定时按键相关
        mapKeys(IRFunction.TIMER, "4h");

        // 2. 显示按键相关
        mapKeys(IRFunction.DISPLAY, "Sensor");
    }

    /**
     * 判断一个按键代码是否已被支持
     * @param keyCode 按键代码
     * @return true表示已支持，false表示未支持
     */
    public static boolean isSupported(String keyCode) {
        // Exact lookup without trimming, so a padded code such as " power " gives false here even
        // though mapKey trims it and returns POWER. A null argument returns false rather than
        // throwing, since HashMap accepts null in containsKey.
        return KEY_MAPPING.containsKey(keyCode);
    }

    /**
     * 获取映射的按键代码数量
     * @return 按键映射的总数量
     */
    public static int getMappedKeyCount() {
        // Counts distinct code strings after overwrites, so a code registered twice counts once;
        // 摆风, for example, adds one, not two.
        return KEY_MAPPING.size();
    }

    /**
     * 获取按键的分类统计
     * @return 按功能分类的按键数量统计
     */
    public static Map<String, Integer> getFunctionCategoryStats() {
        // Category name to number of raw codes; only categories with at least one mapped code
        // appear, and the values add up to getMappedKeyCount.
        Map<String, Integer> stats = new HashMap<>();
        Map<IRFunction, Integer> functionCounts = new HashMap<>();

        // 统计每个功能的按键数量
        for (IRFunction function : KEY_MAPPING.values()) {
            // First pass counts codes per function; NUM_0, for example, has the two codes 0 and
            // NUM_0, so it gets 2.
            functionCounts.put(function, functionCounts.getOrDefault(function, 0) + 1);
        }

        // 按功能分类统计
        for (Map.Entry<IRFunction, Integer> entry : functionCounts.entrySet()) {
            // Second pass folds function counts into their category; the ten digit functions with
            // two codes each give 数字按键 = 20.
            String category = categorizeFunction(entry.getKey());
            int currentCount = stats.getOrDefault(category, 0);
            stats.put(category, currentCount + entry.getValue());
        }

        // A new map on each call, so callers may change it without touching KEY_MAPPING.
        return stats;
    }

    /**
     * 将IR功能分类为大类
     * @param function IR功能
     * @return 功能类别
     */
    private static String categorizeFunction(IRFunction function) {
        // UNKNOWN, the four colour keys and SUBTITLE through ZOOM fall to the default category.
        // TIMER and MODE count as fan functions, while AC_TIMER and AC_MODE count as
        // air-conditioner functions.
        switch (function) {
            case POWER:
            case POWER_ON:
            case POWER_OFF:
                return "电源控制";

            case UP:
            case DOWN:
            case LEFT:
            case RIGHT:
            case OK:
            case SELECT:
            case ENTER:
                return "导航控制";

            case MENU:
            case HOME:
            case BACK:
            case EXIT:
            case INFO:
            case DISPLAY:
            case SETTINGS:
                return "菜单控制";

            case VOLUME_UP:
            case VOLUME_DOWN:
            case MUTE:
                return "音量控制";

            case CHANNEL_UP:
            case CHANNEL_DOWN:
            case CHANNEL_LIST:
                return "频道控制";

            case NUM_0:
            case NUM_1:
            case NUM_2:
            case NUM_3:
            case NUM_4:
            case NUM_5:
            case NUM_6:
            case NUM_7:
            case NUM_8:
            case NUM_9:
                return "数字按键";

            case PLAY:
            case PAUSE:
            case STOP:
            case RECORD:
            case REWIND:
            case FORWARD:
            case PREVIOUS:
            case NEXT:
                return "播放控制";

            case SOURCE:
            case INPUT:
            case TV_GUIDE:
            case ASPECT:
            case PICTURE:
            case SOUND:
                return "电视功能";

            case COOL:
            case HEAT:
            case DRY:
            case AUTO:
            case FAN_ONLY:
            case TEMPERATURE_UP:
            case TEMPERATURE_DOWN:
            case SWING:
            case AC_TIMER:
            case AC_MODE:
                return "空调功能";

            case WIND_SPEED:
            case WIND_TYPE:
            case SHAKE_WIND:
            case OSCILLATION:
            case ANION:
            case LIGHT:
            case TIMER:
            case MODE:
            case SPEED_HIGH:
            case SPEED_MEDIUM:
            case SPEED_LOW:
            case SPEED_UP:
            case SPEED_DOWN:
            case NATURAL_WIND:
            case SLEEP_MODE:
            case NIGHT_LIGHT:
            case FILTER:
            case IONIZER:
            case HEATER:
            case HUMIDIFIER:
                return "风扇功能";

            default:
                return "其他功能";
        }
    }

    // 将一组原始按键代码映射到同一个IRFunction
    private static void mapKeys(IRFunction function, String... keyCodes) {
        // Each put replaces any earlier function for the same code, which is what lets later
        // registration calls override earlier ones; an empty argument list adds nothing.
        for (String keyCode : keyCodes) {
            KEY_MAPPING.put(keyCode, function);
        }
    }

    // 将原始按键代码映射到标准IR功能
    public static IRFunction mapKey(String keyCode) {
        // Null, empty and whitespace-only codes yield UNKNOWN without touching the map. The lookup
        // below trims but keeps case, so " Power " gives POWER while "pOWER" gives UNKNOWN.
        if (keyCode == null || keyCode.trim().isEmpty()) {
            return IRFunction.UNKNOWN;
        }

        // 直接映射
        IRFunction function = KEY_MAPPING.getOrDefault(keyCode.trim(), IRFunction.UNKNOWN);
        return function;
    }

    // 将按键代码集合映射为按键代码到IRFunction的映射表
    public static Map<String, IRFunction> mapKeys(Collection<String> keyCodes) {
        // Keys are the codes exactly as given, untrimmed, each resolved through mapKey; duplicate
        // codes collapse into one entry and a null code maps to UNKNOWN. A null collection throws
        // NullPointerException in the loop.
        Map<String, IRFunction> result = new HashMap<>();
        for (String keyCode : keyCodes) {
            result.put(keyCode, mapKey(keyCode));
        }
        return result;
    }

    // 根据功能获取所有映射的按键代码
    public static List<String> getKeyNames(IRFunction function) {
        // Reverse lookup by scanning every entry, so the list order follows HashMap iteration, not
        // registration order. Only a code's final function counts: getKeyNames(SWING) leaves out
        // 摆风, and a function with no codes gives an empty list.
        List<String> keyCodes = new ArrayList<>();
        for (Map.Entry<String, IRFunction> entry : KEY_MAPPING.entrySet()) {
            if (entry.getValue() == function) {
                keyCodes.add(entry.getKey());
            }
        }
        return keyCodes;
    }
    
    // 获取指定设备类型的核心功能
    public static List<IRFunction> getCoreFeatures(DeviceType deviceType) {
        // A fresh list on each call, always starting with POWER and followed by the
        // device-specific functions.
        List<IRFunction> coreFeatures = new ArrayList<>();
        
        // 通用核心功能
        coreFeatures.add(IRFunction.POWER);
        
        // A null deviceType makes this switch throw NullPointerException. Resulting sizes are 19
        // for TV, 17 for STB, 9 for AC, 12 for FAN and 10 for UNIVERSAL; some entries, such as
        // AC_MODE and AC_TIMER, have no raw codes in KEY_MAPPING.
        switch (deviceType) {
            case TV:
                coreFeatures.addAll(Arrays.asList(
                    IRFunction.VOLUME_UP, IRFunction.VOLUME_DOWN, IRFunction.MUTE,
                    IRFunction.CHANNEL_UP, IRFunction.CHANNEL_DOWN,
                    IRFunction.UP, IRFunction.DOWN, IRFunction.LEFT, IRFunction.RIGHT,
                    IRFunction.OK, IRFunction.MENU, IRFunction.HOME, IRFunction.BACK,
                    IRFunction.SOURCE,
                    IRFunction.NUM_0, IRFunction.NUM_1, IRFunction.NUM_2, IRFunction.NUM_3
                ));
                break;
                
            case STB:
                coreFeatures.addAll(Arrays.asList(
                    IRFunction.UP, IRFunction.DOWN, IRFunction.LEFT, IRFunction.RIGHT,
                    IRFunction.OK, IRFunction.MENU, IRFunction.HOME, IRFunction.BACK,
                    IRFunction.EXIT, IRFunction.PLAY, IRFunction.PAUSE, IRFunction.STOP,
                    IRFunction.NUM_0, IRFunction.NUM_1, IRFunction.NUM_2, IRFunction.NUM_3
                ));
                break;
                
            case AC:
                coreFeatures.addAll(Arrays.asList(
                    IRFunction.COOL, IRFunction.HEAT, IRFunction.AUTO,
                    IRFunction.TEMPERATURE_UP, IRFunction.TEMPERATURE_DOWN,
                    IRFunction.SWING, IRFunction.AC_MODE, IRFunction.AC_TIMER
                ));
                break;
                
            case FAN:
                coreFeatures.addAll(Arrays.asList(
                    IRFunction.WIND_SPEED, IRFunction.SPEED_UP, IRFunction.SPEED_DOWN,
                    IRFunction.SPEED_HIGH, IRFunction.SPEED_MEDIUM, IRFunction.SPEED_LOW,
                    IRFunction.OSCILLATION, IRFunction.TIMER, IRFunction.MODE,
                    IRFunction.LIGHT, IRFunction.SLEEP_MODE
                ));
                break;
                
            case UNIVERSAL:
                coreFeatures.addAll(Arrays.asList(
                    IRFunction.UP, IRFunction.DOWN, IRFunction.LEFT, IRFunction.RIGHT,
                    IRFunction.OK, IRFunction.MENU, IRFunction.BACK,
                    IRFunction.VOLUME_UP, IRFunction.VOLUME_DOWN
                ));
                break;
        }
        
        return coreFeatures;
    }
}
