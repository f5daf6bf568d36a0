/*
 * Holds one province row, an id and a name, and prints both through toString; the two-argument
 * constructor turns a null id into an empty string.
 */
package com.ixvavik.rc.database;

public final class ProvinceEntity {
    public String provinceId;    // never null
    public String provinceName;  // 可为null

    public ProvinceEntity(String provinceId, String provinceName) {
        // 处理 provinceId 的 null 值
        this.provinceId = (provinceId != null) ? provinceId : "";
        this.provinceName = provinceName;
    }

    /**
     * Leaves both fields null, so the caller assigns provinceId itself.
     */
    public ProvinceEntity() {
    }

    @Override
    public final String toString() {
        return "ProvinceEntity{provinceId='" + provinceId + "', provinceName='" + provinceName + "'}";
    }
}
