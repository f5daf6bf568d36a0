/*
 * Fills a static table that turns positions into switch case numbers; its length comes from
 * EnumArrays.values(6).
 */
package com.bytedance.ads.mapping;

import cn.belnoro.android.EnumArrays;

public abstract class AdTypeIndexMap {
    // 枚举序号到 switch 分支编号的映射表
    public static final int[] switchMap = new int[EnumArrays.values(6).length];

    static {
        // Indices 4, 2, 3, 5 and 1 get cases 1 through 5 in that order, so switchMap[5] is 4;
        // every other index stays 0.
        try {
            switchMap[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            switchMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            switchMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            switchMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            switchMap[1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
