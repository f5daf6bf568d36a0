/*
 * Enumerates two indicator styles, LINE and POINT.
 */
package com.galtatec.baseutils.widget;

public enum IndicatorType {
    LINE,
    POINT
}
