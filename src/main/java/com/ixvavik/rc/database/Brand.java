/*
 * Describes one row of the brands table. The constructor fills every column except id, which stays
 * 0 until code such as BrandDaoImpl assigns it, and getInitial derives a single index character
 * from the trimmed name.
 */
package com.ixvavik.rc.database;

import com.github.promeg.pinyinhelper.a_2;

public final class Brand {
    public final String deviceTypeId;
    public final String name;
    public final boolean isPopular;
    public final int originalBrandId;
    public final String description;
    public final String logo;
    public final int sortOrder;
    public int id;

    public Brand(int originalBrandId, String name, String deviceTypeId, String logo, int sortOrder, String description, boolean isPopular) {
        this.originalBrandId = originalBrandId;
        this.name = name;
        this.deviceTypeId = deviceTypeId;
        this.logo = logo;
        this.sortOrder = sortOrder;
        this.description = description;
        this.isPopular = isPopular;
    }

    /**
     * Examples: "sony" gives "S", " lg" trims to "L", and "3M" or a blank name gives "#". A CJK
     * character in the U+4E00 to U+9FA5 range takes the first letter of the a_2.h entry selected
     * by a_2.b, but only when a_2.b is positive.
     */
    public String getInitial() {
        if (name == null || name.trim().isEmpty()) {
            return "#";
        }
        char first = name.trim().charAt(0);
        // 英文直接返回
        if ((first >= 'A' && first <= 'Z') || (first >= 'a' && first <= 'z')) {
            return String.valueOf(first).toUpperCase();
        }
        // 数字返回 #
        if (first >= '0' && first <= '9') {
            return "#";
        }
        // 中文转拼音首字母
        if ((first >= '\u4e00' && first <= '\u9fa5' && a_2.b(first) > 0) || '\u3007' == first) {
            // 特殊处理“〇” → L
            String pinyin = first == '\u3007' ? "LING" : a_2.h[a_2.b(first)];
            // A null or empty table entry falls through to "#" rather than failing on charAt(0).
            if (pinyin != null && !pinyin.isEmpty()) {
                return String.valueOf(pinyin.charAt(0)).toUpperCase();
            }
        }
        // 其他字符（特殊符号、日文、阿拉伯等）→ #
        return "#";
    }
}
