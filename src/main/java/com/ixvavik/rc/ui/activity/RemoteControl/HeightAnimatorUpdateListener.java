/*
 * Animates a view's height by copying each int value from a ValueAnimator into the view's layout
 * params and applying them again. This asks for a new layout on every frame. Both modes do the
 * same work: ACClickListener passes 1 when collapsing, and 0 marks expand.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 高度动画更新监听器
 */
public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    public final int mode;
    public final View view;

    public HeightAnimatorUpdateListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
       
        switch (mode) {
            case 0: { // 展开动画逻辑
                // The animator must produce Integer values, as ValueAnimator.ofInt does; a float
                // animator would fail this cast with ClassCastException.
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
                break;
            }
            default: { // 收缩动画逻辑
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
                break;
            }
        }
    }
}
