package com.bytedance.support.feedback;

/**
 * 异常过滤器
 */
public interface CrashFilter {
    /**
     * 是否开启
     */
    boolean isEnabled();

    /**
     * @param throwable 捕获的异常
     * @param thread    异常所在线程
     */
    boolean shouldHandle(Throwable throwable, Thread thread);
}
