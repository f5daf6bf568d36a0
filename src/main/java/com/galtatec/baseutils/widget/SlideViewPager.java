/*
 * ViewPager that declines to intercept touches near its top while index is 0, leaving those
 * touches to child views; elsewhere it pages normally. index changes only through setIndex, so the
 * caller has to keep it in step with the shown page.
 */
package com.galtatec.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SlideViewPager extends ViewPager {
    Context context;
    int index = 0;

    public SlideViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public SlideViewPager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Touches in the top 120dp are left to children while on the first page
        if (motionEvent.getY() < ((int) ((this.context.getResources().getDisplayMetrics().density * 120.0f) + 0.5f)) && this.index == 0) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
