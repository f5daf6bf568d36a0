/* Stand-in for the GroMore mediation adapter base's value helpers (obfuscated ad-SDK internal, no behaviour). */
package com.bytedance.msdk.adapter.gdt.base.utils;

public class MediationValueUtil {
    public static <T> T objectValue(Object value, Class<T> type, T defaultValue) {
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    public static Object checkClassType(Class type) {
        return null;
    }
}
