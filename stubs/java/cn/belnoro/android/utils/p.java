/* Stand-in for the Gravity Engine SDK's service-unavailable error (obfuscated cn.belnoro.android.utils.p). */
package cn.belnoro.android.utils;

public class p extends Exception {
    public p(String message) {
        super(message);
    }
}
