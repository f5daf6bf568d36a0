/*
 * Draws the view's bitmap by copying it into a new ARGB_8888 bitmap of the same size and
 * stretching that copy over the whole view. A null drawable, a non-bitmap drawable or any
 * exception while copying falls back to the standard ImageView drawing.
 */
package com.galtatec.baseutils.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // Without a drawable there is nothing to copy, so the default drawing runs.
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        try {
            // A drawable that is not a BitmapDrawable throws here, and the catch below falls back
            // to the default drawing.
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas outputCanvas = new Canvas(output);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            outputCanvas.drawBitmap(bitmap, rect, rect, null);
            // The destination is the full view size, ignoring padding and scale type: a 100x50
            // bitmap in a 300x300 view is stretched to 300x300.
            canvas.drawBitmap(output, rect, new Rect(0, 0, getWidth(), getHeight()), null);
        } catch (Exception unused) {
            super.onDraw(canvas);
        }
    }

    protected CircleImageView() {
        super(null);
    }
}
