/*
 * Minimal row holder; its single text view field starts null, and the creating code must assign
 * it.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }
}
