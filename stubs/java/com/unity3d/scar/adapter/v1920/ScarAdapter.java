/* Stand-in for the Unity SCAR adapter (v1920): b, its loaded rewarded ads by placement id. */
package com.unity3d.scar.adapter.v1920;

import com.unity3d.scar.adapter.v1920.scarads.ScarRewardedAd;

import java.util.HashMap;
import java.util.Map;

public class ScarAdapter {
    public final Map<String, ScarRewardedAd> b = new HashMap<>();
}
