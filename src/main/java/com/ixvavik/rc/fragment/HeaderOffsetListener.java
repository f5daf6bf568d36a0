/*
 * Moves the header icon, background and add button vertically by the app bar's offset, so they
 * travel with the bar as it collapses.
 */
package com.ixvavik.rc.fragment;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout偏移监听器
 */
public final class HeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    
    public final HomeFragment fragment;
    
    public HeaderOffsetListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the bar is fully expanded and grows more negative as it collapses,
        // so using it as translationY lifts each view by the same amount. Null views are skipped.
        float offset = (float) verticalOffset;
        
        // 同步所有元素的位置
        if (fragment.headerIcon != null) {
            fragment.headerIcon.setTranslationY(offset);
        }
        if (fragment.headerBackground != null) {
            fragment.headerBackground.setTranslationY(offset);
        }
        
        if (fragment.addButton != null) {
            fragment.addButton.setTranslationY(offset);
        }
    }
}
