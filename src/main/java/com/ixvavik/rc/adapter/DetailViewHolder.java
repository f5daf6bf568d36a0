/*
 * Bare row holder. Its root, title, subtitle and value fields start null, because the constructor
 * sets none of them, so the creating code must fill them in.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView subtitleView;
    public TextView titleView;
    public TextView valueView;

    public DetailViewHolder(View view) {
        super(view);
    }
}
