/*
 * Lists the cities of one province and opens operator selection for the chosen city, forwarding
 * device, room, province and city values as extras. A background thread is started in initViews,
 * and mainHandler is created in initListeners. The adapter shares the cities list, so adding to
 * that list and notifying the adapter updates the screen. The location helper is released in
 * onDestroy.
 */
package com.ixvavik.rc.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.adapter.CityAdapter;
import com.ixvavik.rc.base.BaseActivity;
import com.ixvavik.rc.database.StbDataService;
import com.ixvavik.rc.manager.LocationHelper;
import com.ixvavik.rc.model.City;

import java.util.ArrayList;
import java.util.Iterator;

public class CitySelectionActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public String deviceType;
    public String roomName;
    public String roomId;
    public String provinceId;
    public String provinceName;
    public String autoLocatedCity;
    public ArrayList<City> cities;
    public StbDataService dbHelper;
    public CityAdapter cityAdapter;
    public TextView headerText;
    public RecyclerView cityList;
    public Handler mainHandler;
    public LocationHelper locationManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_city_selection;
    }

    @Override
    public final void initViews() {
        this.deviceType = getIntent().getStringExtra("DEVICE_TYPE");
        this.roomName = getIntent().getStringExtra("ROOM_NAME");
        this.roomId = getIntent().getStringExtra("ROOM_ID");
        this.provinceId = getIntent().getStringExtra("province_id");
        this.provinceName = getIntent().getStringExtra("province_name");
        this.autoLocatedCity = getIntent().getStringExtra("auto_located_city");
        setPageTitle(this.provinceName);
            this.dbHelper = new StbDataService(this);
        this.locationManager = new LocationHelper(this);
        Thread dataLoadThread = new Thread(new CitySelectionRunnable(this, 0));
        dataLoadThread.start();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initListeners() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        bindBackButton();
        this.headerText = findViewById(R.id.empty_text);
        this.cityList = findViewById(R.id.city_list);
        this.cityList.setLayoutManager(new LinearLayoutManager(this));
        this.cities = new ArrayList<>();
        CityAdapter adapter = new CityAdapter();
        adapter.showAutoLocate = true;
        adapter.listener = this;
        // The adapter holds this same list object, not a copy, so changes to cities have to happen
        // on the main thread before the adapter is notified.
        adapter.cities = this.cities;
        adapter.activityRef = this;
        this.cityAdapter = adapter;

        this.cityList.setAdapter(this.cityAdapter);
}

@Override
public final void onDestroy() {
    super.onDestroy();
    if (this.locationManager != null) {
        this.locationManager.destroy();
    }
}

@Override
public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    com.bumptech.glide.c.s(requestCode, grantResults);
}

    /**
     * Matches by substring in either direction after removing every "市" from both names, and
     * returns the first city in list order that matches. For example "杭州市" and "杭州" both reduce to
     * "杭州" and match. An input that is only "市" reduces to "" and matches the first city, since
     * every string contains the empty string. Returns null for null input or when nothing matches.
     */
    public final City findCityByName(String cityName) {
        if (cityName == null || this.cities == null) {
            return null;
        }
        String cityName2 = cityName.replace("市", "");
        Iterator<City> it = this.cities.iterator();
        while (it.hasNext()) {
            City city = it.next();
            String name = city.getName().replace("市", "");
            if (name.contains(cityName2) || cityName2.contains(name)) {
                return city;
            }
        }
        return null;
    }

    /**
     * This page is not finished, so back from operator selection returns here; auto_located_city
     * is not forwarded.
     */
    public final void openOperatorSelection(City city) {
        Intent intent = new Intent(this, OperatorSelectionActivity.class);
        intent.putExtra("DEVICE_TYPE", this.deviceType);
        intent.putExtra("ROOM_NAME", this.roomName);
        intent.putExtra("ROOM_ID", this.roomId);
        intent.putExtra("province_id", this.provinceId);
        intent.putExtra("province_name", this.provinceName);
        intent.putExtra("city_id", city.getId());
        intent.putExtra("city_name", city.getName());
        startActivity(intent);
    }
}
