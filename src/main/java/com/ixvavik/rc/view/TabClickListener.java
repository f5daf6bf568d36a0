/*
 * Click handler bound to one bottom-bar item; it forwards its stored index to
 * SimpleBottomNavigationView.selectTab.
 */
package com.ixvavik.rc.view;

import android.view.View;

/**
 * 底部导航栏标签点击监听器
 */
public final class TabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final SimpleBottomNavigationView navigationView;
    
    public TabClickListener(SimpleBottomNavigationView navigationView, int tabIndex) {
        this.navigationView = navigationView;
        this.tabIndex = tabIndex;
    }
    
    @Override
    public final void onClick(View v) {
        switch (tabIndex) {
            case 0:
                navigationView.selectTab(0);
                break;
            case 1:
                navigationView.selectTab(1);
                break;
            // Any index other than 0 or 1, such as 5 or −1, selects tab 2, so the view never
            // receives an out-of-range index from here.
            default:
                navigationView.selectTab(2);
                break;
        }
    }
}
