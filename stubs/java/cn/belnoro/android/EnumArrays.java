/* Stand-in for the Gravity Engine SDK's enum-values table (obfuscated internal; no behaviour). */
package cn.belnoro.android;

public class EnumArrays {
    public static Object[] values(int kind) {
        return new Object[kind];
    }
}
