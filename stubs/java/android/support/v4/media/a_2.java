/* Stand-in for an R8 string-concatenation outline (obfuscated android.support.v4.media.a_2). */
package android.support.v4.media;

public class a_2 {
    public static String C(String first, String second, String third) {
        return first + second + third;
    }
}
