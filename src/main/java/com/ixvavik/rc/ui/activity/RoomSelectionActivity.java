/*
 * Shows every room type except ALL in a two-column grid and opens brand selection for the tapped
 * room, carrying the device type along. initListeners sets up the title, back button, grid with
 * its spacing decoration, and the banner container. initViews defaults the device type to TV, logs
 * an analytics event, fills the adapter and, when the ad strategy allows, shows a bottom banner.
 * setBannerVisible collapses or expands the banner container by changing its height.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.R;
import com.ixvavik.rc.adapter.RoomAdapter;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.manager.AdDisplayHelper;
import com.ixvavik.rc.manager.AnalyticsManager;
import com.ixvavik.rc.model.RoomModel;

import java.util.ArrayList;
import java.util.HashMap;

// 选择设备房间界面
public class RoomSelectionActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public String deviceType;
    public RecyclerView roomList;

    public FrameLayout bannerContainer;

    @Override
    public final void initListeners() {
        bindBackButton();

        // titleView and backButton are fields inherited from BaseActivity; each is null-checked
        // before use.
        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setText(R.string.select_room_title);
        }

        View backButton = this.backButton;
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }

        roomList = findViewById(R.id.room_list);
        // This span count of 2 must match decoration.spanCount below, or the spacing math places
        // items in the wrong columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        roomList.setLayoutManager(gridLayoutManager);

        // 添加网格间距 (从dimens.xml获取间距值)
        int spacing = getResources().getDimensionPixelSize(R.dimen.common_16dp);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration();
        decoration.spanCount = 2;
        decoration.spacing = spacing;
        roomList.addItemDecoration(decoration);

        bannerContainer = findViewById(R.id.banner_container);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_room_selection;
    }

    @Override
    public final void initViews() {
        // 从 Intent 中获取数据
        deviceType = getIntent().getStringExtra("DEVICE_TYPE");

        // 确保设备类型不为null
        if (deviceType == null) {
            deviceType = "TV"; // 默认设备类型
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("device_type_prop", deviceType);
        AnalyticsManager.getInstance().trackEvent("enter_room_selection_event", params);
        // 创建房间类型列表（排除"全部"模型）
        ArrayList<RoomModel> roomModels = new ArrayList<>();
        // Iterates in enum declaration order, so the grid follows RoomModel's order with ALL left
        // out.
        for(RoomModel model : RoomModel.values()) {
            if(model != RoomModel.ALL) {  // 排除"全部"模型
                roomModels.add(model);
            }
        }

        // 创建房间列表适配器
        RoomAdapter roomAdapter = new RoomAdapter(this, roomModels, this);
        roomList.setAdapter(roomAdapter);

        // The banner container is only expanded when the strategy check passes; otherwise it keeps
        // the height its layout gives it.
        if (AdStrategyManager.get(this).canShowBanner("Banner_Android_Device",false)) {
            Log.d("RoomSelectionActivity", "底部Banner广告策略允许展示");
            Log.d("RoomSelectionActivity", "开始展示底部Banner广告");
            setBannerVisible(true);
            AdDisplayHelper.showBannerAd(this, bannerContainer,"Banner_Android_Device",new com.ss.android.downloadlib.addownload.yo.b(this, 9));
        } else {
            Log.d("RoomSelectionActivity", "底部Banner广告策略不允许展示");
        }
    }

    @Override
    public final void initData() {
    }

    public final void openRoomBrands(RoomModel room) {
        Intent intent = new Intent(this, BrandSelectionActivity.class);
        intent.putExtra("DEVICE_TYPE", deviceType);
        intent.putExtra("ROOM_NAME", room.getDisplayName());
        // ROOM_ID is filled from the room's type, not from its position in the grid.
        intent.putExtra("ROOM_ID", room.getType());
        startActivity(intent);
    }

    public final void setBannerVisible(boolean visible) {
        if (bannerContainer != null) {
            // A height of 0 collapses the container without changing its visibility; WRAP_CONTENT
            // lets it size to its content.
            ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
            if (visible) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.height = 0;
            }
            bannerContainer.setLayoutParams(layoutParams);
        }
    }

    // 网格间距装饰类
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;
        public int spacing;

        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Spreads the spacing so every column gets equal width. With spanCount 2 and spacing
            // 48px, column 0 gets left 0 and right 48-24 = 24, and column 1 gets left 24 and right
            // 48-48 = 0. The gap between the columns is therefore 48 and the outer edges get none.
            int column = position % spanCount;

            // 计算左右间距
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // 设置上间距（除第一行外）
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
