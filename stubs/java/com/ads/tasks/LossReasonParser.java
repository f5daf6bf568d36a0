/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, loss-reason parser; no behaviour). */
package com.ads.tasks;

public class LossReasonParser {
    public static int parse(Object reason) {
        try {
            return Integer.parseInt(String.valueOf(reason));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
