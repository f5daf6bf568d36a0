/*
 * A click listener whose onClick dispatches on kind, casting holder to the view holder or activity
 * that kind expects. Auto-locate rows go through locate. It runs a DispatchTask at once when fine
 * location is granted; otherwise it shows a dialog whose buttons pass the task on or cancel.
 * List-row kinds turn the holder's adapter position into a list index, skipping the header row
 * when it is shown. Kind 10 builds a bottom sheet of two entries, and each entry's listener
 * receives the entry's index as its mode.
 */
package androidx.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixvavik.rc.adapter.CityAdapter;
import com.ixvavik.rc.adapter.CityNameViewHolder;
import com.ixvavik.rc.adapter.CityViewHolder;
import com.ixvavik.rc.adapter.LocationViewHolder;
import com.ixvavik.rc.adapter.OperatorAdapter;
import com.ixvavik.rc.adapter.OperatorNameViewHolder;
import com.ixvavik.rc.adapter.OperatorViewHolder;
import com.ixvavik.rc.adapter.ProvinceAdapter;
import com.ixvavik.rc.adapter.ProvinceViewHolder;
import com.ixvavik.rc.model.City;
import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.model.Province;
import com.ixvavik.rc.ui.activity.CitySelectionActivity;
import com.ixvavik.rc.ui.activity.DeviceTypeActivity;
import com.ixvavik.rc.ui.activity.ProvinceSelectionActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.BaseControlActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.EditDialogClickListener;
import com.ixvavik.rc.utils.LocationPermissionClickListener;
import com.ixvavik.rc.utils.PermissionDialogClickListener;

import cn.belnoro.android.oaid.tasks.DispatchTask;

/**
 * Clicks by kind: 2, 5 and 7 the auto-locate row (city, operator, province screen), 3 a city,
 * 6 an operator, 8 a province, 4 the add card, 10 a remote's settings button (rename / delete).
 */
public final class b implements View.OnClickListener {
    public final Object holder;
    public final int kind;

    public b(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2: {
                // Each screen passes its own DispatchTask kind: 8 for cities, 10 for operators and
                // 11 for provinces.
                CitySelectionActivity activity = ((CityViewHolder) holder).adapter.listener;
                locate(activity, new DispatchTask(activity, 8));
                break;
            }
            case 3: {
                CityNameViewHolder viewHolder = (CityNameViewHolder) holder;
                CityAdapter adapter = viewHolder.adapter;
                // The adapter position counts the auto-locate header when it is shown, so one is
                // subtracted: with the header, adapter position 3 gives cities index 2.
                int index = viewHolder.getAdapterPosition() - (adapter.showAutoLocate ? 1 : 0);
                // A holder that is no longer bound reports position -1, which gives a negative
                // index. That index, or one past a list that shrank, is ignored.
                if (index >= 0 && index < adapter.cities.size()) {
                    adapter.listener.openOperatorSelection((City) adapter.cities.get(index));
                }
                break;
            }
            case 5: {
                Activity activity = ((OperatorViewHolder) holder).adapter.listener;
                locate(activity, new DispatchTask(activity, 10));
                break;
            }
            case 6: {
                OperatorNameViewHolder viewHolder = (OperatorNameViewHolder) holder;
                OperatorAdapter adapter = viewHolder.adapter;
                // Same header offset as the city list: with the header shown, adapter position 1
                // opens operators index 0.
                int index = viewHolder.getAdapterPosition() - (adapter.showAutoLocate ? 1 : 0);
                if (index >= 0 && index < adapter.operators.size()) {
                    adapter.listener.openOperator((Operator) adapter.operators.get(index));
                }
                break;
            }
            case 7: {
                ProvinceSelectionActivity activity = ((LocationViewHolder) holder).adapter.callback;
                locate(activity, new DispatchTask(activity, 11));
                break;
            }
            case 8: {
                ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;
                ProvinceAdapter adapter = viewHolder.adapter;
                // showLocation decides the header offset here. An out-of-range index ends the
                // click without opening a screen.
                int index = viewHolder.getAdapterPosition() - (adapter.showLocation ? 1 : 0);
                if (index < 0 || index >= adapter.provinces.size()) {
                    break;
                }
                Province province = (Province) adapter.provinces.get(index);
                ProvinceSelectionActivity activity = adapter.callback;
                // The room's device type, name and id are passed on to the city screen, together
                // with the chosen province's id and name.
                Intent intent = new Intent(activity, CitySelectionActivity.class);
                intent.putExtra("DEVICE_TYPE", activity.deviceType);
                intent.putExtra("ROOM_NAME", activity.roomName);
                intent.putExtra("ROOM_ID", activity.roomId);
                intent.putExtra("province_id", province.getProvinceId());
                intent.putExtra("province_name", province.getProvinceName());
                activity.startActivity(intent);
                break;
            }
            case 10:
                // For this kind the holder field holds the activity itself, not a view holder.
                showSettings((BaseControlActivity) holder);
                break;
            default: {
                // Every kind without a case, 4 included, treats holder as a
                // RecyclerView.ViewHolder and opens DeviceTypeActivity from its item view's
                // context.
                View itemView = ((RecyclerView.ViewHolder) holder).itemView;
                itemView.getContext().startActivity(new Intent(itemView.getContext(), DeviceTypeActivity.class));
                break;
            }
        }
    }

    /**
     * Runs the locating task at once when location is allowed; otherwise explains and asks first.
     */
    private static void locate(Activity activity, Runnable task) {
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone still leads to
        // the explanation dialog.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            task.run();
            return;
        }
        // The positive button's listener gets request code 1002, the activity and the task.
        // Cancelling is disabled, so the dialog closes only through one of its two buttons.
        new AlertDialog.Builder(activity).setTitle("需要位置权限")
                .setMessage("为了自动定位您所在的地区，我们需要获取您的位置信息。请在接下来的弹窗中允许定位权限。")
                .setPositiveButton("确定", new LocationPermissionClickListener(1002, activity, task))
                .setNegativeButton("取消", new PermissionDialogClickListener(activity, 0))
                .setCancelable(false).show();
    }

    /**
     * The remote's settings sheet: rename or delete the device.
     */
    private static void showSettings(BaseControlActivity activity) {
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        float density = activity.getResources().getDisplayMetrics().density;
        String[] labels = {"重命名", "删除设备"};
        // The loop index becomes the EditDialogClickListener mode: 0 for the first label and 1 for
        // the second. Reordering labels changes which mode each entry sends.
        for (int mode = 0; mode < labels.length; mode++) {
            TextView item = new TextView(activity);
            item.setText(labels[mode]);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            // density converts dp to pixels: at density 3.0, 56 dp gives a 168-pixel minimum row
            // height.
            item.setMinHeight(Math.round(56 * density));
            item.setOnClickListener(new EditDialogClickListener(activity, sheet, mode));
            layout.addView(item);
        }
        sheet.setContentView(layout);
        sheet.show();
    }
}
