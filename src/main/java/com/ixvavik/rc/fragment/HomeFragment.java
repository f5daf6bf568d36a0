/*
 * Drives the home screen: it binds a two-column device grid with room tabs, a collapsing header
 * and a banner slot, and keeps the grid fed from the database. initData observes every row of the
 * devices table, newest first. Each emission reaches DeviceListObserver, which copies the rows
 * into allDevices, reapplies the current room filter through filterDevices and schedules
 * CardLayoutUpdater to resize the cards. The tabs call selectCategory, which restyles the tabs and
 * refilters from the same allDevices list. HeaderOffsetListener shifts the header views as the app
 * bar collapses, and loadBannerAd opens or collapses the banner slot according to the ad strategy.
 */
package com.ixvavik.rc.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.bytedance.support.feedback.AdDownloadHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.R;
import com.ixvavik.rc.adapter.DeviceCardAdapter;
import com.ixvavik.rc.adapter.HomeClickListener;
import com.ixvavik.rc.base.BaseFragment;
import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.DeviceDaoImpl;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.database.DeviceListQuery;
import com.ixvavik.rc.manager.AdDisplayHelper;
import com.ixvavik.rc.manager.CallbackAdapter;
import com.ss.android.socialbase.appdownloader.banner.HomeBannerCallback;

import java.util.ArrayList;

/**
 * 首页Fragment
 */
public class HomeFragment extends BaseFragment {
    
    // 房间选项卡
    public TextView allTab, livingRoomTab, bedroomTab, diningRoomTab, companyTab;
    
    // 头部控件
    public ImageView headerBackground;
    public ImageView headerIcon;
    public ImageView addButton;
    public FrameLayout bannerContainer;
    
    // CoordinatorLayout and AppBarLayout
    public AppBarLayout appBarLayout;
    
    // RecyclerView for device list
    public RecyclerView deviceList;
    public DeviceCardAdapter deviceAdapter;
    
    // 数据库
    public AppDatabase database;
    
    // 辅助对象
    public AdDownloadHelper deviceStore;
    public CallbackAdapter settingsManager;
    
    // 设备列表数据
    public final ArrayList<DeviceEntity> allDevices = new ArrayList<>();
    public final ArrayList<DeviceEntity> filteredDevices = new ArrayList<>();
    /**
     * The room filter in force; DeviceListObserver reuses it, so a database refresh keeps the
     * chosen tab.
     */
    public String currentCategory = "all";
    
    // Grid spacing item decoration
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spanCount;
        public int spacing;

