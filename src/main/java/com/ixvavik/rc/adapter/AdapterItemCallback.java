package com.ixvavik.rc.adapter;

import com.ixvavik.rc.database.DeviceType;

/**
 * A device type picked in the device-type grid.
 */
public interface AdapterItemCallback {
    void onDeviceTypeSelected(DeviceType deviceType);
}
