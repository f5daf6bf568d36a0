/*
 * Orders DeviceType objects by the integer rank that orderMap gives their id. Unmapped ids get
 * rank 999, so they sort after mapped ids ranked below 999. For example, with TV mapped to 1, TV
 * comes before any unmapped type, and two unmapped types compare equal.
 */
package com.ixvavik.rc.ui.activity;

import java.util.Comparator;
import java.util.HashMap;

import com.ixvavik.rc.database.DeviceType;

public final class MapOrderComparator implements Comparator {
    public final HashMap orderMap;

    public MapOrderComparator(HashMap hashMap) {
        this.orderMap = hashMap;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        DeviceType deviceType = (DeviceType) obj;
        DeviceType deviceType2 = (DeviceType) obj2;
        String str = deviceType.id;
        Integer num = 999;
        HashMap hashMap = this.orderMap;
        return Integer.compare(((Integer) hashMap.getOrDefault(str, num)).intValue(), ((Integer) hashMap.getOrDefault(deviceType2.id, num)).intValue());
    }
}
