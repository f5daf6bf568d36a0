/* Stand-in for the GDT ad SDK's reward listener (com.qq.e.comm.listeners.ADRewardListener). */
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
