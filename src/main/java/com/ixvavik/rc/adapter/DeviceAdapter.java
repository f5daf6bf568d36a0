/*
 * Supplies a RecyclerView with two row kinds: device rows built from item_device and an add-device
 * row built from item_add_device. onCreateViewHolder returns a DeviceViewHolder for view type 0
 * and an AddDeviceViewHolder for any other type. When an add-device row is bound, it gets a click
 * listener.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Caches no child views; only its itemView is used, as the click target.
     */
    public class AddDeviceViewHolder extends RecyclerView.ViewHolder {

        public AddDeviceViewHolder(View view) {
            super(view);
        }
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        /**
         * The title and status views from item_device are cached once per holder so binding can
         * reach them directly.
         */
        public final TextView nameView;
        public final TextView statusView;

        public DeviceViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.device_title);
            this.statusView = view.findViewById(R.id.device_status);
            ImageView iconView = view.findViewById(R.id.device_icon);
            ImageView powerView = view.findViewById(R.id.iv_power);
        }
    }

    @Override
    public final int getItemViewType(int i) {
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 means a device row, and every other type falls through to the add-device layout.
        if (i == 0) {
            return new DeviceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device, viewGroup, false));
        }
        return new AddDeviceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_device, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DeviceViewHolder) {
            throw null;
        }
        if (viewHolder instanceof AddDeviceViewHolder) {
            AddDeviceViewHolder addDeviceViewHolder = (AddDeviceViewHolder) viewHolder;
            // setOnClickListener replaces any earlier listener, so a recycled row does not collect
            // duplicate handlers.
            addDeviceViewHolder.itemView.setOnClickListener(new androidx.navigation.b(addDeviceViewHolder, 4));
        }
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
