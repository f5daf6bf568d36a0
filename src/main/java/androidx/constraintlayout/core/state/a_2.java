/*
 * Handles a function-button click by casting the stored target to TVActivity and sending the
 * button's action as an IR key.
 */
package androidx.constraintlayout.core.state;

import com.ixvavik.rc.model.FunctionButton;
import com.ixvavik.rc.ui.activity.RemoteControl.TVActivity;

/**
 * Kind 9: a click on the TV remote's function grid sends that button's key, like the panel's keys only while the TV is on.
 */
public final class a_2 {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onFunctionClick(FunctionButton button) {
        TVActivity activity = (TVActivity) target;
        // A null device or one with isOn false drops the click with no feedback.
        if (activity.device != null && activity.device.isOn) {
            activity.sendIrWithFeedback(button.getAction());
        }
    }
}
