/*
 * Lists device types in a two-column grid and sends the user to the next screen by the chosen
 * type, also logging an entry event and possibly a bottom banner ad. initListeners sets up the
 * grid with even spacing and finds the banner container, which initViews then needs. initViews
 * starts DeviceTypeRunnable on a new thread and asks AdStrategyManager whether the banner may
 * show. Set-top boxes go straight to province selection with a fixed living room; every other type
 * goes to room selection. sortDeviceTypes orders a list in place by a fixed rank.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.R;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.DeviceType;
import com.ixvavik.rc.manager.AdDisplayHelper;
import com.ixvavik.rc.manager.AnalyticsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设备类型选择界面
 */
public class DeviceTypeActivity extends BaseActivity implements com.ixvavik.rc.adapter.AdapterItemCallback {

    public RecyclerView deviceList;
    public FrameLayout bannerContainer;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_device_type;
    }

    @Override
    public final void initViews() {
        bindBackButton();
        setPageTitle("选择设备类型");
        View backButton = this.backButton;
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        AnalyticsManager.getInstance().recordEvent("enter_device_type_selection_event", null);
        // DeviceTypeRunnable runs on a plain new thread, off the UI thread.
        new Thread(new DeviceTypeRunnable(this, 0)).start();
        AdStrategyManager adStrategyManager = AdStrategyManager.get(this);
        // The container is expanded to WRAP_CONTENT before the ad is requested; when the strategy
        // refuses, it keeps the height it was inflated with.
        if (adStrategyManager.canShowBanner("Banner_Android_Device", false)) {
            Log.d("DeviceTypeActivity", "底部Banner广告策略允许展示");
            Log.d("DeviceTypeActivity", "开始展示底部Banner广告");
            setBannerVisible(true);
            AdDisplayHelper.showBannerAd(this, bannerContainer, "Banner_Android_Device", new DeviceTypeBannerListener(this));
        } else {
            Log.d("DeviceTypeActivity", "底部Banner广告策略不允许展示");
        }
    }

    @Override
    public final void initListeners() {
        deviceList = findViewById(R.id.rvDeviceList);
        int spanCount = 2;
        // 8 dp in pixels, truncated; at density 2.75 this is 22 px.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density);
        deviceList.setLayoutManager(new GridLayoutManager(this, spanCount));
        deviceList.addItemDecoration(new GridSpacingItemDecoration(spacing));
        bannerContainer = findViewById(R.id.banner_container);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onDeviceTypeSelected(DeviceType deviceType) {
        // A set-top box skips room selection, so the room is fixed to 客厅 with id living_room;
        // comparing from the literal also avoids a null type throwing.
        if ("STB".equals(deviceType.type)) {
            Intent intent = new Intent(this, ProvinceSelectionActivity.class);
            intent.putExtra("DEVICE_TYPE", deviceType.type);
            intent.putExtra("ROOM_NAME", "客厅");
            intent.putExtra("ROOM_ID", "living_room");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, RoomSelectionActivity.class);
            intent.putExtra("DEVICE_TYPE", deviceType.type);
            startActivity(intent);
        }
    }

    /**
     * 排序设备类型
     * @param deviceTypes 设备类型列表
     * @return 排序后的设备类型列表
     */
    public static List<DeviceType> sortDeviceTypes(ArrayList<DeviceType> deviceTypes) {
        // The list is sorted in place, so the caller's list is changed and the same object is
        // returned; an empty list comes back untouched.
        if (deviceTypes.isEmpty()) {
            return deviceTypes;
        }
        // Ranks run AC 1, TV 2, STB 3, FAN 4, handed to MapOrderComparator.
        HashMap<String, Integer> order = new HashMap<>();
        order.put("AC", 1);
        order.put("TV", 2);
        order.put("STB", 3);
        order.put("FAN", 4);
        Collections.sort(deviceTypes, new MapOrderComparator(order));
        return deviceTypes;
    }

    /**
     * 网格间距装饰器
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Fixed at 2, so it must match the GridLayoutManager span count set in initListeners.
         */
        public final int spanCount;
        public final int spacing;

        public GridSpacingItemDecoration(int spacing) {
            this.spanCount = 2;
            this.spacing = spacing;
        }

        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // With spacing 22: column 0 gets left 0 and right 22-11=11, column 1 gets left 11 and
            // right 0, giving a 22 px gap between columns and none at the outer edges; rows after
            // the first get a 22 px top gap.
            int column = position % spanCount;
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (spacing * (column + 1)) / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * 设置Banner可见性
     * @param visible 是否可见
     */
    public final void setBannerVisible(boolean visible) {
        // Height 0 hides the banner while keeping the view in the layout; WRAP_CONTENT lets the ad
        // size it. A null container is ignored.
        if (bannerContainer != null) {
            ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
            if (visible) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = 0;
            }
            bannerContainer.setLayoutParams(layoutParams);
        }
    }
}
