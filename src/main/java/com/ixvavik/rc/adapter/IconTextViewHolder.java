/*
 * Caches a row's icon image and label text views, looked up by id once in the constructor so
 * binding code can reach them directly.
 */
package com.ixvavik.rc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public IconTextViewHolder(View rootView) {
        super(rootView);
        this.icon = rootView.findViewById(R.id.icon);
        this.label = rootView.findViewById(R.id.label);
    }
}
