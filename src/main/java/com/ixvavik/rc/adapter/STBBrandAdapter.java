/*
 * Adapter that always reports zero rows, so RecyclerView never binds any. onCreateViewHolder
 * inflates the device-type item layout and fills a DetailViewHolder2's title, subtitle and
 * container fields from it.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public class STBBrandAdapter extends RecyclerView.Adapter {

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailViewHolder2 viewHolder = (DetailViewHolder2) holder;
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_type, parent, false);
        DetailViewHolder2 viewHolder = new DetailViewHolder2(itemView);
        // The views are looked up here and stored in the holder's public fields, instead of in a
        // holder constructor.
        viewHolder.title = itemView.findViewById(R.id.brand_name);
        viewHolder.subtitle = itemView.findViewById(R.id.brand_name_r);
        ImageView icon = itemView.findViewById(R.id.iv_brand_icon);
        viewHolder.container = itemView.findViewById(R.id.item_type);
        return viewHolder;
    }
}
