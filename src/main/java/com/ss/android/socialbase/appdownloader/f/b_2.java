package com.ss.android.socialbase.appdownloader.f;

import android.util.Log;

import com.ixvavik.rc.database.Brand;
import com.ixvavik.rc.utils.RecordComparator;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Text and list helpers: blank check, int parsing with a default, brands sorted and grouped by
 * initial; x and v are the download SDK's event reports (no behaviour here); r finishes a download-SDK activity.
 */
public final class b_2 {
    private static final String TAG = "b_2";

    public static void r(android.app.Activity activity) {
        // Skips a null Activity and one already finishing, so a second call does nothing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static boolean I(CharSequence text) {
        // "   " counts as blank, while " a " does not.
        return text == null || text.toString().trim().isEmpty();
    }

    public static int S(int defaultValue, String value, String name) {
        // A null value returns the default without logging.
        if (value == null) {
            return defaultValue;
        }
        try {
            // " 42 " gives 42; "4x", and values beyond int range such as "99999999999", throw
            // NumberFormatException and are logged before the default is returned.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            Log.d(TAG, name + " is not a number: " + value);
            return defaultValue;
        }
    }

    /**
     * The brands in a new list, ordered by initial, then name.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList W(List list) {
        // The copy leaves the caller's list in its original order, and a null input gives an empty
        // list.
        ArrayList result = list == null ? new ArrayList() : new ArrayList(list);
        Collections.sort(result, new RecordComparator());
        return result;
    }

    /**
     * The brands grouped by initial, A to Z, with "#" (no letter) last.
     */
    public static LinkedHashMap<String, List<Brand>> H(List<Brand> brands) {
        // Insertion order is kept, so keys appear in the order their first brand appears in the
        // sorted copy.
        LinkedHashMap<String, List<Brand>> groups = new LinkedHashMap<>();
        List<Brand> others = new ArrayList<>();
        for (Object item : W(brands)) {
            Brand brand = (Brand) item;
            String initial = brand.getInitial();
            // Brands with "#" are held back so that group is always added after every other
            // initial, wherever the comparator placed them.
            if ("#".equals(initial)) {
                others.add(brand);
                continue;
            }
            List<Brand> group = groups.get(initial);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(initial, group);
            }
            group.add(brand);
        }
        // No "#" key exists when every brand has another initial.
        if (!others.isEmpty()) {
            groups.put("#", others);
        }
        return groups;
    }

    /**
     * Both event methods have empty bodies and ignore their arguments.
     */
    public static void x(String event, JSONObject extra, com.ss.android.iz.b.iz.b model) {
    }

    public static void v(String category, String event, JSONObject extra, com.ss.android.iz.b.iz.b model) {
    }
}
