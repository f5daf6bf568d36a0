/*
 * Holds one cell of the device-type grid. It keeps the type name and icon views and the owning
 * adapter. Unlike the city and operator holders, it sets no click listener itself.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class DeviceTypeViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final ImageView iconView;
    public final DeviceTypeAdapter adapter;

    public DeviceTypeViewHolder(DeviceTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.iconView = view.findViewById(R.id.iv_type_icon);
        this.titleView = view.findViewById(R.id.tv_type_name);
    }
}
