/*
 * Edit text with a 100-pixel default size that clears its text when a touch is lifted inside its
 * right padding, which onMeasure sets to a quarter of the measured height.
 */
package com.galtatec.baseutils.widget;

import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText {
    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST: exact specs take the
        // given size, AT_MOST caps it at 100 (AT_MOST 80 gives 80, AT_MOST 300 gives 100), and
        // UNSPECIFIED gives 100.
        if (widthMode == 1073741824) {
            width = widthSize;
        } else if (widthMode != Integer.MIN_VALUE) {
            width = 100;
        } else {
            width = Math.min(100, widthSize);
        }
        if (heightMode == 1073741824) {
            height = heightSize;
        } else if (heightMode == Integer.MIN_VALUE) {
            height = Math.min(100, heightSize);
        } else {
            height = 100;
        }
        // Runs on every measure and overwrites padding set elsewhere; a height of 100 gives a
        // right padding of 25, the strip that onTouchEvent treats as the clear zone.
        setPadding(20, 0, height / 4, 10);
        // No clear icon is set, so none shows, with text or without.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setMeasuredDimension(width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP; lifting the finger on the right padding clears the
        // text.
        if (motionEvent.getAction() == 1 && motionEvent.getX() > getWidth() - getPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(motionEvent);
    }

    protected ClearEditText() {
        super(null);
    }
}
