package com.ixvavik.rc.model;

/**
 * An STB brand as StbDataService.getBrands hands it out (category "hot" or "other").
 */
public class STBBrand {
    public final String id;
    public final String name;
    public final String category;
    public final String logo;
    public final String description;

    public STBBrand(String id, String name, String category, String logo, String description) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.logo = logo;
        this.description = description;
    }
}
