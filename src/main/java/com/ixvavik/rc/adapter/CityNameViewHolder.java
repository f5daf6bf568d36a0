/*
 * Holds a city-name row. It keeps the name text view and the owning adapter, and sets a click
 * listener on the whole row. That listener is built from this holder, so clicks can reach the
 * adapter.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class CityNameViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final CityAdapter adapter;

    public CityNameViewHolder(CityAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = view.findViewById(R.id.city_name);
        view.setOnClickListener(new androidx.navigation.b(this, 3));
    }
}
