/*
 * Two gravity constants for tabs, BOTTOM and TOP.
 */
package com.galtatec.baseutils.widget;

public enum TabGravity {
    BOTTOM,
    TOP
}
