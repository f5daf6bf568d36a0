/*
 * Holds a row whose card view is looked up once, at construction. Binding code can then style it
 * or attach listeners without searching again.
 */
package com.ixvavik.rc.adapter;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;

    public CardViewHolder(View view) {
        super(view);
        this.cardView = view.findViewById(R.id.card_view);
    }
}
