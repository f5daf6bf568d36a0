/*
 * Scroller with an accelerate-decelerate curve for a NavigationTabStrip. Both startScroll
 * overloads ignore any given duration and use the strip's animationDuration, which is read at each
 * call, so a later change applies to the next scroll.
 */
package com.galtatec.baseutils.widget;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

public final class TabStripScroller extends Scroller {
    public final NavigationTabStrip strip;

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.strip.animationDuration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.strip.animationDuration);
    }

    public TabStripScroller(NavigationTabStrip navigationTabStrip, Context context) {
        super(context, new AccelerateDecelerateInterpolator());
        this.strip = navigationTabStrip;
    }
}
