package com.ixvavik.rc.assistant.internal.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the ScrollController told whether the chat list is being scrolled.
 */
public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final ScrollController controller;

    public ScrollStateListener(ScrollController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        controller.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        controller.useLongDelay = newState == RecyclerView.SCROLL_STATE_DRAGGING;
    }
}
