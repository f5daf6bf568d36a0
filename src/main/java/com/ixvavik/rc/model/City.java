package com.ixvavik.rc.model;

import java.io.Serializable;

/**
 * A city of the STB region lists (from mi_city).
 */
public class City implements Serializable {
    private final String id;
    private final String name;
    private final String provinceId;
    private final int failCount;

    public City(String id, String name, String provinceId, int failCount) {
        this.id = id;
        this.name = name;
        this.provinceId = provinceId;
        this.failCount = failCount;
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

    public int getFailCount() {
        return failCount;
    }
}
