/*
 * Reacts to text changes on two screens by mode, and only onTextChanged does any work. In mode 0
 * it filters brands in BrandSelectionActivity: empty text restores the default panels, STB brands
 * are filtered in memory into cachedBrands, and other device types start a BrandSearchRunnable on
 * a new thread. Any other mode updates SurveyActivity's character counter.
 */
package com.ixvavik.rc.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.Brand;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final BaseActivity activity;

    public SearchTextWatcher(BaseActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    private void reactToBeforeChange(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void reactToChangeInput(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void reactToEditable(Editable editable) {
    }

    private void reactToEditableAfter(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        BaseActivity baseActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Because the text is trimmed, input made only of spaces counts as empty and
                // restores the default layout.
                String trim = charSequence.toString().trim();
                int i4 = BrandSelectionActivity.DEFAULT_CODE;
                BrandSelectionActivity brandSelectionActivity = (BrandSelectionActivity) baseActivity;
                // With no query, the left panel shows only when hotBrands has entries. The right
                // and bottom panels are shown and the top panel is hidden.
                if (trim.isEmpty()) {
                    ArrayList<Brand> arrayList = brandSelectionActivity.hotBrands;
                    if (arrayList == null || arrayList.isEmpty()) {
                        brandSelectionActivity.leftPanel.setVisibility(View.GONE);
                    } else {
                        brandSelectionActivity.leftPanel.setVisibility(View.VISIBLE);
                    }
                    brandSelectionActivity.rightPanel.setVisibility(View.VISIBLE);
                    brandSelectionActivity.topPanel.setVisibility(View.GONE);
                    brandSelectionActivity.bottomPanel.setVisibility(View.VISIBLE);
                    return;
                } else if ("STB".equals(brandSelectionActivity.deviceType)) {
                    ArrayList<Brand> arrayList2 = brandSelectionActivity.allBrands;
                    // If allBrands is still null, nothing changes, not even the panels.
                    if (arrayList2 != null) {
                        brandSelectionActivity.cachedBrands.clear();
                        Iterator<Brand> it = arrayList2.iterator();
                        while (it.hasNext()) {
                            Brand next = it.next();
                            if (next.name.toLowerCase().contains(trim.toLowerCase())) {
                                brandSelectionActivity.cachedBrands.add(next);
                            }
                        }
                        // setData hands the refilled list to the adapter. The layout then switches
                        // to the results panel, and the title shows the match count, such as
                        // 搜索结果（3） for three matches.
                        brandSelectionActivity.allBrandAdapter.setData(brandSelectionActivity.cachedBrands);
                        brandSelectionActivity.leftPanel.setVisibility(View.GONE);
                        brandSelectionActivity.rightPanel.setVisibility(View.GONE);
                        brandSelectionActivity.topPanel.setVisibility(View.VISIBLE);
                        brandSelectionActivity.bottomPanel.setVisibility(View.GONE);
                        brandSelectionActivity.titleText.setText("搜索结果（" + brandSelectionActivity.cachedBrands.size() + "）");
                        return;
                    }
                    return;
                } else {
                    // Each change starts a new thread, and its results arrive through the main
                    // handler in BrandSearchRunnable. The panels switch to the results layout
                    // right away, before the search finishes.
                    new Thread(new BrandSearchRunnable(brandSelectionActivity, trim, 0)).start();
                    brandSelectionActivity.leftPanel.setVisibility(View.GONE);
                    brandSelectionActivity.rightPanel.setVisibility(View.GONE);
                    brandSelectionActivity.topPanel.setVisibility(View.VISIBLE);
                    brandSelectionActivity.bottomPanel.setVisibility(View.GONE);
                    return;
                }
            default:
                ((SurveyActivity) baseActivity).counterText.setText(charSequence.length() + "/200");
                return;
        }
    }
}
