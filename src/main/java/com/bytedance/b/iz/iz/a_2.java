/*
 * A PrivacyConfirmAction subclass that is also a RewardVideoCallback, holding two untyped
 * references whose meaning depends on kind. The four-argument constructor swaps the argument order
 * for kind 9. The three-argument constructor also copies both objects into the inherited activity
 * and dialog fields. When a video completes, only kind 7 acts.
 */
package com.bytedance.b.iz.iz;

import com.bytedance.support.feedback.privacy.PrivacyConfirmAction;
import com.ixvavik.rc.manager.RewardVideoCallback;
import com.ixvavik.rc.ui.activity.BrandSelectionActivity;
import com.ixvavik.rc.database.Brand;

/**
 * Holder of two objects by kind: 6 the reward-guide holder (b_4 = activity, c_3 = reward
 * callback), 7 the reward callback that goes on to the brand's next page, 8 the consent dialog's
 * confirm action (activity, dialog), 9 a permission callback (c_3 = callback, b_4 = activity); as the download SDK's
 * notification resumer b_4 holds the ids of failed downloads and h(...) restarts one (logged; the download SDK is a stand-in).
 */
public class a_2 extends PrivacyConfirmAction implements RewardVideoCallback {
    public final int kind;
    public Object b_4;
    public Object c_3;

    public a_2(Object first, Object second, int kind, boolean unused) {
        this.kind = kind;
        // For kind 9 the first argument goes to c_3 and the second to b_4. Every other kind keeps
        // the order, so kind 6 puts the first argument in b_4.
        if (kind == 9) {
            this.c_3 = first;
            this.b_4 = second;
        } else {
            this.b_4 = first;
            this.c_3 = second;
        }
    }

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.b_4 = first;
        this.c_3 = second;
        // The same two objects are copied into the inherited fields, so code that reads
        // PrivacyConfirmAction.activity and dialog sees them.
        this.activity = first;
        this.dialog = second;
    }

    public a_2(int kind, boolean unused) {
        this.kind = kind;
    }

    public void h(android.content.Context context, com.ss.android.socialbase.downloader.l.qp task, boolean force, int from) {
        android.util.Log.d("DownloadResume", "restart download " + task.l() + " from " + from);
    }

    @Override
    public void onVideoComplete() {
        // Kind 7 expects b_4 to be a BrandSelectionActivity and c_3 a Brand; the brand's name
        // selects the next page.
        if (kind == 7) {
            ((BrandSelectionActivity) b_4).jumpToNextPage(((Brand) c_3).name);
        }
    }
}
