/*
 * Runnable with two jobs for ProvinceSelectionActivity, chosen by mode. Mode 0 reads the province
 * list from the activity's database and posts it to the activity's handler, and on failure posts a
 * mode 1 instance of this class to the same handler. The default branch only changes view
 * visibility, so it has to run on the main thread, which posting through handler gives if that
 * handler uses the main looper.
 */
package com.ixvavik.rc.ui.activity;

import android.util.Log;
import android.view.View;

import java.util.List;

public final class ProvinceLoadTask implements Runnable {
    public final int mode;
    public final ProvinceSelectionActivity activity;

    public ProvinceLoadTask(ProvinceSelectionActivity provinceSelectionActivity, int i) {
        this.mode = i;
        this.activity = provinceSelectionActivity;
    }

    // mode 0 loads the provinces in the background, any other mode switches the page to its failure state
    @Override
    public final void run() {
        ProvinceSelectionActivity provinceSelectionActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = ProvinceSelectionActivity.DEFAULT_CODE;
                try {
                    // Runs on whatever thread executes this task, so the query stays off the main
                    // thread only when mode 0 is started on a worker thread.
                    List provinces = provinceSelectionActivity.database.getProvinces();
                    provinceSelectionActivity.handler.post(new androidx.constraintlayout.motion.widget.b(24, provinceSelectionActivity, provinces));
                    return;
                } catch (Exception e2) {
                    Log.e("ProvinceSelectionActivity", "加载省份数据失败", e2);
                    provinceSelectionActivity.handler.post(new ProvinceLoadTask(provinceSelectionActivity, 1));
                    return;
                }
            default:
                int i2 = ProvinceSelectionActivity.DEFAULT_CODE;
                View recyclerView = provinceSelectionActivity.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                View textView = provinceSelectionActivity.titleView4;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
