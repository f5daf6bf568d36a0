/*
 * Sets the isOn flag of one device shown in the home grid and redraws only that card.
 */
package com.ixvavik.rc.fragment;

import com.ixvavik.rc.adapter.DeviceCardAdapter;
import com.ixvavik.rc.database.DeviceEntity;

/**
 * 设备项更新器，用于在适配器中更新特定设备项
 */
public final class DeviceItemUpdater implements Runnable {
    
    public final HomeFragment fragment;
    public final DeviceEntity device;
    public final boolean online;
    
    public DeviceItemUpdater(HomeFragment fragment, DeviceEntity device, boolean online) {
        this.fragment = fragment;
        this.device = device;
        this.online = online;
    }
    
    @Override
    public final void run() {
        // 更新适配器中的设备
        DeviceCardAdapter adapter = fragment.deviceAdapter;
        String deviceId = device.deviceId;
        
        // 遍历所有设备找到匹配的设备并更新其状态
        for (int i = 0; i < adapter.devices.size(); i++) {
            DeviceEntity dev = (DeviceEntity) adapter.devices.get(i);
            if (dev.deviceId.equals(deviceId)) {
                dev.isOn = online; // 更新开关状态
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
