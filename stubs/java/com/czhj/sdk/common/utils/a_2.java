/* Stand-in for a Sigmob SDK helper (obfuscated com.czhj.sdk.common.utils.a_2): g gives the 30 ms key-press vibration. */
package com.czhj.sdk.common.utils;

import android.os.VibrationEffect;

public class a_2 {
    public static VibrationEffect g() {
        return VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
