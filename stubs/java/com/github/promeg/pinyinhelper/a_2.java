// Stand-in for the TinyPinyin library's pinyin table com.github.promeg.pinyinhelper.a_2 (its obfuscated name),
// handing on to pinyin4j: b(c) is a Chinese character's index in h (0 when it has no pinyin), and h[index] its
// upper-case pinyin without tone, filled in by b.
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;

public class a_2 {
    private static final char FIRST = '\u4e00';
    private static final char LAST = '\u9fa5';
    public static final String[] h = new String[LAST - FIRST + 2];

    public static int b(char c) {
        if (c < FIRST || c > LAST) return 0;
        int index = c - FIRST + 1;
        if (h[index] == null) {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyins == null || pinyins.length == 0) return 0;
            h[index] = pinyins[0].replaceAll("[^a-zA-Z]", "").toUpperCase();
        }
        return index;
    }
}
