/* Stand-in for the download SDK's task pool holder (obfuscated com.ss.android.downloadlib.l_2; no behaviour). */
package com.ss.android.downloadlib;

public class l_2 {
    public static l_2 a = new l_2();

    public void h(Runnable runnable, boolean inBackground) {
        runnable.run();
    }

    /** Runs a task after a delay, on the main looper. */
    public void g(Runnable runnable, long delayMillis) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
