/* Stand-in for an R8 outline class of the ad SDK placed in this package (obfuscated androidx.constraintlayout.motion.widget.a_2; not part of ConstraintLayout): u fills an event SparseArray. */
package androidx.constraintlayout.motion.widget;

import android.util.SparseArray;

public class a_2 {
    public static void u(int eventCode, SparseArray data, int eventKey, int payloadKey, Class payloadType) {
        data.put(eventKey, eventCode);
        data.put(payloadKey, payloadType);
    }
}
