/*
 * Shows a fixed list of rooms, each as an icon with a label. For each room it uses the icon name
 * when one is given: first it tries that name as a drawable, then as a mipmap. If both lookups
 * miss, or the name is null or empty, it uses the room's own icon resource. Each row's click
 * listener is built from the callback activity and the room.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.model.RoomModel;
import com.ixvavik.rc.ui.activity.RoomSelectionActivity;

import java.util.ArrayList;

public class RoomAdapter extends RecyclerView.Adapter {

    public final ArrayList rooms;
    public final RoomSelectionActivity activity;
    public final RoomSelectionActivity callback;

    /**
     * rooms is stored as passed, not copied, so later changes to that list show up here after a
     * data refresh.
     */
    public RoomAdapter(RoomSelectionActivity activity, ArrayList rooms, RoomSelectionActivity callback) {
        this.activity = activity;
        this.rooms = rooms;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        // rooms must be non-null; size() is called on it directly.
        return this.rooms.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconTextViewHolder viewHolder = (IconTextViewHolder) holder;
        RoomModel room = (RoomModel) this.rooms.get(position);
        String displayName = room.getDisplayName();
        viewHolder.label.setText(displayName);
        String iconName = room.getIconName();
        ImageView iconView = viewHolder.icon;
        // A null or empty icon name skips the name lookup entirely.
        if (iconName != null && !iconName.isEmpty()) {
            // Look the icon up by name, first as a drawable, then as a mipmap
            RoomSelectionActivity ctx = this.activity;
            int resId = ctx.getResources().getIdentifier(iconName, "drawable", ctx.getPackageName());
            // getIdentifier returns 0 when no resource has that name and type. For example, a name
            // that exists only as a mipmap misses here and is found by the second lookup.
            if (resId == 0) {
                resId = ctx.getResources().getIdentifier(iconName, "mipmap", ctx.getPackageName());
            }

            if (resId != 0) {
                iconView.setImageResource(resId);
            } else {
                // The name matched neither a drawable nor a mipmap, so the room's own icon
                // resource is used.
                iconView.setImageResource(room.getIconResource());
            }
        } else {
            iconView.setImageResource(room.getIconResource());
        }
        // The listener is rebuilt on every bind, so a recycled row always refers to the room it
        // now shows.
        viewHolder.itemView.setOnClickListener(new com.google.android.material.snackbar.a_2(6, this.callback, room));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.activity).inflate(R.layout.item_room_icon_text, parent, false);
        return new IconTextViewHolder(itemView);
    }
}
