/*
 * Static helpers that join strings or append values to a caller's StringBuilder. C, B and w return
 * new strings. A only appends to the builder, while n and o append and then return the builder's
 * whole text.
 */
package android.support.v4.media;

/**
 * String concatenation helpers.
 */
public final class a_2 {
    public static String C(String first, String second, String third) {
        return first + second + third;
    }

    public static String B(String first, String second) {
        return first + second;
    }

    public static String w(String first, String second) {
        return first + second;
    }

    /**
     * The number goes in before the suffix: a builder holding "id=" with value 12 and suffix "px"
     * returns "id=12px". The builder keeps that text afterwards.
     */
    public static String n(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static void A(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static String o(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
