/*
 * Shows brands in a RecyclerView as a single flat list that mixes section headings with brand
 * rows. setData walks the entries returned by b_2.H, each a String key with a List value, and
 * appends the key and then that list's items. Each row's view type comes from the class of its
 * element: a String is a heading and anything else is a brand. findPosition returns the index of a
 * heading so a caller can scroll to that section.
 */
package com.ixvavik.rc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.database.Brand;
import com.ss.android.socialbase.appdownloader.f.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AllBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Holds String headings and Brand entries in display order; it is created in the constructor
     * and only cleared and refilled after that.
     */
    public final ArrayList items;
    public final AdapterItemMarker listener;

    public AllBrandAdapter(Context context, ArrayList arrayList, AdapterItemMarker onConfigActionListener) {
        this.context = context;
        this.listener = onConfigActionListener;
        this.items = new ArrayList();
        setData(arrayList);
    }

    @Override
    public final int getItemViewType(int i) {
        // 0 means heading and 1 means brand; onCreateViewHolder and onBindViewHolder both depend
        // on this mapping.
        return this.items.get(i) instanceof String ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_brand_group, viewGroup, false);
            TextViewHolder textViewHolder = new TextViewHolder(view);
            // The heading holder's text view is set here, after construction, instead of inside
            // the holder.
            textViewHolder.textView = view.findViewById(R.id.tv_section);
            return textViewHolder;
        }
        return new AllBrandViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_all_brand, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Object obj = this.items.get(i);
        if (viewHolder instanceof TextViewHolder) {
            ((TextViewHolder) viewHolder).textView.setText((String) obj);
        } else if (viewHolder instanceof AllBrandViewHolder) {
            AllBrandViewHolder allBrandViewHolder = (AllBrandViewHolder) viewHolder;
            // Every item that is not a String is cast to Brand, so the list may hold only these
            // two types.
            Brand brand = (Brand) obj;
            allBrandViewHolder.titleView.setText(brand.name);
            allBrandViewHolder.itemView.setOnClickListener(new com.google.android.material.snackbar.a_2(allBrandViewHolder, brand, i, 1));
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    /** Rebuilds the flat list as group titles followed by the brands of each group. */
    public final void setData(ArrayList arrayList) {
        ArrayList arrayList2 = this.items;
        // The list is cleared first, so a null or empty argument leaves the adapter with no rows.
        arrayList2.clear();
        if (arrayList != null && !arrayList.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) b_2.H(arrayList).entrySet()) {
                String key = (String) entry.getKey();
                List value = (List) entry.getValue();
                arrayList2.add(key);
                arrayList2.addAll(value);
            }
        }
        // A full refresh is used because every heading's position can change.
        notifyDataSetChanged();
    }

    public final int findPosition(String str) {
        for (int i = 0; i < this.items.size(); i++) {
            Object obj = this.items.get(i);
            // Only headings can match, and str must not be null because str.equals is called on
            // it. Example: for items ["A", b1, b2, "B", b3], findPosition("B") returns 3; a
            // missing heading returns -1.
            if ((obj instanceof String) && str.equals(obj)) {
                return i;
            }
        }
        return -1;
    }
}
