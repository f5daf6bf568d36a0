/* Stand-in for a mediation adapter class of the ad SDK (obfuscated ad-SDK internal, a bidding ad loader: its ad and the
   ad's price; no behaviour). */
package com.synovan.custom.adapter.core;

import com.qq.e.comm.pi.IBidding;

public class BiddingAdLoader {
    public IBidding ad;
    public double cpm;

    public double getCpm() {
        return cpm;
    }
}
