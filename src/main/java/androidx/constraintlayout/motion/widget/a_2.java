/*
 * Stateless static helpers; none of them keeps anything between calls.
 */
package androidx.constraintlayout.motion.widget;

import android.util.SparseArray;

/**
 * R8 outline class: j builds an error text (the builder's prefix, then the throwable's message);
 * u fills an ad-SDK event SparseArray; z logs a prefix and a value.
 */
public final class a_2 {
    public static String j(Throwable throwable, StringBuilder builder) {
        // A throwable with no message appends the text "null" after the builder's prefix.
        builder.append(throwable.getMessage());
        return builder.toString();
    }

    public static void u(int eventCode, SparseArray data, int eventKey, int payloadKey, Class payloadType) {
        // eventCode is stored under eventKey and payloadType under payloadKey. If the two keys are
        // equal, the second put overwrites the first.
        data.put(eventKey, eventCode);
        data.put(payloadKey, payloadType);
    }

    public static void z(String prefix, Object value) {
        com.ixvavik.rc.database.DebugLog.log(prefix + value);
    }
}
