/* Stand-in for the Gravity Engine SDK's thread helper (one shared background executor). */
package cn.belnoro.android.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
