/*
 * Orders Brand objects by initial, then by name when the initials are equal. Both use
 * String.compareTo, so uppercase sorts before lowercase and a null initial or name throws.
 */
package com.ixvavik.rc.utils;

import com.ixvavik.rc.database.Brand;

import java.util.Comparator;

public final class RecordComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Brand record1 = (Brand) o1;
        Brand record2 = (Brand) o2;
        String initial1 = record1.getInitial();
        String initial2 = record2.getInitial();
        int initialCompare = initial1.compareTo(initial2);
        return initialCompare != 0 ? initialCompare : record1.name.compareTo(record2.name);
    }
}
