/*
 * Ends a collapse animation by setting the view to GONE and its layout height to 0. The view then
 * takes no space, and a later expand starts from zero height.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 收起动画监听器
 */
public final class CollapseAnimatorListener extends AnimatorListenerAdapter {
        public final View view;

        public CollapseAnimatorListener(View view) {
            super();
            this.view = view;
        }

    @Override
    public final void onAnimationEnd(Animator animation) {
            view.setVisibility(View.GONE);
            // 隐藏后将高度重置为0
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = 0;
            view.setLayoutParams(params);
        }
}
