package com.ixvavik.rc.model;

import java.io.Serializable;

/**
 * A city of the STB region lists (from mi_city).
 */
public class City implements Serializable {
    private final String id;
    private final String name;
    private final String provinceId;

    public City(String id, String name, String provinceId, int failCount) {
        this.id = id;
        this.name = name;
        this.provinceId = provinceId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvinceId() {
        return provinceId;
    }
}
