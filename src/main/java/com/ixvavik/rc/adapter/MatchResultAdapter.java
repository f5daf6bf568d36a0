/*
 * Builds match-result rows from item_match_result and caches their brand name, subtitle, value and
 * root views on a DetailViewHolder. getItemCount reports 0, so RecyclerView creates and binds no
 * rows through it.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public class MatchResultAdapter extends RecyclerView.Adapter {

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        DetailViewHolder detailViewHolder = new DetailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_match_result, viewGroup, false));
        // The views are found once when the holder is created, so binding does not search the view
        // tree again.
        detailViewHolder.titleView = detailViewHolder.itemView.findViewById(R.id.tv_brand_name);
        detailViewHolder.subtitleView = detailViewHolder.itemView.findViewById(R.id.tv_match_subtitle);
        detailViewHolder.valueView = detailViewHolder.itemView.findViewById(R.id.tv_match_value);
        detailViewHolder.rootView = detailViewHolder.itemView.findViewById(R.id.item_root);
        return detailViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
        throw null;
    }
}
