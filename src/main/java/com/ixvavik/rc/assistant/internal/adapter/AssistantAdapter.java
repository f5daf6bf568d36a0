/*
 * Shows a list of AssistantItem rows as RecyclerView items: each bound row takes its icon from
 * item.type and its title and content text, and gets a click listener built with its position.
 * items starts empty and is read directly for the count and for binding, so code that replaces or
 * changes it must notify the adapter itself.
 */
package com.ixvavik.rc.assistant.internal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.core.state.StateManager;
import androidx.navigation.IndexedClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.assistant.internal.bean.AssistantItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.internal.platform.l;

public class AssistantAdapter extends RecyclerView.Adapter {
    public List<AssistantItem> items;
    public StateManager stateManager;

    public AssistantAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup root, int type) {
        // The layout id comes from l.p with the layout's name; the view is inflated without
        // attaching, because RecyclerView adds it to the parent itself.
        int r_layout_adapter_assistant = l.p("adapter_assistant");
        View view = LayoutInflater.from(root.getContext()).inflate(r_layout_adapter_assistant, root, false);


        return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AssistantItem item = items.get(pos);

        // item.type is passed straight through as a drawable resource id.
        viewHolder.head.setImageResource(item.type);
        viewHolder.typeView.setText(item.title);
        viewHolder.describeView.setText(item.content);

        // A new listener is made on every bind and carries the position at bind time, the code 1
        // and this adapter.
        viewHolder.itemView.setOnClickListener(new IndexedClickListener(pos, 1, this));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView head;
        public final TextView typeView;
        public final TextView describeView;


        /**
         * Views are looked up once per holder with ids from l.o and reused across binds.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(l.o("assistant_head"));
            typeView = itemView.findViewById(l.o("assistant_type"));
            describeView = itemView.findViewById(l.o("assistant_describe"));

        }
    }
}
