/*
 * Inflates item_brand rows for a RecyclerView and keeps each row's brand-name view in
 * BrandViewHolder.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public class BrandAdapter extends RecyclerView.Adapter {

    public static class BrandViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder, so binding does not have to repeat findViewById.
         */
        public final TextView titleView;

        public BrandViewHolder(View view) {
            super(view);
            ImageView iconView = view.findViewById(R.id.iv_brand_icon);
            this.titleView = view.findViewById(R.id.tv_brand_name);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached to it, so the RecyclerView adds the view
        // itself and the row's layout params still apply.
        return new BrandViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_brand, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BrandViewHolder brandViewHolder = (BrandViewHolder) viewHolder;
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
