/*
 * Renders rows of titles; in mode 1 only the title shows, otherwise each row can expand into a
 * panel filled from infos at the same position. Clicking a header runs an AdapterClickListener
 * toggle that updates the shared expanded map and refreshes the list, and an expanded row's action
 * view opens HistoryActivity.
 */
package com.ixvavik.rc.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.model.PersonalInfo;

import java.util.ArrayList;
import java.util.HashMap;

public final class PersonalInfoAdapter extends BaseAdapter {

    public String[] titles;

    /**
     * 1 means titles only; any other value enables expansion.
     */
    public int displayMode;

    /**
     * Must have an entry for every position that can be expanded; it is read only for expanded
     * rows.
     */
    public ArrayList<PersonalInfo> infos;

    // 保存每个item的展开状态
    public final HashMap<Integer, Boolean> expanded = new HashMap<>();

    public final BaseActivity activity;

    public PersonalInfoAdapter(BaseActivity ac) {
        this.activity = ac;
    }

    @Override
    public int getCount() {
        // Row count follows titles, not infos, so null titles means an empty list.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ExpandViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                    .inflate(R.layout.item_description_expand, null);
            holder = new ExpandViewHolder();
            holder.titleView = convertView.findViewById(R.id.itemTitle);
            holder.arrowIcon = convertView.findViewById(R.id.arrowIcon);
            holder.toggleArea = convertView.findViewById(R.id.headerLayout);
            holder.detailPanel = convertView.findViewById(R.id.expandPanel);
            holder.objectiveView = convertView.findViewById(R.id.objectiveContent);
            holder.sceneView = convertView.findViewById(R.id.sceneContent);
            holder.collectView = convertView.findViewById(R.id.collectCount);
            holder.actionView = convertView.findViewById(R.id.lookHistoryBtn);
            convertView.setTag(holder);
        } else {
            holder = (ExpandViewHolder) convertView.getTag();
        }

        // 设置标题
        holder.titleView.setText(titles[position]);

        // Returns before any listener is set, so rows in this mode never expand.
        if (displayMode == 1) {
            holder.detailPanel.setVisibility(View.GONE);
            return convertView;
        }

        // 展开状态
        Object expandedState = expanded.get(position);
        ImageView arrow = holder.arrowIcon;
        // A position absent from the map counts as collapsed; with the map {1=true}, for example,
        // row 1 shows the panel and up arrow while rows 0 and 2 show the down arrow.
        if (expandedState != null && expanded.get(position)) {
            holder.detailPanel.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.mipmap.icon_arrow_up);

            // 设置使用目的/场景
            String objective = infos.get(position).objective;
            holder.objectiveView.setText(objective);

            String scene = infos.get(position).scene;
            holder.sceneView.setText(scene);

            String count = infos.get(position).collectNum;
            holder.collectView.setText(count);

            // Attached only in the expanded branch, while the panel holding the action view is
            // visible.
            AdapterClickListener action = new AdapterClickListener(position, 0, this);
            holder.actionView.setOnClickListener(action);
        } else {
            holder.detailPanel.setVisibility(View.GONE);
            arrow.setImageResource(R.mipmap.icon_arrow_down);
        }

        // A new toggle is set on every bind because a recycled view may have belonged to another
        // position.
        AdapterClickListener toggle = new AdapterClickListener(position, 1, this);
        holder.toggleArea.setOnClickListener(toggle);
        return convertView;
    }
}
