/*
 * Caches the two text views of one HistoryAdapter row.
 */
package com.ixvavik.rc.ui.adapter;

import android.widget.TextView;

public final class HistoryViewHolder {
    public TextView titleView;
    public TextView contentView;
}
