/*
 * Holds one row of the all-brands list. It looks up the brand-name text view once, when the holder
 * is built, and keeps the row view and owning adapter with it. It sets no click listener itself.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class AllBrandViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final TextView titleView;
    public final AllBrandAdapter adapter;

    public AllBrandViewHolder(AllBrandAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        this.titleView = itemView.findViewById(R.id.brand_name);
    }
}
