/* Stand-in for the download SDK's background executor (obfuscated downloadlib.nr.c): b(task) runs a task on its one thread. */
package com.ss.android.downloadlib.nr;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void b(Runnable task) {
        EXECUTOR.execute(task);
    }
}
