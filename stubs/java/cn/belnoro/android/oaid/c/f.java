/* Stand-in for the Gravity Engine SDK's OpenID service connection (obfuscated cn.belnoro.android.oaid.c.f): each bound
   binder goes into the queue a, which the OpenID lookup takes from (the project's own copy,
   cn.belnoro.android.oaid.tasks.OaidBinderConnection, waits on DispatchTask). */
package cn.belnoro.android.oaid.c;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public class f implements ServiceConnection {
    public static final LinkedBlockingQueue a = new LinkedBlockingQueue(1);

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        a.clear();
        a.offer(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
