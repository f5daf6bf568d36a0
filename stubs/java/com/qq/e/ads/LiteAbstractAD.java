/* Stand-in for the GDT ad SDK's base ad class (obfuscated ad-SDK internal, no behaviour). */
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;

public class LiteAbstractAD implements IBidding, LADI {
    /**
     * isValid always gives false in this stub, unlike the GDT SDK, which reports whether the
     * loaded ad is still valid.
     */
    public boolean isValid() {
        return false;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }

    @Override
    public void setBidECPM(int price) {
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }
}
