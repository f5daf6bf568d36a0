/*
 * Image view that clips its drawing to a path built from the size recorded at layout, then lets
 * ImageView draw the image inside that clip. onLayout must run before onDraw clips anything, since
 * both sizes start at zero.
 */
package com.galtatec.baseutils.widget;

import android.graphics.Canvas;
import android.graphics.Path;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    public float viewWidth;
    public float viewHeight;

    @Override
    public final void onDraw(Canvas canvas) {
        // Every radius and minimum here is Math.max(0, 0), so both thresholds are 0 and the check
        // only needs a positive height.
        int horizontalRadius = Math.max(0, 0);
        int minWidth = Math.max(0, 0) + horizontalRadius;
        int verticalRadius = Math.max(0, 0);
        int minHeight = Math.max(0, 0) + verticalRadius;
        if (this.viewWidth >= ((float) minWidth) && this.viewHeight > ((float) minHeight)) {
            // With zero radii, each quadTo has its control and end points at the same corner, so a
            // 200x100 view gets the rectangle (0,0), (200,0), (200,100), (0,100).
            Path path = new Path();
            path.moveTo((float) 0, 0);
            path.lineTo(this.viewWidth - ((float) 0), 0);
            float topRight = this.viewWidth;
            path.quadTo(topRight, 0, topRight, 0);
            path.lineTo(this.viewWidth, this.viewHeight - ((float) 0));
            float right = this.viewWidth;
            float bottom = this.viewHeight;
            path.quadTo(right, bottom, right - 0, bottom);
            path.lineTo((float) 0, this.viewHeight);
            float bottomLeft = this.viewHeight;
            path.quadTo(0, bottomLeft, 0, bottomLeft - 0);
            path.lineTo(0, (float) 0);
            path.quadTo(0, 0, (float) 0, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = (float) getWidth();
        this.viewHeight = (float) getHeight();
    }

    protected RoundImageView() {
        super(null);
    }
}
