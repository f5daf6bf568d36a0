/*
 * Dispatches brand-screen work for BrandSelectionActivity by a mode code. Mode 0 loads brand data
 * and, if that fails, posts mode 1 to the main handler. Modes 1 and 4 show a load-failed toast and
 * call showContent. Mode 2 shows the search-failed toast that BrandSearchRunnable posts. Mode 3
 * builds the hot, all-brand and sidebar adapters from hotBrands and allBrands. Any other mode
 * hides hintText. Every mode except 0 touches views, so those modes must run on the UI thread.
 */
package com.ixvavik.rc.ui.activity;

import android.view.View;

import com.ixvavik.rc.adapter.AllBrandAdapter;
import com.ixvavik.rc.adapter.PopularBrandAdapter;
import com.ixvavik.rc.adapter.SidebarAdapter;
import com.ixvavik.rc.database.Brand;
import com.ixvavik.rc.utils.ToastUtils;
import com.ss.android.socialbase.appdownloader.f.b_2;

import java.util.ArrayList;

public final class BrandSelectionRunnable implements Runnable {
    public final int mode;
    public final BrandSelectionActivity activity;

    public BrandSelectionRunnable(BrandSelectionActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BrandSelectionActivity brandSelectionActivity = this.activity;
        switch (this.mode) {
            case 0:
                int i = BrandSelectionActivity.DEFAULT_CODE;
                try {
                    // loadBrandData runs on the thread that runs mode 0. Any exception it throws
                    // is caught here and reported as mode 1 on the main handler, because the toast
                    // and showContent need the UI thread.
                    brandSelectionActivity.loadBrandData();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    brandSelectionActivity.mainHandler.post(new BrandSelectionRunnable(brandSelectionActivity, 1));
                    return;
                }
            case 1:
                int i2 = BrandSelectionActivity.DEFAULT_CODE;
                ToastUtils.showTextToast(brandSelectionActivity, "加载品牌数据失败");
                brandSelectionActivity.showContent();
                return;
            case 2:
                int i3 = BrandSelectionActivity.DEFAULT_CODE;
                ToastUtils.showTextToast(brandSelectionActivity, "搜索失败");
                return;
            case 3:
                ArrayList<Brand> arrayList = brandSelectionActivity.hotBrands;
                // A null hotBrands and an empty one are handled the same way: the left panel is
                // hidden instead of showing an empty list.
                if (arrayList != null && !arrayList.isEmpty()) {
                    ArrayList<Brand> arrayList2 = brandSelectionActivity.hotBrands;
                    PopularBrandAdapter popularBrandAdapter = new PopularBrandAdapter();
                    popularBrandAdapter.context = brandSelectionActivity;
                    popularBrandAdapter.brands = arrayList2;
                    popularBrandAdapter.listener = brandSelectionActivity;
                    // All of the adapter's fields are assigned before setAdapter, so the first
                    // bind already sees the brand list and the click listener.
                    brandSelectionActivity.hotBrandList.setAdapter(popularBrandAdapter);
                    brandSelectionActivity.leftPanel.setVisibility(View.VISIBLE);
                } else {
                    brandSelectionActivity.leftPanel.setVisibility(View.GONE);
                }
                ArrayList<Brand> arrayList3 = brandSelectionActivity.allBrands;
                if (arrayList3 != null && !arrayList3.isEmpty()) {
                    ArrayList<Brand> arrayList4 = brandSelectionActivity.allBrands;
                    // This adapter is attached to stbBrandList but stored as hotBrandAdapter.
                    // BrandSearchRunnable's non-zero mode looks up positions in it with
                    // findPosition.
                    AllBrandAdapter allBrandAdapter = new AllBrandAdapter(brandSelectionActivity, arrayList4, brandSelectionActivity);
                    brandSelectionActivity.hotBrandAdapter = allBrandAdapter;
                    brandSelectionActivity.stbBrandList.setAdapter(allBrandAdapter);
                    // cachedBrands begins empty; the adapter copies it into its rows, so the STB
                    // search fills it and hands it to the adapter again with setData.
                    brandSelectionActivity.cachedBrands = new ArrayList<>();
                    AllBrandAdapter allBrandAdapter2 = new AllBrandAdapter(brandSelectionActivity, brandSelectionActivity.cachedBrands, brandSelectionActivity);
                    brandSelectionActivity.allBrandAdapter = allBrandAdapter2;
                    brandSelectionActivity.allBrandList.setAdapter(allBrandAdapter2);
                    // The sidebar items are the keys of the map that b_2.H returns for allBrands,
                    // copied into a new list. Their order follows that map's key iteration.
                    ArrayList<String> arrayList5 = new ArrayList<>(b_2.H(brandSelectionActivity.allBrands).keySet());
                    SidebarAdapter sidebarAdapter = new SidebarAdapter();
                    sidebarAdapter.context = brandSelectionActivity;
                    sidebarAdapter.items = arrayList5;
                    sidebarAdapter.listener = brandSelectionActivity;
                    brandSelectionActivity.searchResultList.setAdapter(sidebarAdapter);
                    brandSelectionActivity.bottomPanel.setVisibility(View.VISIBLE);
                }
                // showContent runs even when both hotBrands and allBrands are null or empty, so an
                // empty load still reaches it.
                brandSelectionActivity.showContent();
                return;
            case 4:
                int i4 = BrandSelectionActivity.DEFAULT_CODE;
                ToastUtils.showTextToast(brandSelectionActivity, "加载品牌数据失败");
                brandSelectionActivity.showContent();
                return;
            default:
                // Any mode not listed above lands here and only hides the hint text.
                brandSelectionActivity.hintText.setVisibility(View.GONE);
                return;
        }
    }
}
