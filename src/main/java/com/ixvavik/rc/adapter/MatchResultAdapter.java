package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MatchResultAdapter extends RecyclerView.Adapter {

    /**
     * Always reports zero rows, so the binder below is never reached.
     */
    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The holder's view fields are filled here once, not on every bind.
        DetailViewHolder detailViewHolder = new DetailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131492965, viewGroup, false));
        detailViewHolder.titleView = (TextView) detailViewHolder.itemView.findViewById(2131298037);
        detailViewHolder.subtitleView = (TextView) detailViewHolder.itemView.findViewById(2131298070);
        detailViewHolder.valueView = (TextView) detailViewHolder.itemView.findViewById(2131298069);
        detailViewHolder.rootView = detailViewHolder.itemView.findViewById(2131296642);
        return detailViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
        throw null;
    }
}
