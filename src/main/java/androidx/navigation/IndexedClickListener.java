/*
 * A click listener tied to one row position that forwards that position to the adapter's
 * stateManager.
 */
package androidx.navigation;

import android.view.View;

import com.ixvavik.rc.assistant.internal.adapter.AssistantAdapter;

/**
 * Click on a list row bound at a position; kind 1 is a consultant row of AssistantAdapter.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object target;

    public IndexedClickListener(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        AssistantAdapter adapter = (AssistantAdapter) target;
        // With no stateManager set, the click does nothing. The position is the one captured when
        // the listener was made and is not re-read from a holder.
        if (adapter.stateManager != null) {
            adapter.stateManager.onItemClick(position);
        }
    }
}
