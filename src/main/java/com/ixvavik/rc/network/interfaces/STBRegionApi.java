/*
 * Declares region lookups that return operator lists, either by location name or by id, and the
 * full list of supported provinces, each delivered through an STBRegionCallback.
 */
package com.ixvavik.rc.network.interfaces;

import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.model.Province;

import java.util.List;

public interface STBRegionApi {
    /**
     * 根据地区名称和城市名称获取运营商列表
     */
    void getOperatorsByLocation(String regionName, String cityName, STBRegionCallback<List<Operator>> callback);

    /**
     * 根据地区ID和城市ID获取运营商列表
     */
    void getOperatorsByLocationId(String regionId, String cityId, STBRegionCallback<List<Operator>> callback);

    /**
     * 获取所有支持的地区
     */
    void getAllSupportedRegions(STBRegionCallback<List<Province>> callback);
}
