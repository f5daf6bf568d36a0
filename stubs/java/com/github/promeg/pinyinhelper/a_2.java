/*
 * Stand-in for TinyPinyin's pinyin table class as Brand.getInitial calls it: b(c) gives the index
 * of the character's pinyin in h (0 = none); the readings come from pinyin4j.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;

public final class a_2 {
    public static final String[] h = new String[0x9fa5 - 0x4e00 + 2];

    public static synchronized int b(char c) {
        if (c < 0x4e00 || c > 0x9fa5) {
            return 0;
        }
        int index = c - 0x4e00 + 1;
        if (h[index] == null) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            h[index] = readings == null || readings.length == 0 ? "" : readings[0].replaceAll("[0-9]", "").toUpperCase();
        }
        return h[index].isEmpty() ? 0 : index;
    }
}
