/*
 * Maps a step number to a fixed label.
 */
package com.czhj.sdk.common.models;

/**
 * The name of an IR match step (IRTestActivity: 1 power on, 2 power off, 3 volume up), for logs.
 */
public final class a_2 {
    public static String A(int step) {
        switch (step) {
            case 1:
                return "STEP_POWER_ON";
            case 2:
                return "STEP_POWER_OFF";
            case 3:
                return "STEP_VOLUME_UP";
            default:
                // Unknown steps still get a label, so 7 gives "STEP_7" and the method never
                // returns null.
                return "STEP_" + step;
        }
    }
}
