/*
 * Holds an operator-name row. It keeps the name text view and the owning adapter, and at
 * construction sets a click listener on the whole row, built from this holder.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class OperatorNameViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;
    public final OperatorAdapter adapter;

    public OperatorNameViewHolder(OperatorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.textView = view.findViewById(R.id.tv_operator_name);
        view.setOnClickListener(new androidx.navigation.b(this, 6));
    }
}
