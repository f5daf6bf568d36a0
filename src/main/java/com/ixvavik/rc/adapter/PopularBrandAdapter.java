/*
 * Binds a list of brands to cards that show each brand's name. The count tracks the brands list,
 * and each bind attaches a fresh click listener to the card, built from the holder, the brand and
 * its position.
 */
package com.ixvavik.rc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.database.Brand;

import java.util.ArrayList;

public class PopularBrandAdapter extends RecyclerView.Adapter {

    /**
     * These fields have no constructor and are set directly by the owner. context must be set
     * before rows are created, and brands before any bind.
     */
    public Context context;
    public ArrayList brands;
    public BrandSelectListener listener;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.brands;
        // A null list reports zero rows, so RecyclerView never calls bind.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopularBrandViewHolder viewHolder = (PopularBrandViewHolder) holder;
        Brand brand = (Brand) this.brands.get(position);
        String name = brand.name;
        viewHolder.nameView.setText(name);
        // The listener is replaced on every bind, so a recycled card always carries the brand and
        // position it currently shows.
        viewHolder.cardView.setOnClickListener(new com.google.android.material.snackbar.a_2(viewHolder, brand, position, 5));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularBrandViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_popular_brand, parent, false));
    }
}
