/*
 * A click listener holding a kind, two untyped objects and a position; onClick casts the objects
 * according to kind. Brand rows call the activity behind the holder's adapter. Device cards open
 * the remote screen that matches the device type. Any kind without a case dismisses the Dialog in
 * second and starts a DatabaseTaskRunnable with mode 0 on a new thread.
 */
package com.google.android.material.snackbar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvavik.rc.adapter.AdapterItemCallback;
import com.ixvavik.rc.adapter.AllBrandViewHolder;
import com.ixvavik.rc.adapter.FunctionButtonAdapter;
import com.ixvavik.rc.adapter.PopularBrandViewHolder;
import com.ixvavik.rc.adapter.SidebarViewHolder;
import com.ixvavik.rc.database.Brand;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.database.DeviceType;
import com.ixvavik.rc.fragment.HomeFragment;
import com.ixvavik.rc.model.FunctionButton;
import com.ixvavik.rc.model.RoomModel;
import com.ixvavik.rc.ui.activity.BrandSelectionActivity;
import com.ixvavik.rc.ui.activity.RoomSelectionActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.ACActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.BaseControlActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.DatabaseTaskRunnable;
import com.ixvavik.rc.ui.activity.RemoteControl.FanActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.STBActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.TVActivity;

/**
 * Row clicks by kind: 1 and 5 a brand (all / popular list), 2 a home device card (opens its
 * remote), 3 a device type, 4 a TV function button, 6 a room, 7 a sidebar letter, 8 the confirmed
 * delete of a device.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int position;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        // The three-argument form has no row, so position is set to -1.
        this.position = -1;
    }

    public a_2(Object holder, Object item, int position, int kind) {
        this.kind = kind;
        this.first = holder;
        this.second = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 1:
                ((BrandSelectionActivity) ((AllBrandViewHolder) first).adapter.listener).onBrandClicked((Brand) second);
                break;
            case 5:
                ((BrandSelectionActivity) ((PopularBrandViewHolder) first).adapter.listener).onBrandClicked((Brand) second);
                break;
            case 2: {
                HomeFragment fragment = (HomeFragment) first;
                DeviceEntity device = (DeviceEntity) second;
                Class<?> target;
                // The type id is matched exactly. AC, STB and FAN get their own screens, and every
                // other id, null included, opens the TV remote.
                if ("AC".equals(device.deviceTypeId)) {
                    target = ACActivity.class;
                } else if ("STB".equals(device.deviceTypeId)) {
                    target = STBActivity.class;
                } else if ("FAN".equals(device.deviceTypeId)) {
                    target = FanActivity.class;
                } else {
                    target = TVActivity.class;
                }
                // requireContext throws if the fragment is no longer attached.
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, target);
                // The device is stored under its class's full name as the key, so the remote
                // screen must read it with that same key.
                intent.putExtra(DeviceEntity.class.getName(), device);
                context.startActivity(intent);
                break;
            }
            case 3:
                ((AdapterItemCallback) first).onDeviceTypeSelected((DeviceType) second);
                break;
            case 4: {
                FunctionButtonAdapter adapter = (FunctionButtonAdapter) first;
                // If the adapter has no click listener set, the tap is ignored.
                if (adapter.clickListener != null) {
                    adapter.clickListener.onFunctionClick((FunctionButton) second);
                }
                break;
            }
            case 6:
                ((RoomSelectionActivity) first).openRoomBrands((RoomModel) second);
                break;
            case 7: {
                BrandSelectionActivity activity = (BrandSelectionActivity) ((SidebarViewHolder) first).adapter.listener;
                // A negative result is skipped and the list stays where it is; otherwise offset 0
                // puts the found row at the top edge.
                int target = activity.hotBrandAdapter.findPosition((String) second);
                if (target >= 0) {
                    ((LinearLayoutManager) activity.stbBrandList.getLayoutManager()).scrollToPositionWithOffset(target, 0);
                }
                break;
            }
            // Every kind without a case arrives here, with second cast to Dialog and first to
            // BaseControlActivity.
            default: {
                ((Dialog) second).dismiss();
                // The dialog is dismissed before this work starts. The work runs on a new thread,
                // so the click handler returns without waiting for it.
                new Thread(new DatabaseTaskRunnable((BaseControlActivity) first, 0)).start();
                break;
            }
        }
    }
}
