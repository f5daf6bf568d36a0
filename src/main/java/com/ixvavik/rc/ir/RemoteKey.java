package com.ixvavik.rc.ir;

/**
 * 遥控器按键枚举
 */
public enum RemoteKey {
    /**
     * These names are chosen to match the command names that IRCommand.mapCommandToKey recognises.
     */
    POWER,           // 电源
    UP,              // 上
    DOWN,            // 下
    LEFT,            // 左
    RIGHT,           // 右
    OK,              // OK
    HOME,            // 主页
    MENU,            // 菜单
    BACK,            // 返回
    VOLUME_UP,       // 音量+
    VOLUME_DOWN,     // 音量-
    CHANNEL_UP,      // 频道+
    CHANNEL_DOWN,    // 频道-
    MUTE,            // 静音
    SOURCE,          // 信号源
    /**
     * Maps to the JSON key "display", not "settings", in IRCommand.mapCommandToKey.
     */
    SETTINGS         // 设置
}
