/*
 * Runs one of several unrelated tasks, chosen by an integer tag fixed at construction, on three
 * untyped argument slots. The general constructor takes the tag and the slots in order, while the
 * second constructor fixes tag 6 for the rename-confirmation flow. Every branch casts b, c and d
 * to the types it expects, so a caller must pair each tag with matching objects or run throws
 * ClassCastException. Any tag outside 0–8 reaches the default branch, which loads a PAG file.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;

import com.czhj.sdk.common.Database.SQLiteBuider;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ixvavik.rc.manager.LocationHelper;
import com.ixvavik.rc.model.Province;
import com.ixvavik.rc.network.STBApiClient;
import com.ixvavik.rc.ui.activity.CitySelectionActivity;
import com.ixvavik.rc.ui.activity.ProvinceSelectionActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.BaseControlActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.KeywordsCheckCallback;
import com.ixvavik.rc.utils.ToastUtils;
import com.sigmob.sdk.base.models.rtb.BidResponse;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public final class e implements Runnable {
   /**
    * Branch selector; it is read once per run and never changes.
    */
   public final int a;
   /**
    * Receiver or holder for the chosen task; its expected type depends on the tag.
    */
   public final Object b;
   public final Object c;
   public final Object d;

   public e(int i, Object o1, Object o2, Object o3) {
      this.a = i;
      this.b = o1;
      this.c = o2;
      this.d = o3;
   }

   // Runs one of several tasks, selected by the value given at construction, on the stored arguments.
   @Override
   public final void run() {
      switch (this.a) {
         case 0: {
            /* Left out (README): Room's QueryInterceptorDatabase has no member g (a lambda of the served Room 2.4.2)
            String sql = (String) this.c;
            Object[] args = (Object[]) this.d;
            QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.b, sql, args);
            */
            return;
         }
         case 1: {
            /* Left out (README): Room's QueryInterceptorDatabase has no member d, the Kotlin stdlib no kotlin.collections.builders.b
            String sql = (String) this.c;
            QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.b, sql, (kotlin.collections.builders.b) this.d);
            */
            return;
         }
         case 2: {
            // The callback is read when run executes, so one cleared before then is skipped by the
            // null check instead of throwing.
            CallbackAdapter callback = (CallbackAdapter) ((LocationHelper) this.b).callback;
            if (callback != null) {
               callback.onAddress((String) this.c, (String) this.d);
            }
            return;
         }
         case 3:
            STBApiClient.requestCode((STBApiClient) this.b, (String) this.c, (STBApiClient.CodeCallback) this.d);
            return;
         case 4: {
            // The activity comes from the adapter's target; c holds the located province name and
            // d the auto-located city.
            ProvinceSelectionActivity activity = (ProvinceSelectionActivity) ((CallbackAdapter) this.b).target;
            // A null result means no province matched; this branch then does nothing, while case 5
            // shows a toast.
            Province province = ProvinceSelectionActivity.matchProvince(activity, (String) this.c);
            if (province != null) {
               Intent intent = new Intent(activity, CitySelectionActivity.class);
               // Device type, room name and room id are passed on so the city screen keeps the
               // same selection context.
               intent.putExtra("DEVICE_TYPE", activity.deviceType);
               intent.putExtra("ROOM_NAME", activity.roomName);
               intent.putExtra("ROOM_ID", activity.roomId);
               intent.putExtra("province_id", province.getProvinceId());
               intent.putExtra("province_name", province.getProvinceName());
               intent.putExtra("auto_located_city", (String) this.d);
               activity.startActivity(intent);
            }
            return;
         }
         case 5: {
            // Same navigation as case 4, but the activity is reached through field b_4 of a
            // downloadlib h holder.
            ProvinceSelectionActivity activity = (ProvinceSelectionActivity) ((com.ss.android.downloadlib.addownload.h) this.b).b_4;
            String provinceName = (String) this.c;
            Province province = ProvinceSelectionActivity.matchProvince(activity, provinceName);
            if (province != null) {
               Intent intent = new Intent(activity, CitySelectionActivity.class);
               intent.putExtra("DEVICE_TYPE", activity.deviceType);
               intent.putExtra("ROOM_NAME", activity.roomName);
               intent.putExtra("ROOM_ID", activity.roomId);
               intent.putExtra("province_id", province.getProvinceId());
               intent.putExtra("province_name", province.getProvinceName());
               intent.putExtra("auto_located_city", (String) this.d);
               activity.startActivity(intent);
            } else {
               // The toast text ends with the unmatched province name, so the user sees what was
               // located.
               ToastUtils.show(activity, "\u5b9a\u4f4d\u6210\u529f\uff0c\u4f46\u672a\u627e\u5230\u5339\u914d\u7684\u7701\u4efd\uff1a" + provinceName);
            }
            return;
         }
         case 6: {
            KeywordsCheckCallback callback = (KeywordsCheckCallback) this.b;
            ((AlertDialog) this.d).dismiss();
            BaseControlActivity activity = callback.activity;
            DeviceEntity device = activity.device;
            // A null device or a rowId of 0 or less leads to a warning toast and no worker thread.
            if (device != null && device.rowId > 0) {
               // The work runs on a new thread with tag 27, given the activity and the name from
               // c, so it stays off the calling thread.
               new Thread(new androidx.constraintlayout.motion.widget.b(27, activity, (String) this.c)).start();
            } else {
               ToastUtils.showWarning(activity, "\u8bbe\u5907\u4fe1\u606f\u65e0\u6548\uff0c\u65e0\u6cd5\u91cd\u547d\u540d");
            }
            return;
         }
         case 7: {
            com.sigmob.sdk.base.db.a_2.a_3 listener = (com.sigmob.sdk.base.db.a_2.a_3) this.d;
            com.sigmob.sdk.base.db.a_2.c((SQLiteDatabase) this.b, (SQLiteBuider.Insert) this.c, listener);
            return;
         }
         case 8: {
            BidResponse response = (BidResponse) this.c;
            com.sigmob.sdk.nativead.a_2.c((com.sigmob.sdk.nativead.a_2) this.b, response, (Context) this.d);
            return;
         }
         default:
            // Tags 9 and above, and negative tags, land here.
            PAGView.a((PAGView) this.b, (String) this.c, (PAGFile.LoadListener) this.d);
            return;
      }
   }

   /**
    * Tag 6 is fixed here; the name goes to c and the dialog to d, matching the casts in case 6
    * even though the arguments arrive in a different order.
    */
   public e(KeywordsCheckCallback callback, AlertDialog dialog, String name) {
      this.a = 6;
      this.b = callback;
      this.d = dialog;
      this.c = name;
   }
}
