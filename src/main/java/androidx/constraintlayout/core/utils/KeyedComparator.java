/*
 * Orders Brand objects by ascending sortOrder and breaks ties by name, whatever kind holds.
 */
package androidx.constraintlayout.core.utils;

import com.ixvavik.rc.database.Brand;

import java.util.Comparator;

/**
 * Comparator chosen by kind; kind 2 (StbDataService.getPopularStbBrands) orders brands by
 * sortOrder, then name.
 */
public final class KeyedComparator implements Comparator<Object> {
    public final int kind;

    public KeyedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        Brand a = (Brand) first;
        Brand b = (Brand) second;
        if (a.sortOrder != b.sortOrder) {
            // Integer.compare avoids the overflow that subtracting extreme sortOrder values could
            // cause. For example, 1 sorts before 2 whatever the names are.
            return Integer.compare(a.sortOrder, b.sortOrder);
        }
        // String.valueOf turns a null name into the text "null", so a brand without a name sorts
        // as that word instead of throwing.
        return String.valueOf(a.name).compareTo(String.valueOf(b.name));
    }
}
