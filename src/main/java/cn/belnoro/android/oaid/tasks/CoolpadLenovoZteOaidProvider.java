/*
 * Reads the OAID on Coolpad, Lenovo or ZTE devices, picked by the vendor code: 0 is Coolpad, 1
 * Lenovo and any other value ZTE. Coolpad and Lenovo bind a fixed service component with the
 * instance's OaidBinderConnection, take the IBinder from the static binderQueue, run one
 * transaction and unbind. ZTE depends on the API level: up to 29 it starts and then binds the MSA
 * service; above 29 it calls a system manager class by reflection. Errors are logged and give
 * null.
 */
package cn.belnoro.android.oaid.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

import java.lang.reflect.Constructor;

public final class CoolpadLenovoZteOaidProvider implements OaidProvider {
    public final Context context;

    public final OaidBinderConnection connection;

    public final int vendor;

    public CoolpadLenovoZteOaidProvider(Context context, int i) {
        vendor = i;
        // Every branch stores the same context and a new connection; the vendor code only steers
        // getOaid.
        switch (vendor) {
            case 1:
                this.context = context;
                this.connection = new OaidBinderConnection();
                break;
            case 2:
                this.context = context;
                this.connection = new OaidBinderConnection();
                break;
            default:
                this.context = context;
                this.connection = new OaidBinderConnection();
                break;
        }
    }

    @Override
    public final boolean isSupported() {
        // True for all vendor codes, known or not.
        switch (vendor) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return true;
        }
    }

    // Coolpad
    private String getCoolpadOaid() {
        String id = null;
        final OaidBinderConnection cn = this.connection;
        Context con = this.context;
        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName("com.coolpad.deviceidsupport",
                    "com.coolpad.deviceidsupport.DeviceIdService");
            intent.setComponent(componentName);

            // Flag 1 is Context.BIND_AUTO_CREATE; the service is unbound only if this bind
            // succeeded.
            if (con.bindService(intent, cn, 1)) {
                IBinder binder = (IBinder) OaidBinderConnection.binderQueue.take();
                // The caller's package name is sent to the service right after the interface
                // token, as the only argument.
                String packageName = con.getPackageName();
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    obtain.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    obtain.writeString(packageName);
                    // Coolpad uses transaction code 2 where Lenovo uses 1; the reply is read as an
                    // exception header followed by the ID string.
                    binder.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    id = obtain2.readString();
                    obtain.recycle();
                    obtain2.recycle();
                } catch (Throwable t) {
                    GELog.e("GE.CoolpadImpl", t.getMessage());
                }
                con.unbindService(cn);
            }
        } catch (Throwable t) {
            GELog.e("GE.CoolpadImpl", t.getMessage());
        }
        return id;
    }

    // Lenovo
    private String getLenovoOaid() {
        String id = null;
        final OaidBinderConnection cn = this.connection;
        Context con = this.context;
        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName("com.zui.deviceidservice",
                    "com.zui.deviceidservice.DeviceidService");
            intent.setComponent(componentName);
            if (con.bindService(intent, cn, 1)) {
                // The binder is taken from the static queue that OaidBinderConnection shares
                // across instances.
                IBinder binder = (IBinder) OaidBinderConnection.binderQueue.take();
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    binder.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    id = obtain2.readString();
                    obtain.recycle();
                    obtain2.recycle();
                } catch (Throwable t) {
                    GELog.e("GE.LenovoImpl", t.getMessage());
                }
                con.unbindService(cn);
            }
        } catch (Throwable t) {
            GELog.e("GE.LenovoImpl", t.getMessage());
        }
        return id;
    }

    // ZTE
    private String getZteOaid() {
        String oaid = null;
        // API 29 is Android 10; up to it the MSA service path is used, above it the reflective
        // system manager.
        if (Build.VERSION.SDK_INT <= 29) {
            try {
                String pkgName = context.getPackageName();
                // The MsaKlService start comes before the bind, using the same package name the
                // bind intent carries.
                startMsaService(context, pkgName);
                Intent intent = new Intent();
                intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaIdService");
                intent.setAction("com.bun.msa.action.bindto.service");
                intent.putExtra("com.bun.msa.param.pkgname", pkgName);
                // The queue is read only after a successful bind; a false return leaves oaid null.
                if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    IBinder idBinder = (IBinder) OaidBinderConnection.binderQueue.take();
                    try {
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                        // Transaction code 3 here matches the one the Asus provider sends.
                        idBinder.transact(3, data, reply, 0);
                        reply.readException();
                        oaid = reply.readString();
                        data.recycle();
                        reply.recycle();
                    } catch (Throwable t) {
                        GELog.e("GE.ZTEImpl", t.getMessage());
                    }
                    // Unbinding has its own try so a failure there is logged without touching an
                    // ID already read.
                    try {
                        context.unbindService(connection);
                    } catch (Throwable t) {
                        GELog.e("GE.ZTEImpl", t.getMessage());
                    }
                }
            } catch (Throwable t) {
                GELog.e("GE.ZTEImpl", t.getMessage());
            }
        } else {
            try {
                // A missing class or constructor throws into the catch below, leaving oaid null.
                Class<?> agClass = Class.forName("android.app.ZteDeviceIdentifyManager");
                Constructor<?> constructor = agClass.getDeclaredConstructor(Context.class);
                if (constructor != null) {
                    Object manager = constructor.newInstance(context);
                    // The context is passed twice: once to the constructor and again to getOAID.
                    oaid = (String) agClass.getDeclaredMethod("getOAID", Context.class).invoke(manager, this.context);
                }
            } catch (Throwable t) {
                GELog.e("GE.ZTEImpl", t.getMessage());
            }

        }
        return oaid;
    }

    @Override
    public String getOaid() {
        // 0 selects Coolpad, 1 Lenovo; any other code, including unexpected ones, runs the ZTE
        // path.
        switch (vendor) {
            case 0:
                return getCoolpadOaid();
            case 1:
                return getLenovoOaid();
            default:
                return getZteOaid();
        }
    }

    /**
     * Starts MsaKlService for the given package name with runinset set to true; a failure to start
     * is logged, not thrown, so the bind attempt that follows still runs.
     */
    public static void startMsaService(Context context, String str) {
        Intent intent = new Intent();
        intent.setClassName("com.mdid.msa", "com.mdid.msa.service.MsaKlService");
        intent.setAction("com.bun.msa.action.start.service");
        intent.putExtra("com.bun.msa.param.pkgname", str);

        try {
            intent.putExtra("com.bun.msa.param.runinset", true);
            context.startService(intent);
        } catch (Throwable th) {
            GELog.e("GE.ZTEImpl", th.getMessage());
        }
    }
}
