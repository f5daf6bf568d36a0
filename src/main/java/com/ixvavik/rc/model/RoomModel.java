package com.ixvavik.rc.model;

import com.ixvavik.rc.R;

/**
 * The rooms a device can be put in; the type is the key stored with the device and used by the
 * home tabs.
 */
public enum RoomModel {
    ALL("all", "全部"),
    LIVING_ROOM("living_room", "客厅"),
    BEDROOM("bedroom", "卧室"),
    DINING_ROOM("dining_room", "餐厅"),
    COMPANY("company", "公司");

    private final String type;
    private final String displayName;

    RoomModel(String type, String displayName) {
        this.type = type;
        this.displayName = displayName;
    }

    public String getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The room's icon, looked up by name (drawable or mipmap "room_" + type).
     */
    public String getIconName() {
        return "room_" + type;
    }

    /**
     * The icon used when no resource has the icon name.
     */
    public int getIconResource() {
        return R.mipmap.ic_device_default;
    }
}
