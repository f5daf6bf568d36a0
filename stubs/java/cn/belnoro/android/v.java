/* Stand-in for an R8 enum helper of the Gravity Engine SDK (obfuscated cn.belnoro.android.v): b, the ordinal of a 1-based enum value. */
package cn.belnoro.android;

public class v {
    public static int b(int value) {
        return value - 1;
    }
}
