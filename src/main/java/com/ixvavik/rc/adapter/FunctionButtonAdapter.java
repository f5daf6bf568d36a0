/*
 * Shows the TV remote's function buttons, but only those whose isVisible() is true.
 * getVisibleButtons builds a new filtered list from buttons on every call, and both getItemCount
 * and onBindViewHolder index into that list. So positions count visible buttons only, and a null
 * buttons list gives an empty adapter.
 */
package com.ixvavik.rc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.model.FunctionButton;
import com.ixvavik.rc.ui.activity.RemoteControl.TVActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class FunctionButtonAdapter extends RecyclerView.Adapter {
    public TVActivity context;
    public ArrayList buttons;
    public androidx.constraintlayout.core.state.a_2 clickListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LinearItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_function_button, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The filtered list is rebuilt for each bind. Example: buttons [A hidden, B, C] gives
        // position 0 = B and position 1 = C. Changing a button's visibility shifts positions, so
        // the adapter must be notified.
        FunctionButton functionButton = (FunctionButton) getVisibleButtons().get(i);
        LinearItemViewHolder linearItemViewHolder = (LinearItemViewHolder) viewHolder;
        linearItemViewHolder.textView.setText(functionButton.getText());
        // An icon id of 0 means no icon, and GONE hides the view so it takes no space in the row.
        if (functionButton.getIconResId() != 0) {
            linearItemViewHolder.iconView.setImageResource(functionButton.getIconResId());
            linearItemViewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            linearItemViewHolder.iconView.setVisibility(View.GONE);
        }
        linearItemViewHolder.root.setOnClickListener(new com.google.android.material.snackbar.a_2(4, this, functionButton));
        // Every bound button passed the visibility filter, so each row is made visible again,
        // including recycled ones.
        linearItemViewHolder.itemView.setVisibility(View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        return getVisibleButtons().size();
    }

    public final ArrayList getVisibleButtons() {
        ArrayList arrayList = this.buttons;
        if (arrayList == null) {
            return new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            FunctionButton functionButton = (FunctionButton) it.next();
            if (functionButton.isVisible()) {
                arrayList2.add(functionButton);
            }
        }
        return arrayList2;
    }
}
