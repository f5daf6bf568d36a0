/*
 * Mode 0 reads the cities for the activity's provinceId from dbHelper and posts them, together
 * with the activity, to the main handler. On any exception it logs the error and posts mode 1.
 * Mode 1, like any other non-zero mode, hides headerText and shows cityList.
 */
package com.ixvavik.rc.ui.activity;

import android.util.Log;
import android.view.View;

import com.ixvavik.rc.model.City;

import java.util.List;

public final class CitySelectionRunnable implements Runnable {
    public final int mode;
    public final CitySelectionActivity activity;

    public CitySelectionRunnable(CitySelectionActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CitySelectionActivity citySelectionActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = CitySelectionActivity.DEFAULT_CODE;
                try {
                    // The read happens on the thread that runs mode 0. Views change only through
                    // the runnables posted to mainHandler.
                    List<City> cachedCities = citySelectionActivity.dbHelper.getCities(citySelectionActivity.provinceId);
                    citySelectionActivity.mainHandler.post(new androidx.constraintlayout.motion.widget.b(16, citySelectionActivity, cachedCities));
                    return;
                } catch (Exception e) {
                    Log.e("CitySelectionActivity", "加载城市数据失败", e);
                    citySelectionActivity.mainHandler.post(new CitySelectionRunnable(citySelectionActivity, 1));
                    return;
                }
            default:
                citySelectionActivity.headerText.setVisibility(View.GONE);
                citySelectionActivity.cityList.setVisibility(View.VISIBLE);
                return;
        }
    }
}
