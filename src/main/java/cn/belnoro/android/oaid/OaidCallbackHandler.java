/*
 * Proxy handler for an OnSupport callback, matched case-insensitively: it stores the result of
 * getOAID in OaidHelper.mOAID and counts down OaidHelper.mCountDownLatch, even when reading fails;
 * other calls only return null.
 */
package cn.belnoro.android.oaid;

import cn.belnoro.android.utils.GELog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class OaidCallbackHandler implements InvocationHandler {

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {

        try {
            if ("OnSupport".equalsIgnoreCase((method).getName())) {
                Method getOAID = OaidHelper.mIdSupplier.getDeclaredMethod("getOAID");
                // getOAID runs on args[0] if one argument arrives, else on args[1].
                OaidHelper.mOAID = (String) ((args.length == 1) ? getOAID.invoke(args[0]) : getOAID.invoke(args[1]));
                GELog.i("Turbo.OaidHelper", "oaid:" + OaidHelper.mOAID);
                OaidHelper.mCountDownLatch.countDown();
            }
        } catch (Throwable throwable) {
            OaidHelper.mCountDownLatch.countDown();
        }
        return null;
    }
}
