/* Stand-in for the crash/monitor SDK's event sender (called members only; no executor, so events are dropped). */
package com.bytedance.support.event.core.dispatch;

import java.util.concurrent.Executor;

public class EventSender {
    public static volatile EventSender instance;
    public static Executor executor;
}
