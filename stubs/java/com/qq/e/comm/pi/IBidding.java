/* Stand-in for the GDT ad SDK's bidding interface (obfuscated ad-SDK internal, no behaviour). */
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);

    void setBidECPM(int price);
}