        /**
         * Splits the gap so that each card loses the same total width. With spacing 8 dp at
         * density 2, spacingPx is 16: column 0 gets left 0 and right 8, column 1 gets left 8 and
         * right 0, and every row after the first gets a 16 px top gap.
         */
        @Override
        public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, 
                                  @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // 将间距从dp转换为像素
            if (view.getContext() != null) {
                float scale = view.getContext().getResources().getDisplayMetrics().density;
                int spacingPx = (int) (spacing * scale);
                
                int position = parent.getChildAdapterPosition(view);
                int column = position % spanCount;
                
                outRect.left = column * spacingPx / spanCount;
                outRect.right = spacingPx - (column + 1) * spacingPx / spanCount;
                
                if (position >= spanCount) {
                    outRect.top = spacingPx;
                }
            }
        }
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_home;
    }
    
    @Override
    public final void bindRootView(@NonNull View view) {
        // 绑定视图
        allTab = view.findViewById(R.id.tab_all);
        livingRoomTab = view.findViewById(R.id.tab_living_room);
        bedroomTab = view.findViewById(R.id.tab_bedroom);
        diningRoomTab = view.findViewById(R.id.tab_dining_room);
        companyTab = view.findViewById(R.id.tab_company);
        
        addButton = view.findViewById(R.id.ivBtnAdd);
        headerIcon = view.findViewById(R.id.img_eyes);
        deviceList = view.findViewById(R.id.rv_device_list);
        headerBackground = view.findViewById(R.id.header_background);
        
        // 绑定CoordinatorLayout和AppBarLayout
        CoordinatorLayout coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
        // The AppBarLayout is found by scanning the coordinator's direct children, and the first
        // match wins. If none is found, appBarLayout stays null and no offset listener is added.
        if (coordinatorLayout != null) {
            // 获取AppBarLayout
            for (int i = 0; i < coordinatorLayout.getChildCount(); i++) {
                if (coordinatorLayout.getChildAt(i) instanceof com.google.android.material.appbar.AppBarLayout) {
                    appBarLayout = (com.google.android.material.appbar.AppBarLayout) coordinatorLayout.getChildAt(i);
                    break;
                }
            }
        }
        
        // 绑定Banner广告容器
        bannerContainer = view.findViewById(R.id.banner_container);
        
        // 设置设备列表
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        deviceList.setLayoutManager(layoutManager);
        
        // 添加间距控制
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration();
        decoration.spanCount = 2; // 2列
        decoration.spacing = 8; // 8dp间距
        deviceList.addItemDecoration(decoration);
        
        // 创建设备适配器
        deviceAdapter = new DeviceCardAdapter();
        // The adapter must exist before selectCategory runs below, because filterDevices pushes
        // rows only into a non-null adapter.
        deviceAdapter.fragment = this;
        deviceList.setAdapter(deviceAdapter);
        
        // 设置滚动监听器以同步元素位置
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(new HeaderOffsetListener(this));
        }
        
        // 设置默认选中所有设备
        selectCategory("all");
    }
    
    @Override
    public final void initData() {
        // 初始化数据库
        if (database == null) {
            database = AppDatabase.getDatabase(getContext());
        }
        
        // 观察设备列表数据变化
        DeviceDaoImpl deviceDao = (DeviceDaoImpl) database.deviceDao();
        // The query takes no bind arguments and returns every device row, newest createTime first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM devices ORDER BY createTime DESC", 0);
        // The LiveData re-runs DeviceListQuery whenever the devices table is invalidated.
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and
        // getViewLifecycleOwner throws if no view exists yet.
        deviceDao.__db.getInvalidationTracker().createLiveData(new String[]{"devices"}, false, new DeviceListQuery(deviceDao, query))
                .observe(getViewLifecycleOwner(), new DeviceListObserver(this));
        
        // 加载首页Banner广告
        loadBannerAd();
    }
    
    /**
     * 加载首页Banner广告
     */
    public final void loadBannerAd() {
        AdStrategyManager adStrategyManager = AdStrategyManager.get(getContext());

        // 检查广告策略是否允许展示
        if (adStrategyManager.canShowBanner("Banner_Android_Home", false)) {
            Log.d("HomeFragment", "首页Banner广告策略允许展示");
            Log.d("HomeFragment", "开始展示首页Banner广告");
            // The container is opened before the ad request, so the ad has room to lay out.
            setBannerVisible(true);
            AdDisplayHelper.showBannerAd(
                getActivity(),
                bannerContainer,
                "Banner_Android_Home",
                new HomeBannerCallback(this, 6)
            );
        } else {
            Log.d("HomeFragment", "首页Banner广告策略不允许展示");
            setBannerVisible(false);
        }
    }
    
    /**
     * 设置Banner容器可见性（影响layout_height）
     */
    public final void setBannerVisible(boolean visible) {
        // Height 0 collapses the slot without changing its visibility, and setLayoutParams makes
        // the new height take effect. The container must already have layout params from its
        // parent.
        if (bannerContainer != null) {
            ViewGroup.LayoutParams lp = bannerContainer.getLayoutParams();
            if (visible) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lp.height = 0; // 收起
            }
            bannerContainer.setLayoutParams(lp);
        }
    }

    @Override
    public final void initListeners() {
        // 添加按钮点击事件
        addButton.setOnClickListener(new HomeClickListener(this, 6));
        
        // 设备分类选项卡点击事件
        allTab.setOnClickListener(new HomeClickListener(this, 1));
        livingRoomTab.setOnClickListener(new HomeClickListener(this, 2));
        bedroomTab.setOnClickListener(new HomeClickListener(this, 3));
        diningRoomTab.setOnClickListener(new HomeClickListener(this, 4));
        companyTab.setOnClickListener(new HomeClickListener(this, 5));
    }
    
    /**
     * 根据分类筛选设备
     */
    public final void filterDevices(String category) {
        filteredDevices.clear();
        
        // A null category would throw on the equals call below, so callers must pass a value. An
        // unknown key matches no roomId and leaves the grid empty.
        if ("all".equals(category)) {
            // 显示所有设备
            filteredDevices.addAll(allDevices);
        } else {
            // 按roomId筛选设备
            for (DeviceEntity device : allDevices) {
                if (category.equals(device.roomId)) {
                    filteredDevices.add(device);
                }
            }
        }
        
        // 更新适配器数据
        if (deviceAdapter != null) {
            // The adapter's list is cleared and refilled rather than replaced, then fully rebound
            // with notifyDataSetChanged.
            deviceAdapter.devices.clear();
            deviceAdapter.devices.addAll(filteredDevices);
            deviceAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 设置分类选中状态
     */
    public final void selectCategory(String category) {
        currentCategory = category;
        
        // 重置所有选项卡样式
        resetTabStyle(allTab);
        resetTabStyle(livingRoomTab);
        resetTabStyle(bedroomTab);
        resetTabStyle(diningRoomTab);
        resetTabStyle(companyTab);
        
        // 设置选中选项卡样式
        TextView selectedTab = null;
        switch (category) {
            case "all":
                selectedTab = allTab;
                break;
            case "living_room":
                selectedTab = livingRoomTab;
                break;
            case "bedroom":
                selectedTab = bedroomTab;
                break;
            case "dining_room":
                selectedTab = diningRoomTab;
                break;
            case "company":
                selectedTab = companyTab;
                break;
        }
        
        // Selected and normal tabs share the same text size and differ only in background and bold
        // weight.
        if (selectedTab != null) {
            selectedTab.setBackgroundResource(R.drawable.bg_tab_selected);
            selectedTab.setTextSize(14.0f);
            selectedTab.setTypeface(null, android.graphics.Typeface.BOLD);
        }
        
        // 过滤设备
        filterDevices(category);
    }
    
    /**
     * 重置选项卡样式
     */
    public static void resetTabStyle(TextView tab) {
        tab.setBackground(null);
        tab.setTextSize(14.0f);
        tab.setTypeface(null, android.graphics.Typeface.NORMAL);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏样式
        if (getActivity() != null) {
            // This changes the hosting activity's window, not just this fragment:
            // FLAG_LAYOUT_NO_LIMITS lets it draw under the status bar, and the transparent colour
            // lets the header show through.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // 初始化数据库和存储
        database = AppDatabase.getDatabase(getContext());
        deviceStore = new AdDownloadHelper(getContext());
        settingsManager = CallbackAdapter.getInstance(getContext());
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Views are bound in bindRootView()
    }
}
