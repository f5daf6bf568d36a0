/*
 * A Runnable that clears the ScrollController's pending-scroll slot and then scrolls the
 * controller's RecyclerView to its last row.
 */
package androidx.constraintlayout.helper.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.assistant.internal.utils.ScrollController;

/**
 * Kind 13: the debounced scroll of the chat list to its last row.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ScrollController controller = (ScrollController) target;
        // Cleared before scrolling, so once this task has run the controller no longer holds it as
        // pending.
        controller.pendingScroll = null;
        RecyclerView recyclerView = controller.recyclerView;
        // A null list, a list without an adapter or an empty list is skipped. With 5 items the
        // list scrolls to position 4.
        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
            recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        }
    }
}
