/*
 * Lists phone remote models plus a universal mode, with no behaviour.
 */
package com.ixvavik.rc.ir;

/**
 * 遥控器型号枚举
 */
public enum RemoteModel {
    MI4_SERIES,
    NOTE2,
    MI5_SERIES,
    UNIVERSAL        // 通用模式
}
