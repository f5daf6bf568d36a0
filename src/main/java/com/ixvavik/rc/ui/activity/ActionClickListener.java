/*
 * Handles taps on rows of the about screen. An action type of 0 starts an update check through
 * UpdateManager, and any other value opens the survey screen through the activity.
 */
package com.ixvavik.rc.ui.activity;

import android.view.View;

import com.ixvavik.rc.manager.UpdateManager;

/**
 * 关于行点击事件处理器
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final AboutActivity activity;
    
    public ActionClickListener(AboutActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 has its own branch; every other value, negatives included, falls through to the
        // survey.
        switch (actionType) {
            case 0:
                // 检查更新
                new UpdateManager(activity).checkUpdate(0);
                return;
            default:
                // 满意度调查
                activity.startActivity(SurveyActivity.class);
                return;
        }
    }
}
