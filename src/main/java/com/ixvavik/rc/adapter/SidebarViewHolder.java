/*
 * Keeps a sidebar row's title text view, found by id once at construction, together with the
 * adapter that created the holder so row code can reach it.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class SidebarViewHolder extends RecyclerView.ViewHolder {

    public final SidebarAdapter adapter;
    public final TextView title;

    public SidebarViewHolder(SidebarAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.title = itemView.findViewById(R.id.title);
    }
}
