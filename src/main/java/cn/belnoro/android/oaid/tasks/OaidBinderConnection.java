/*
 * Receives a bound service's IBinder and hands it, on a background executor, to DispatchTask type
 * 0, which stores it in the shared one-slot queue.
 */
package cn.belnoro.android.oaid.tasks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.belnoro.android.utils.ThreadUtils;

import java.util.concurrent.LinkedBlockingQueue;

public final class OaidBinderConnection implements ServiceConnection {
    public static final LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Queue work runs off the connection callback thread.
        ThreadUtils.getExecutor().execute(new DispatchTask(iBinder, 0));
    }
}
