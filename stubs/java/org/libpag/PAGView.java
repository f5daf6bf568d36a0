// Stand-in for the libpag animation library's org.libpag.PAGView: a plain View that holds its composition and
// its play state; it draws nothing (no renderer here).
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    private PAGFile composition;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    public PAGFile getComposition() {
        return composition;
    }

    public void play() {
        playing = composition != null;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Loads the file at path into the view, then hands it (or null) to the listener. */
    public static void a(PAGView view, String path, PAGFile.LoadListener listener) {
        PAGFile file = PAGFile.Load(path);
        view.setComposition(file);
        if (listener != null) listener.onLoad(file);
    }
}
