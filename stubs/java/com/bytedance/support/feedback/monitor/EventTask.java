/* Stand-in for the crash/monitor SDK's event upload task (logs the event, sends nothing). */
package com.bytedance.support.feedback.monitor;

import android.util.Log;

public class EventTask implements Runnable {
    private static final String TAG = "EventTask";
    public final String event;

    public EventTask(String event) {
        this.event = event;
    }

    @Override
    public void run() {
        Log.d(TAG, "event: " + event);
    }
}
