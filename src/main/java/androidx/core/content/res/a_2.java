/*
 * A Runnable that scrolls the brand activity's stbBrandList to the stored position.
 */
package androidx.core.content.res;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvavik.rc.ui.activity.BrandSelectionActivity;

/**
 * Kind 3: scrolls the brand list to a position found by the search.
 */
public final class a_2 implements Runnable {
    public final int position;
    public final int kind;
    public final Object target;

    public a_2(int position, int kind, Object target) {
        this.position = position;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Offset 0 puts the item flush with the list's top edge. The layout manager must be a
        // LinearLayoutManager, or the cast throws.
        BrandSelectionActivity activity = (BrandSelectionActivity) target;
        ((LinearLayoutManager) activity.stbBrandList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
