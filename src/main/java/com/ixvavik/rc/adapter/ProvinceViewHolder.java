/*
 * Holds a province row. It keeps the province-name text view and the owning adapter, and sets a
 * row-wide click listener built from this holder.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class ProvinceViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;
    public final ProvinceAdapter adapter;

    public ProvinceViewHolder(ProvinceAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.textView = view.findViewById(R.id.tv_province_name);
        view.setOnClickListener(new androidx.navigation.b(this, 8));
    }
}
