package android.support.v4.media;

/**
 * String concatenation helpers.
 */
public final class a_2 {
    public static String C(String first, String second, String third) {
        return first + second + third;
    }

    public static String w(String first, String second) {
        return first + second;
    }
}
