/*
 * Action 0 queries operators for the activity's province and city and posts the list through
 * activity.handler. If the query throws, it posts action 1, which, like any other action, hides
 * titleView3 and shows recyclerView.
 */
package com.ixvavik.rc.ui.activity;

import android.view.View;

import java.util.ArrayList;

public final class OperatorLoadRunnable implements Runnable {
    public final int action;
    public final OperatorSelectionActivity activity;

    public OperatorLoadRunnable(OperatorSelectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                try {
                    ArrayList operators = activity.database.queryOperators(activity.provinceName, activity.cityName);
                    activity.handler.post(new androidx.constraintlayout.motion.widget.b(23, activity, operators));
                } catch (Exception e) {
                    activity.handler.post(new OperatorLoadRunnable(activity, 1));
                }
                break;
            default:
                activity.titleView3.setVisibility(View.GONE);
                activity.recyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
