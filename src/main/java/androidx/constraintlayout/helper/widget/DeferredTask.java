/*
 * A Runnable that takes the activity held by a PrivacyConfirmAction target and ends its whole
 * task.
 */
package androidx.constraintlayout.helper.widget;

import android.app.Activity;

import com.bytedance.support.feedback.privacy.PrivacyConfirmAction;

/**
 * Kind 18: after the consent was refused (and the toast shown), the app closes.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * finishAffinity ends this activity and every activity below it in the current task that
     * shares its affinity.
     */
    @Override
    public void run() {
        ((Activity) ((PrivacyConfirmAction) target).activity).finishAffinity();
    }
}
