/*
 * Holds a province's name, ID and list of City, with getters, setters and a summary string.
 */
package com.ixvavik.rc.model;

import java.util.List;

/**
 * 省份实体类
 */
public class Province {
    private String provinceName;
    private String provinceId;
    private List<City> cities;
    
    public Province() {
    }
    
    /**
     * Stores the given list reference as is, so later changes the caller makes to that list show
     * through getCities.
     */
    public Province(String provinceName, String provinceId, List<City> cities) {
        this.provinceName = provinceName;
        this.provinceId = provinceId;
        this.cities = cities;
    }
    
    public List<City> getCities() {
        return cities;
    }
    
    public String getProvinceId() {
        return provinceId;
    }
    
    public String getProvinceName() {
        return provinceName;
    }
    
    public void setCities(List<City> cities) {
        this.cities = cities;
    }
    
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
    
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
    
    @Override
    public String toString() {
        // Prints the number of cities instead of each one, such as "3 cities", or null when no
        // list is set.
        return "Province{" +
                "provinceName='" + provinceName + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cities=" + (cities != null ? cities.size() + " cities" : "null") +
                '}';
    }
}
