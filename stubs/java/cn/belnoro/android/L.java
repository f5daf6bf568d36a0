/* Stand-in for the Gravity Engine SDK's integration constants (obfuscated cn.belnoro.android.L): l the integration type,
   m its version, sent as request headers. */
package cn.belnoro.android;

public class L {
    public static String l = "Android";
    public static String m = "1.0.0";
}
