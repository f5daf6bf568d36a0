/* Stand-in for the Gravity Engine SDK's frame counter (obfuscated cn.belnoro.android.utils.j; a Choreographer frame callback that counts frames). */
package cn.belnoro.android.utils;

import android.view.Choreographer;

public class j implements Choreographer.FrameCallback {
    public int frames;

    @Override
    public void doFrame(long frameTimeNanos) {
        frames++;
    }
}
