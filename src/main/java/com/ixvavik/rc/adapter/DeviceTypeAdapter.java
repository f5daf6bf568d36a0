/*
 * Shows DeviceType entries with a name and an icon, and passes row clicks to an
 * AdapterItemCallback. The icon is found by resource name at bind time: iconName is looked up
 * first as a drawable, then as a mipmap. ic_device_type_default is used when the name is null,
 * empty or matches neither. The list is stored by reference rather than copied, so changes the
 * caller makes to it appear after a notify call.
 */
package com.ixvavik.rc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.database.DeviceType;

import java.util.List;

public class DeviceTypeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final AdapterItemCallback listener;
    /**
     * Must not be null, because getItemCount calls size() on it directly.
     */
    public final List types;

    public DeviceTypeAdapter(Context context, List list, AdapterItemCallback onDeviceTypeSelectListener) {
        this.context = context;
        this.types = list;
        this.listener = onDeviceTypeSelectListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DeviceTypeViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_type, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceType deviceType = (DeviceType) this.types.get(i);
        DeviceTypeViewHolder deviceTypeViewHolder = (DeviceTypeViewHolder) viewHolder;
        deviceTypeViewHolder.titleView.setText(deviceType.name);
        ImageView imageView = deviceTypeViewHolder.iconView;
        String str = deviceType.iconName;
        if (str != null && !str.isEmpty()) {
            // Look the icon up by name, first as a drawable, then as a mipmap
            Context context = deviceTypeViewHolder.adapter.context;
            // getIdentifier returns 0 when the app package has no resource of that name and type.
            // Example: an iconName that exists only as a mipmap misses here and is found by the
            // second lookup.
            int identifier = context.getResources().getIdentifier(str, "drawable", context.getPackageName());
            if (identifier == 0) {
                identifier = context.getResources().getIdentifier(str, "mipmap", context.getPackageName());
            }
            if (identifier != 0) {
                imageView.setImageResource(identifier);
            } else {
                imageView.setImageResource(R.drawable.ic_device_type_default);
            }
        } else {
            imageView.setImageResource(R.drawable.ic_device_type_default);
        }
        // A new listener is set on each bind, so a recycled row reports the type it currently
        // shows.
        deviceTypeViewHolder.itemView.setOnClickListener(new com.google.android.material.snackbar.a_2(3, this.listener, deviceType));
    }

    @Override
    public final int getItemCount() {
        return this.types.size();
    }
}
