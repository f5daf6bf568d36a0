/*
 * Holds shared task state: the single instance, the StbDataService database, an executor, and
 * ready and started flags. The class has no methods of its own.
 */
package com.ixvavik.rc.manager;

import com.ixvavik.rc.database.StbDataService;

import java.util.concurrent.ExecutorService;

/**
 * 应用任务管理器（单例），持有数据库与线程池。
 */
public final class AppTaskManager {

    public static AppTaskManager instance;
    public StbDataService database;
    public ExecutorService executor;
    public boolean ready;
    public boolean started;
}
