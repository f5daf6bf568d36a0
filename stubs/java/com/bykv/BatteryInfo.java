/* Stand-in for the crash SDK's battery state (com.bykv.BatteryInfo; called members only, no behaviour). */
package com.bykv;

public class BatteryInfo {
    public int level;
}
