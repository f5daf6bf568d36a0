/*
 * One click-listener class serves several home-screen controls, and the action code passed at
 * construction picks what a click does. Codes 1 to 5 switch the fragment's room category to all,
 * living room, bedroom, dining room or company. Code 0, and any code outside 0 to 5, logs an
 * analytics event and opens the device-type screen, each path with its own event name.
 */
package com.ixvavik.rc.adapter;

import android.content.Intent;
import android.view.View;

import com.ixvavik.rc.fragment.HomeFragment;
import com.ixvavik.rc.manager.AnalyticsManager;
import com.ixvavik.rc.ui.activity.DeviceTypeActivity;

public final class HomeClickListener implements View.OnClickListener {

    /**
     * 0 is the add-device card, 1 to 5 are the category filters, and any other value takes the
     * add-button path.
     */
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AnalyticsManager.getInstance().getClass();
                AnalyticsManager.logEvent("home_card_add_device_event", null);
                // Only code 0 checks the fragment for null; every other code uses it directly.
                if (this.fragment != null) {
                    this.fragment.startActivity(new Intent(this.fragment.getActivity(), DeviceTypeActivity.class));
                }
                break;
            case 1:
                this.fragment.selectCategory("all");
                break;
            case 2:
                this.fragment.selectCategory("living_room");
                break;
            case 3:
                this.fragment.selectCategory("bedroom");
                break;
            case 4:
                this.fragment.selectCategory("dining_room");
                break;
            case 5:
                this.fragment.selectCategory("company");
                break;
            // Reached for any code not listed above, including negative codes.
            default:
                this.fragment.getClass();
                AnalyticsManager.getInstance().getClass();
                AnalyticsManager.logEvent("home_add_button_click_event", null);
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), DeviceTypeActivity.class));
                break;
        }
    }
}
