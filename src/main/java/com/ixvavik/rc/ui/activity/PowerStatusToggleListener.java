/*
 * Click listener that forwards a tap to the owning PowerStatusActivity's navigateToMatch, passing
 * true when it was built with type 0 and false for any other type, so one class can serve two
 * buttons.
 */
package com.ixvavik.rc.ui.activity;

import android.view.View;

public final class PowerStatusToggleListener implements View.OnClickListener {

    public final int type;

    public final PowerStatusActivity activity;

    public PowerStatusToggleListener(PowerStatusActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PowerStatusActivity powerStatusActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = PowerStatusActivity.DEFAULT_CODE;
                powerStatusActivity.navigateToMatch(true);
                return;
            default:
                int i2 = PowerStatusActivity.DEFAULT_CODE;
                powerStatusActivity.navigateToMatch(false);
                return;
        }
    }
}
