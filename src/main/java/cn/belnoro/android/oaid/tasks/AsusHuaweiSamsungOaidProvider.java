/*
 * Reads the OAID on Asus, Huawei or Samsung devices, chosen by the vendor code: 0 is Asus, 1 is
 * Huawei and any other value Samsung. Each path binds a vendor service through the instance's
 * OaidBinderConnection, takes the resulting IBinder from the static
 * OaidBinderConnection.binderQueue, sends one transaction with an interface token and reads back a
 * string. Huawei first tries a global setting before binding. Failures are logged and yield null,
 * or an empty string from the Huawei loop.
 */
package cn.belnoro.android.oaid.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;

import cn.belnoro.android.oaid.OaidProvider;
import cn.belnoro.android.utils.GELog;

public final class AsusHuaweiSamsungOaidProvider implements OaidProvider {
    public final Context context;

    public final OaidBinderConnection connection;

    public final int vendor;

    public AsusHuaweiSamsungOaidProvider(Context context, int i) {
        vendor = i;
        // All three branches store the same context and a fresh connection, so the vendor code
        // only matters later in getOaid.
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
        // Returns true for every vendor code, including unknown ones.
        switch (vendor) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return true;
        }
    }

    // Asus
    private String getAsusOaid() {
        String id = null;
        final OaidBinderConnection cn = this.connection;
        Context con = this.context;
        try {
            Intent intent = new Intent("com.asus.msa.action.ACCESS_DID");
            ComponentName componentName = new ComponentName("com.asus.msa.SupplementaryDID",
                    "com.asus.msa.SupplementaryDID.SupplementaryDIDService");
            intent.setComponent(componentName);
            // Flag 1 is Context.BIND_AUTO_CREATE; unbinding happens only when this bind returned
            // true.
            if (con.bindService(intent, cn, 1)) {
                // The binder comes from a static queue on OaidBinderConnection, not from this
                // instance's connection object.
                IBinder binder = (IBinder) OaidBinderConnection.binderQueue.take();
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    obtain.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    binder.transact(3, obtain, obtain2, 0);
                    // readException comes before readString because it consumes the reply's status
                    // header and throws if the service reported an error; the catch then logs and
                    // id stays null.
                    obtain2.readException();
                    id = obtain2.readString();
                    obtain.recycle();
                    obtain2.recycle();
                } catch (Throwable t) {
                    GELog.e("GE.AsusImpl", t.getMessage());
                }
                con.unbindService(cn);
            }
        } catch (Throwable t) {
            GELog.e("GE.AsusImpl", t.getMessage());
        }
        return id;
    }

    // Huawei
    private String getHuaweiOaid() {
        String oaid = null;
        final OaidBinderConnection cn = this.connection;
        Context con = this.context;
        try {
            // A non-empty pps_oaid global setting short-circuits the service lookup; a failure to
            // read it falls through to binding.
            oaid = Settings.Global.getString(con.getContentResolver(), "pps_oaid");
            if (!TextUtils.isEmpty(oaid)) {
                GELog.i("GE.HuaweiImpl", "Get oaid from global settings");
                return oaid;
            }
        } catch (Throwable t) {
            GELog.e("GE.HuaweiImpl", t.getMessage());
        }

        // Packages are tried in order until one yields a non-empty ID.
        String[] services = {"com.huawei.hwid", "com.huawei.hwid.tv", "com.huawei.hms"};
        oaid = null;
        for (String service : services) {
            // Null and empty both count as not found. Example: hwid fails to bind, so oaid becomes
            // an empty string; hwid.tv binds and returns an ID; hms is then skipped and that ID is
            // returned.
            if (TextUtils.isEmpty(oaid)) {
                try {
                    Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                    intent.setPackage(service);
                    if (con.bindService(intent, cn, 1)) {
                        IBinder binder = (IBinder) OaidBinderConnection.binderQueue.take();
                        // Reset so a failed transaction leaves null and the next package is tried.
                        oaid = null;
                        try {
                            Parcel obtain = Parcel.obtain();
                            Parcel obtain2 = Parcel.obtain();
                            obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                            binder.transact(1, obtain, obtain2, 0);
                            obtain2.readException();
                            oaid = obtain2.readString();
                            obtain.recycle();
                            obtain2.recycle();
                        } catch (Throwable t) {
                            GELog.e("GE.HuaweiImpl", t.getMessage());
                        }
                        // continue skips the empty-string assignment below, so a bound package's
                        // result, even null, decides the next step.
                        continue;
                    }
                } catch (Throwable t) {
                    GELog.e("GE.HuaweiImpl", t.getMessage());
                }
                // binding failed: mark as empty so the next package is tried
                oaid = "";
            }
        }
        // If every package fails to bind, the result is an empty string rather than null.
        return oaid;
    }

    // Samsung
    private String getSamsungOaid() {
        String id = null;
        final OaidBinderConnection cn = this.connection;
        Context con = this.context;
        Intent intent = new Intent();
        intent.setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");

        try {
            if (con.bindService(intent, cn, 1)) {
                IBinder binder = (IBinder) OaidBinderConnection.binderQueue.take();
                try {
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    obtain.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    binder.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    id = obtain2.readString();
                    obtain2.recycle();
                    obtain.recycle();
                } catch (Throwable t) {
                    GELog.e("GE.SamsungImpl", t.getMessage());
                }
                // Unbinding follows the transaction whether or not it succeeded.
                con.unbindService(cn);
            }
        } catch (Throwable t) {
            GELog.e("GE.SamsungImpl", t.getMessage());
        }
        return id;
    }

    @Override
    public String getOaid() {
        // 0 selects Asus and 1 Huawei; every other code, including unexpected ones, falls to
        // Samsung.
        switch (vendor) {
            case 0:
                return getAsusOaid();
            case 1:
                return getHuaweiOaid();
            default:
                return getSamsungOaid();
        }
    }
}
