/* Stand-in for the download SDK's task executor (com.ss.android.downloadlib.executor.TaskExecutor; called members only, no behaviour). */
package com.ss.android.downloadlib.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    public static final ExecutorService pool = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        pool.execute(runnable);
    }
}
