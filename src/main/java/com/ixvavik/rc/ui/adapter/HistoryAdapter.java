/*
 * Lists collection records for HistoryActivity, one row per PersonalInfo showing its time and its
 * content after a fixed label.
 */
package com.ixvavik.rc.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvavik.rc.R;
import com.ixvavik.rc.model.PersonalInfo;
import com.ixvavik.rc.ui.activity.personal.HistoryActivity;

import java.util.ArrayList;

public final class HistoryAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports zero rows; getItem and getView assume a non-null
     * list.
     */
    public ArrayList<PersonalInfo> items;
    public HistoryActivity activity;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        // Inflates a row only when there is no view to recycle; the holder stored in the tag
        // spares later findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_description, null);
            holder = new HistoryViewHolder();
            holder.titleView = convertView.findViewById(R.id.itemTime);
            holder.contentView = convertView.findViewById(R.id.itemContent);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        // 设置数据
        String time = items.get(position).time;
        // Rows are recycled, so both texts are set on every call to overwrite the previous row's
        // values.
        holder.titleView.setText(time);

        // 设置收集内容
        String content = "收集内容：" + items.get(position).content;
        holder.contentView.setText(content);

        return convertView;
    }
}
