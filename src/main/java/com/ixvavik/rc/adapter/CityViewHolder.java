/*
 * Holds a city row that has a forward arrow. It keeps the name text view and the owning adapter,
 * and at construction attaches a click listener built from this holder to the whole row.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class CityViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final CityAdapter adapter;

    public CityViewHolder(CityAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameView = view.findViewById(R.id.text_city_name);
        ImageView arrow = view.findViewById(R.id.arrow_forward);
        view.setOnClickListener(new androidx.navigation.b(this, 2));
    }
}
