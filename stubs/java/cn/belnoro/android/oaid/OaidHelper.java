/* Stand-in for the Gravity Engine SDK's OAID helper state (MSA supplier class, OAID, latch). */
package cn.belnoro.android.oaid;

import java.util.concurrent.CountDownLatch;

public class OaidHelper {
    public static Class mIdSupplier;
    public static String mOAID;
    public static CountDownLatch mCountDownLatch = new CountDownLatch(1);
}
