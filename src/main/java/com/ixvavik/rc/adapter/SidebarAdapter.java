/*
 * Binds a list of strings to sidebar rows. Each row shows one string, and a click listener built
 * from the holder, the string and its position is attached to the row's text view.
 */
package com.ixvavik.rc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

import java.util.ArrayList;

public class SidebarAdapter extends RecyclerView.Adapter {

    public Tag listener;
    public ArrayList items;
    /**
     * Set directly by the owner. context must be non-null before rows are created, because
     * inflation uses it.
     */
    public Context context;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        // A null list reports zero rows, so bind is never called.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SidebarViewHolder viewHolder = (SidebarViewHolder) holder;
        String item = (String) this.items.get(position);
        TextView textView = viewHolder.title;
        textView.setText(item);
        // The listener goes on the text view rather than the whole row, so only taps on the text
        // trigger it.
        textView.setOnClickListener(new com.google.android.material.snackbar.a_2(viewHolder, item, position, 7));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SidebarViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_recycler_sidebar, parent, false));
    }
}
