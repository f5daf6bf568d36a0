/* Stand-in for the crash/monitor SDK's uncaught-exception handler (hands every crash on to the handlers it replaced). */
package com.bytedance.support.feedback.monitor;

import java.util.Set;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static CrashHandler instance;
    public Set<Thread.UncaughtExceptionHandler> extraHandlers;
    public long lastCrashTime;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        lastCrashTime = System.currentTimeMillis();
        if (extraHandlers != null) {
            for (Thread.UncaughtExceptionHandler handler : extraHandlers) {
                if (handler != null) {
                    handler.uncaughtException(thread, throwable);
                }
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
