/*
 * Lists cities for CitySelectionActivity, with an optional auto-locate row in front. When
 * showAutoLocate is true, position 0 uses item_auto_location and every city moves down one place.
 * To match, getItemCount adds one and binding subtracts one before reading cities. The class
 * declares no constructor, so the caller assigns the fields, and cities must be non-null before
 * the list is laid out.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.model.City;
import com.ixvavik.rc.ui.activity.CitySelectionActivity;

import java.util.ArrayList;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The inflation context for both row layouts.
     */
    public CitySelectionActivity activityRef;
    public ArrayList cities;
    public CitySelectionActivity listener;
    public boolean showAutoLocate;

    @Override
    public final int getItemViewType(int i) {
        // Example with showAutoLocate true: position 0 is type 0, and position 3 is type 1 and
        // shows cities[2].
        return (this.showAutoLocate && i == 0) ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CitySelectionActivity citySelectionActivity = this.activityRef;
        if (i == 0) {
            return new CityViewHolder(this, LayoutInflater.from(citySelectionActivity).inflate(R.layout.item_auto_location, viewGroup, false));
        }
        return new CityNameViewHolder(this, LayoutInflater.from(citySelectionActivity).inflate(R.layout.item_city, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CityViewHolder) {
            ((CityViewHolder) viewHolder).nameView.setText("自动定位");
        } else if (viewHolder instanceof CityNameViewHolder) {
            // The auto-locate entry occupies position 0
            if (this.showAutoLocate) {
                i--;
            }
            // Without the auto-locate row, positions map one-to-one onto cities.
            City city = (City) this.cities.get(i);
            ((CityNameViewHolder) viewHolder).nameView.setText(city.getName());
        }
    }

    @Override
    public final int getItemCount() {
        // Example: 5 cities with showAutoLocate true gives 6 rows.
        return this.cities.size() + (this.showAutoLocate ? 1 : 0);
    }
}
