package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

/**
 * The automatic location row at the top of the province list.
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;
    public final ProvinceAdapter adapter;

    public LocationViewHolder(ProvinceAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.textView = view.findViewById(R.id.text_city_name);
        ImageView arrow = view.findViewById(R.id.arrow_forward);
        // The click listener is bound once, when the holder is created.
        view.setOnClickListener(new androidx.navigation.b(this, 7));
    }
}
