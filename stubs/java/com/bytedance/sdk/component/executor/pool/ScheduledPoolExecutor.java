/* Stand-in for the ad SDK's scheduled thread pool (com.bytedance.sdk.component.executor.pool.ScheduledPoolExecutor; called members only, no behaviour). */
package com.bytedance.sdk.component.executor.pool;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class ScheduledPoolExecutor extends ScheduledThreadPoolExecutor {
    public ScheduledPoolExecutor(int core, ThreadFactory factory) {
        super(core, factory);
    }
}
