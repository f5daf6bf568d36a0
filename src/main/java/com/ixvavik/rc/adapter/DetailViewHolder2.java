/*
 * Holds a row's container view and its title and subtitle text views; the constructor fills none
 * of them, so whoever creates the holder must assign them.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DetailViewHolder2 extends RecyclerView.ViewHolder {
    public View container;
    public TextView subtitle;
    public TextView title;

    public DetailViewHolder2(View itemView) {
        super(itemView);
    }
}
