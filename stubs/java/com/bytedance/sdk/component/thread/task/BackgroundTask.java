/* Stand-in for the ad SDK's background task base (an AsyncTask-like doInBackground/onPostExecute pair; never cancelled). */
package com.bytedance.sdk.component.thread.task;

public abstract class BackgroundTask {
    private boolean cancelled;

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
