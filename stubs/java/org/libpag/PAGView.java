// Stand-in for the libpag animation library's org.libpag.PAGView: a plain View that holds its composition. There is
// no renderer, so play, pause and stop do nothing; while it holds a composition it draws one solid circle.
package org.libpag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    private PAGFile composition;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (composition != null) {
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 4f, paint);
        }
    }

    public void play() {
    }

    public void pause() {
    }

    public void stop() {
    }

    /** Loads the file at path into the view, then hands it (or null) to the listener. */
    public static void a(PAGView view, String path, PAGFile.LoadListener listener) {
        PAGFile file = PAGFile.Load(path);
        view.setComposition(file);
        if (listener != null) listener.onLoad(file);
    }
}
