package com.ixvavik.rc.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * Locates the phone once (last known GPS or network fix) and turns it into province and city
 * names; gives up after 15 s (LocationTimeoutTask).
 */
public final class LocationHelper {
    private static final String TAG = "LocationHelper";
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean active;
    public Object callback;
    public LocationTimeoutTask timeoutTask;
    public final Geocoder geocoder;

    public LocationHelper(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context, Locale.CHINA);
    }

    public void startLocation(Object callback) {
        this.callback = callback;
        this.active = true;
        timeoutTask = new LocationTimeoutTask(this, 0);
        handler.postDelayed(timeoutTask, 15000L);
        Location location = lastKnownLocation();
        if (location == null) {
            Log.d(TAG, "没有可用的位置");
            return;
        }
        new Thread(() -> resolveAddress(location)).start();
    }

    private Location lastKnownLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return location != null ? location : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    private void resolveAddress(Location location) {
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                handler.post(new LocationTimeoutTask(this, 1));
                stopUpdates();
                return;
            }
            Address address = addresses.get(0);
            String province = address.getAdminArea();
            String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
            handler.post(() -> {
                if (active && callback instanceof AddressCallback) {
                    ((AddressCallback) callback).onAddress(province, city);
                }
                stopUpdates();
            });
        } catch (Exception e) {
            Log.e(TAG, "地址解析失败", e);
            handler.post(() -> {
                if (callback instanceof AddressCallback) {
                    ((AddressCallback) callback).onError("地址解析失败: " + e.getMessage());
                }
                stopUpdates();
            });
        }
    }

    public void stopUpdates() {
        active = false;
        if (timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
    }

    public void destroy() {
        stopUpdates();
        callback = null;
    }
}
