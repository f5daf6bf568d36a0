/*
 * A Runnable that holds a context, a message and an icon resource id, and passes all three to
 * ToastUtils.showCustomToast when it runs.
 */
package androidx.activity;

import android.content.Context;

import com.ixvavik.rc.utils.ToastUtils;

/**
 * Kind 4: shows an icon toast on the main thread (posted by ToastUtils from other threads).
 */
public final class f implements Runnable {
    public final Context context;
    public final String message;
    public final int iconResId;
    public final int kind;

    public f(Context context, String message, int iconResId, int kind) {
        this.context = context;
        this.message = message;
        this.iconResId = iconResId;
        this.kind = kind;
    }

    @Override
    public void run() {
        ToastUtils.showCustomToast(context, message, iconResId);
    }
}
