/*
 * For a three-element list, n = 1 reads index 2; n = 0 or n > 3 throws IndexOutOfBoundsException.
 */
package okio;

import java.util.List;

/**
 * List helper: a(list, n) is the element n places from the end (1 = last).
 */
public final class a_2 {
    public static Object a(List<?> list, int n) {
        return list.get(list.size() - n);
    }
}
