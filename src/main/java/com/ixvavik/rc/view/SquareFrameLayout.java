/*
 * FrameLayout that forces its height to equal the width it is offered.
 */
package com.ixvavik.rc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 让高度等于宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // E.g. a 1080px width spec measures as 1080×1080, whatever height the parent allows.
        int height = width;
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
