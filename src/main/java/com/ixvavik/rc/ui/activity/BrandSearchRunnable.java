/*
 * Runs one of two brand lookups for BrandSelectionActivity, chosen by mode. Mode 0 queries the
 * brand DAO by the activity's device type and the query text, then posts the result list back
 * through the activity's main handler, or posts BrandSelectionRunnable mode 2 on failure. Any
 * other mode finds the query's position in hotBrandAdapter and posts a runnable carrying that
 * position to stbBrandList.
 */
package com.ixvavik.rc.ui.activity;

import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.Brand;
import com.ixvavik.rc.database.BrandDaoImpl;
import com.ss.android.socialbase.appdownloader.f.b_2;

import java.util.ArrayList;

public final class BrandSearchRunnable implements Runnable {
    public final String query;
    public final int mode;
    public final BrandSelectionActivity activity;

    public BrandSearchRunnable(BrandSelectionActivity activity, String str, int i) {
        this.mode = i;
        this.activity = activity;
        this.query = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.query;
        BrandSelectionActivity brandSelectionActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = BrandSelectionActivity.DEFAULT_CODE;
                try {
                    // The database query runs on whatever thread runs this mode. SearchTextWatcher
                    // starts it on a new Thread, so the results reach the views only through
                    // mainHandler.post.
                    ArrayList<Brand> arrayList = b_2.W(((BrandDaoImpl) AppDatabase.getDatabase(brandSelectionActivity).getBrandDao()).searchByName(brandSelectionActivity.deviceType, str));
                    brandSelectionActivity.mainHandler.post(new androidx.constraintlayout.motion.widget.b(15, brandSelectionActivity, arrayList));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    brandSelectionActivity.mainHandler.post(new BrandSelectionRunnable(brandSelectionActivity, 2));
                    return;
                }
            default:
                int findPosition = brandSelectionActivity.hotBrandAdapter.findPosition(str);
                // findPosition returns -1 when the name is not in the adapter, and then nothing is
                // posted.
                if (findPosition != -1) {
                    brandSelectionActivity.stbBrandList.post(new androidx.core.content.res.a_2(findPosition, 3, brandSelectionActivity));
                    return;
                }
                return;
        }
    }
}
