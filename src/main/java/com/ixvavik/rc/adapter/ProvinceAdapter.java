/*
 * Lists provinces, with an optional location row in front of them. showLocation adds that row at
 * position 0 with its own view type and layout, and shifts every province down by one. The row
 * count, view type and bind index all depend on that flag, so it must not change without a full
 * data refresh.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.model.Province;
import com.ixvavik.rc.ui.activity.ProvinceSelectionActivity;

import java.util.List;

public class ProvinceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * provinces must be non-null: getItemCount calls size() on it without a check. activity is the
     * context used to inflate rows.
     */
    public List provinces;
    public ProvinceSelectionActivity callback;
    public ProvinceSelectionActivity activity;
    public boolean showLocation;

    @Override
    public final int getItemCount() {
        int count = this.provinces.size();
        // Example: three provinces with showLocation set gives four rows; with it cleared, three.
        return count + (this.showLocation ? 1 : 0);
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the location row and only appears at position 0 while showLocation is set;
        // every other row is type 1.
        return (this.showLocation && position == 0) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationViewHolder) {
            ((LocationViewHolder) holder).textView.setText("自动定位");
        } else if (holder instanceof ProvinceViewHolder) {
            // The optional location row shifts every province down by one
            int index = this.showLocation ? position - 1 : position;
            // Example: with the location row shown, position 1 reads province index 0.
            Province province = (Province) this.provinces.get(index);
            ((ProvinceViewHolder) holder).textView.setText(province.getProvinceName());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // activity must be set before any row is created, because inflation uses it as the
        // context.
        ProvinceSelectionActivity ctx = this.activity;
        if (viewType == 0) {
            return new LocationViewHolder(this, LayoutInflater.from(ctx).inflate(R.layout.item_location, parent, false));
        }
        return new ProvinceViewHolder(this, LayoutInflater.from(ctx).inflate(R.layout.item_province, parent, false));
    }
}
