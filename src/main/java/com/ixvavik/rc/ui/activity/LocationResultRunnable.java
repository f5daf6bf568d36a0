/*
 * Reports a location result to the CitySelectionActivity held in the callback's b_4 field. Mode 0
 * shows a failure toast with the given text. Any other mode looks up the name with findCityByName
 * and opens operator selection for a match, or shows a toast saying no city matched.
 */
package com.ixvavik.rc.ui.activity;

import com.ixvavik.rc.model.City;
import com.ixvavik.rc.utils.ToastUtils;

public final class LocationResultRunnable implements Runnable {
    public final int mode;
    public final com.ss.android.downloadlib.addownload.h locationCallback;
    /**
     * In mode 0 this holds the error text, and in other modes the located city name.
     */
    public final String cityName;

    public LocationResultRunnable(com.ss.android.downloadlib.addownload.h locationCallback, String str, int i) {
        this.mode = i;
        this.locationCallback = locationCallback;
        this.cityName = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.cityName;
        com.ss.android.downloadlib.addownload.h callback = this.locationCallback;
        int i = this.mode;
        switch (i) {
            case 0:
                String str2 = "定位失败：" + str;
                CitySelectionActivity citySelectionActivity = (CitySelectionActivity) callback.b_4;
                ToastUtils.showToast(citySelectionActivity, str2);
                return;
            default:
                int i2 = CitySelectionActivity.DEFAULT_CODE;
                CitySelectionActivity citySelectionActivity2 = (CitySelectionActivity) callback.b_4;
                // When findCityByName returns null, no navigation happens and the located name
                // appears in the toast.
                City findCityByName = citySelectionActivity2.findCityByName(str);
                if (findCityByName != null) {
                    citySelectionActivity2.openOperatorSelection(findCityByName);
                    return;
                } else {
                    ToastUtils.showToast(citySelectionActivity2, "定位成功，但未找到匹配的城市：" + str);
                    return;
                }
        }
    }
}
