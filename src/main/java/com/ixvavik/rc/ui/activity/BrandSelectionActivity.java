/*
 * Lets the user pick a brand for a device type chosen earlier, then opens the next setup page. The
 * device type, room and optional operator arrive as intent extras and are reused both for
 * analytics and as extras for the next page. initListeners binds the views and creates the
 * main-thread handler, and initViews reads the extras and starts a background thread.
 * loadBrandData fills allBrands and hotBrands off the main thread and posts a result runnable back
 * through mainHandler. Tapping a brand logs an event, may show a rewarded-ad guide first, and
 * otherwise goes straight to jumpToNextPage.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.R;
import com.ixvavik.rc.adapter.AllBrandAdapter;
import com.ixvavik.rc.adapter.AdapterItemMarker;
import com.ixvavik.rc.adapter.BrandSelectListener;
import com.ixvavik.rc.adapter.Tag;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.Brand;
import com.ixvavik.rc.database.DeviceType;
import com.ixvavik.rc.database.StbDataService;
import com.ixvavik.rc.manager.AdDisplayHelper;
import com.ixvavik.rc.manager.AnalyticsManager;
import com.ixvavik.rc.model.Operator;
import com.ss.android.socialbase.appdownloader.f.b_2;

import java.util.ArrayList;
import java.util.HashMap;

public class BrandSelectionActivity extends BaseActivity implements AdapterItemMarker, BrandSelectListener, Tag {
    public static final int DEFAULT_CODE = 0;

    /**
     * Intent extra "DEVICE_TYPE"; the codes compared below are "TV", "STB", "AC" and "FAN".
     */
    public String deviceType;
    public String roomName;
    public String roomId;
    /**
     * Null when the caller sent no "operator" extra, and every use checks for that.
     */
    public Operator operator;

    public RecyclerView hotBrandList;
    public RecyclerView stbBrandList;
    public RecyclerView allBrandList;
    public RecyclerView searchResultList;

    public LinearLayout leftPanel;
    public RelativeLayout rightPanel;
    public LinearLayout topPanel;
    public LinearLayout bottomPanel;

    public NestedScrollView scrollView;

    public EditText brandSearchInput;

    public TextView titleText;
    public TextView hintText;
    public TextView emptyText;

    public RelativeLayout loadingPanel;

    public AllBrandAdapter hotBrandAdapter;
    public AllBrandAdapter allBrandAdapter;

    /**
     * Filled on the loading thread by loadBrandData and read after the result runnable has been
     * posted to the main thread.
     */
    public ArrayList allBrands;
    public ArrayList hotBrands;

    public Handler mainHandler;
    public ArrayList cachedBrands;

    @Override // com.ixvavik.rc.base.BaseActivity
    public final int getLayoutId() {
        return R.layout.activity_brand_selection;
    }

    @Override // com.ixvavik.rc.base.BaseActivity
    public final void initViews() {
        setPageTitle("选择品牌");

        // Only the parent of the action bar container is made transparent, and the check skips
        // this when the container is missing or its parent is not a View.
        View includedLayout = findViewById(R.id.action_bar_container);
        if (includedLayout != null && includedLayout.getParent() instanceof View) {
            View rootLayout = (View) includedLayout.getParent();
            rootLayout.setBackgroundColor(0x00000000);
        }

        deviceType = getIntent().getStringExtra("DEVICE_TYPE");
        roomName = getIntent().getStringExtra("ROOM_NAME");
        roomId = getIntent().getStringExtra("ROOM_ID");
        operator = (Operator) getIntent().getSerializableExtra("operator");

        // Operator keys are added only when an operator came with the intent, so the event carries
        // either two or four properties.
        HashMap analyticsParamsMap = new HashMap<>();
        analyticsParamsMap.put("device_type_prop", deviceType);
        analyticsParamsMap.put("room_type_prop", roomName);
        if (operator != null) {
            analyticsParamsMap.put("operator_name", operator.getName());
            analyticsParamsMap.put("operator_type", operator.getType());
        }
        AnalyticsManager.getInstance().trackEvent("enter_brand_selection_event", analyticsParamsMap);

        // loadBrandData posts its results through mainHandler, which is created in initListeners,
        // so that method has to run before this one.
        Thread dataLoadThread = new Thread(new BrandSelectionRunnable(this, 0));
        dataLoadThread.start();
    }

    @Override // com.ixvavik.rc.base.BaseActivity
    public final void initData() {
        // brandSearchInput is assigned in initListeners, so this depends on that call having
        // happened first.
        brandSearchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
    }

    @Override // com.ixvavik.rc.base.BaseActivity
    public final void initListeners() {
        mainHandler = new Handler(Looper.getMainLooper());
        bindBackButton();

        brandSearchInput = findViewById(R.id.brand_search_input);
        leftPanel = findViewById(R.id.left_panel);
        rightPanel = findViewById(R.id.right_panel);
        topPanel = findViewById(R.id.top_panel);
        bottomPanel = findViewById(R.id.bottom_panel);

        scrollView = findViewById(R.id.scroll_view);

        titleText = findViewById(R.id.title_text);
        hintText = findViewById(R.id.hint_text);
        emptyText = findViewById(R.id.empty_text);

        loadingPanel = findViewById(R.id.loading_panel);

        hotBrandList = findViewById(R.id.hot_brand_list);
        stbBrandList = findViewById(R.id.stb_brand_list);
        allBrandList = findViewById(R.id.all_brand_list);
        searchResultList = findViewById(R.id.search_result_list);

        // Hot brands are shown three per row; the other three lists are single-column.
        hotBrandList.setLayoutManager(new GridLayoutManager(this, 3));

        stbBrandList.setLayoutManager(new LinearLayoutManager(this));
        allBrandList.setLayoutManager(new LinearLayoutManager(this));
        searchResultList.setLayoutManager(new LinearLayoutManager(this));

        // Starting state before data arrives: left panel and loading panel hidden, empty text
        // shown; showContent reverses these three settings.
        if (leftPanel != null) {
            leftPanel.setVisibility(View.INVISIBLE);
        }
        if (loadingPanel != null) {
            loadingPanel.setVisibility(View.INVISIBLE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Logs the tap with the brand name. When the "Reward_Android_AddDevice" placement may show an
     * ad, the brand is handed to the reward guide dialog; otherwise the page moves on at once via
     * jumpToNextPage.
     */
    public final void onBrandClicked(Brand brand) {
        HashMap analyticsParamsMap = new HashMap<>();
        analyticsParamsMap.put("device_type_prop", deviceType);
        analyticsParamsMap.put("room_type_prop", roomName);
        analyticsParamsMap.put("brand_name_prop", brand.name);
        if (operator != null) {
            analyticsParamsMap.put("operator_name", operator.getName());
            analyticsParamsMap.put("operator_type", operator.getType());
        }
        AnalyticsManager.getInstance().trackEvent("click_brand_type_event", analyticsParamsMap);

        AdStrategyManager adManager = AdStrategyManager.get(this);
        if (adManager.canShowReward("Reward_Android_AddDevice", false)) {
            AdDisplayHelper.showRewardGuideDialog(this, new com.bytedance.b.iz.iz.a_2(7, this, brand));
        } else {
            jumpToNextPage(brand.name);
        }
    }

    /**
     * Looks up the display name of the device type and the stored brand row, builds the intent for
     * the next page and closes this one. A failure to open the database or read the device type
     * only leaves deviceTypeName empty or null; the brand row is the one lookup that is required.
     */
    public final void jumpToNextPage(String brandName) {
        String deviceTypeName = "";
        AppDatabase database = null;
        try {
            database = AppDatabase.getDatabase(this);
        } catch (Exception e) {
        }
        if (database != null) {
            try {
                DeviceType deviceType = database.getDeviceTypeDao().findDeviceType(this.deviceType);
                // Null rather than the empty default when the row is missing or the query throws,
                // so the next page may receive a null "deviceType" extra.
                deviceTypeName = deviceType != null ? deviceType.name : null;
            } catch (Exception e) {
                deviceTypeName = null;
            }
        }

        Brand selectedBrand = null;
        try {
            AppDatabase db = AppDatabase.getDatabase(this);
            // selectedBrand stays null if the lookup throws or finds no row, and the method then
            // returns without leaving the page.
            selectedBrand = db.getBrandDao().findByNameAndDeviceType(brandName, this.deviceType);
        } catch (Exception e) {
        }
        if (selectedBrand == null) {
            return;
        }

        Intent intent;
        // The local deviceType above was scoped to the try block, so this compares the type code
        // in the field, not the looked-up name.
        if ("TV".equals(deviceType)) {
            intent = new Intent(this, PowerStatusActivity.class);
            Log.d("BrandSelection", "电视设备，跳转到开机状态确认页面");
        } else {
            // 其他设备直接跳转到设备匹配页面
            intent = new Intent(this, IRTestActivity.class);
            Log.d("BrandSelection", "非电视设备，直接跳转到设备匹配页面");
        }

        intent.putExtra("deviceType", deviceTypeName);
        intent.putExtra("deviceTypeId", deviceType);
        // Maps the type code to a numeric id string, e.g. "FAN" gives "6"; a null or unlisted type
        // leaves deviceId null.
        String deviceId = null;
        if (deviceType != null) {
            switch (deviceType) {
                case "AC":
                    deviceId = "3";
                    break;
                case "FAN":
                    deviceId = "6";
                    break;
                case "STB":
                    deviceId = "2";
                    break;
                case "TV":
                    deviceId = "1";
                    break;
            }
        }
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("brandName", selectedBrand.name);
        intent.putExtra("brandId", String.valueOf(selectedBrand.originalBrandId));
        intent.putExtra("roomName", roomName);
        intent.putExtra("roomId", roomId);
        if (operator != null) {
            intent.putExtra("operator", operator);
        }

        startActivity(intent);
        // finish removes this page from the back stack, so going back from the next page skips
        // brand selection.
        finish();
    }

    /**
     * Blocks the calling thread (awaitInit for set-top boxes and a one-second sleep on an empty
     * result), so it must not run on the main thread. It posts BrandSelectionRunnable mode 3 after
     * loading and mode 4 if anything throws.
     */
    public final void loadBrandData() {
        try {
            AppDatabase db = AppDatabase.getDatabase(this);

            // Set-top box brands come from the separate StbDataService store; every other type
            // reads the brand table of AppDatabase.
            if ("STB".equals(deviceType)) {
                StbDataService dataService = new StbDataService(this);
                // Called before the service's database field is read.
                dataService.awaitInit();
                this.allBrands = b_2.W(dataService.database.getStbBrandDao().getStbBrands());
                this.hotBrands = dataService.getPopularStbBrands();

                Log.d("BrandSelection", "STB品牌数据: 总计 " + allBrands.size() + " 个, 热门 " + hotBrands.size() + " 个");
            } else {
                this.hotBrands = db.getBrandDao().getPopularByDeviceType(deviceType);
                this.allBrands = b_2.W(db.getBrandDao().getByDeviceType(deviceType));

                // the brand table may still be filling, so wait once and query again
                if (allBrands.isEmpty()) {
                    // Only one retry: if the table is still empty after one second, mode 3 is
                    // still posted with the empty lists.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and returns without posting either result
                        // runnable, so no UI update follows.
                        Thread.currentThread().interrupt();
                        return;
                    }

                    hotBrands = db.getBrandDao().getPopularByDeviceType(deviceType);
                    allBrands = b_2.W(db.getBrandDao().getByDeviceType(deviceType));
                }
            }

            mainHandler.post(new BrandSelectionRunnable(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.post(new BrandSelectionRunnable(this, 4));
        }
    }

    /**
     * Left and loading panels become visible and the empty text is removed from the layout.
     */
    public final void showContent() {
        if (leftPanel != null) {
            leftPanel.setVisibility(View.VISIBLE);
        }
        if (loadingPanel != null) {
            loadingPanel.setVisibility(View.VISIBLE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }
    }
}
