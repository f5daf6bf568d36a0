package com.ixvavik.rc.assistant.internal.utils;

import android.os.Handler;

import androidx.constraintlayout.helper.widget.IndexedRunnable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Debounces scrolling the chat list to its end while a reply streams in.
 */
public final class ScrollController {
    public RecyclerView recyclerView;
    public Handler handler;
    public boolean isScrolling;
    /**
     * Set while the user drags the list, so the next scroll waits a little longer.
     */
    public boolean useLongDelay;
    public IndexedRunnable pendingScroll;
}
