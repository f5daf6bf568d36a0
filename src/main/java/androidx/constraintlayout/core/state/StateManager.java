/*
 * Callback that receives the adapter position of a tapped row.
 */
package androidx.constraintlayout.core.state;

/**
 * Row clicks of the consultant list (AssistantAdapter.stateManager).
 */
public interface StateManager {
    void onItemClick(int position);
}
