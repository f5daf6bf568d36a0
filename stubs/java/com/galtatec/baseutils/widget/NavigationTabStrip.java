/* Stand-in for the baseutils library's tab strip widget (only the animation duration its scroller reads). */
package com.galtatec.baseutils.widget;

import android.content.Context;
import android.view.View;

public class NavigationTabStrip extends View {
    public int animationDuration;

    public NavigationTabStrip(Context context) {
        super(context);
    }
}
