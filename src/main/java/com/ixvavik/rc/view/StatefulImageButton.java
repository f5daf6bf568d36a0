/*
 * Image button that behaves as a checkbox: each click flips checked, and the checked flag adds
 * state_checked to the drawable state so state-list drawables can show it. setGrayed desaturates
 * and half-fades the icon and background but leaves clicks working.
 */
package com.ixvavik.rc.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatImageButton;

public class StatefulImageButton extends AppCompatImageButton implements Checkable {
    public boolean checked = false;
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    public StatefulImageButton(Context context, AttributeSet attrs) {
        // The style attribute comes from appcompat's R; a later setOnClickListener call replaces
        // this toggle listener, so clicks would then stop changing the state.
        super(context, attrs, R.attr.imageButtonStyle);
        
        // 添加点击事件监听器，实现自动切换状态
        setOnClickListener(v -> toggle());
    }
    
    /**
     * 设置选中状态
     */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            // 刷新绘制状态
            refreshDrawableState();
        }
    }

    /**
     * 是否被选中
     */
    @Override
    public final boolean isChecked() {
        return checked;
    }
    
    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    /**
     * 切换状态
     */
    @Override
    public final void toggle() {
        setChecked(!checked);
    }

    /**
     * 设置所有图标置灰，alpha减半
     */
    public void setGrayed(boolean grayed) {
        if (grayed) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0f);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            // mutate() keeps the filter off other views that share the same drawable resource.
            if (getDrawable() != null) getDrawable().mutate().setColorFilter(filter);
            if (getBackground() != null) getBackground().mutate().setColorFilter(filter);
            setAlpha(0.5f);
        } else {
            if (getDrawable() != null) getDrawable().mutate().clearColorFilter();
            if (getBackground() != null) getBackground().mutate().clearColorFilter();
            setAlpha(1.0f);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {}
}
