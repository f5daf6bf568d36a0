package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

/**
 * The row root itself must be a LinearLayout, or the cast fails.
 */
public final class LinearItemViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout root;
    public final ImageView iconView;
    public final TextView textView;

    public LinearItemViewHolder(View view) {
        super(view);
        this.root = (LinearLayout) view;
        this.iconView = view.findViewById(R.id.iv_brand_logo);
        this.textView = view.findViewById(R.id.tv_brand_name);
    }
}
