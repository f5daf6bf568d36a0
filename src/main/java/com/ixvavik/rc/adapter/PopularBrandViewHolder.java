/*
 * Holds a popular-brand card. It keeps the name text view, the card view that takes clicks, and
 * the owning adapter, all looked up once at construction.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class PopularBrandViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final CardView cardView;
    public final PopularBrandAdapter adapter;

    public PopularBrandViewHolder(PopularBrandAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = view.findViewById(R.id.brand_name);
        this.cardView = view.findViewById(R.id.popular_brand_card);
    }
}
