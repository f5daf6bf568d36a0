package com.ixvavik.rc.database;

/**
 * One device_types row (id TV/STB/AC/FAN, Chinese name, icon resource name). Callers read the id
 * as type and the icon as iconName.
 */
public final class DeviceType {
    public String id;
    public String name;
    public String icon;
    public String type;
    public String iconName;

    public DeviceType(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = id;
        this.iconName = icon;
    }
}
