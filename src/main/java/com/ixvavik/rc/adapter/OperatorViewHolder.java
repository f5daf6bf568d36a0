/*
 * Holds an operator row with a forward arrow. It keeps the text view and owning adapter and sets a
 * row-wide click listener built from this holder. The text view is found under the same id that
 * the city row uses.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class OperatorViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;
    public final OperatorAdapter adapter;

    public OperatorViewHolder(OperatorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.textView = view.findViewById(R.id.text_city_name);
        ImageView arrow = view.findViewById(R.id.arrow_forward);
        view.setOnClickListener(new androidx.navigation.b(this, 5));
    }
}
