/*
 * Sorts operators by OperatorSelectionActivity.matchScore for one device type and brand, computing
 * both scores on every comparison.
 */
package com.ixvavik.rc.ui.activity;

import com.ixvavik.rc.model.Operator;

import java.util.Comparator;

public final class OperatorComparator implements Comparator<Operator> {
    public final OperatorSelectionActivity activity;
    public final String deviceType;
    public final String brand;

    public OperatorComparator(OperatorSelectionActivity activity, String deviceType, String brand) {
        this.activity = activity;
        this.deviceType = deviceType;
        this.brand = brand;
    }

    // 按匹配分数从高到低排序
    @Override
    public final int compare(Operator o, Operator o2) {
        int score1 = OperatorSelectionActivity.matchScore(o, deviceType, brand);
        int score2 = OperatorSelectionActivity.matchScore(o2, deviceType, brand);
        // Swapping the arguments reverses the order: scores 5 and 2 give a negative result, so the
        // score-5 operator sorts first; ties return 0.
        return Integer.compare(score2, score1);
    }
}
