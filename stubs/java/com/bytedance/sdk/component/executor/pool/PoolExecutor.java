/* Stand-in for the ad SDK's thread pool (com.bytedance.sdk.component.executor.pool.PoolExecutor; called members only, no behaviour). */
package com.bytedance.sdk.component.executor.pool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PoolExecutor extends ThreadPoolExecutor {
    public PoolExecutor(int core, int max, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(core, max, keepAlive, unit, queue, factory);
    }
}
