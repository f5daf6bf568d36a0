/*
 * Receives each new device list from the database LiveData and feeds the home fragment: it
 * replaces allDevices, reapplies the current category filter, then posts a CardLayoutUpdater check
 * that resizes the cards.
 */
package com.ixvavik.rc.fragment;

import androidx.lifecycle.Observer;

import com.ixvavik.rc.database.DeviceEntity;

import java.util.List;

/**
 * 设备列表观察者
 */
public final class DeviceListObserver implements Observer {
    
    public final HomeFragment fragment;
    
    public DeviceListObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(Object o) {
        @SuppressWarnings("unchecked")
        List<DeviceEntity> devices = (List<DeviceEntity>) o;
        
        // A null emission is ignored, so the previous list stays on screen.
        if (devices != null) {
            fragment.allDevices.clear();
            fragment.allDevices.addAll(devices);
            
            // 根据当前选中的分类筛选设备
            fragment.filterDevices(fragment.currentCategory);
            
            // 更新布局以适应卡片尺寸
            if (fragment.getView() != null) {
                fragment.getView().post(new CardLayoutUpdater(fragment, 1));
            }
        }
    }
}
