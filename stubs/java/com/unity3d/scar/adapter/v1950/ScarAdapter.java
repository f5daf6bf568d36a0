/* Stand-in for the Unity SCAR adapter, v1950 (loadedAds: the loaded ads by placement id). */
package com.unity3d.scar.adapter.v1950;

import java.util.HashMap;
import java.util.Map;

public class ScarAdapter {
    public final Map<String, Object> loadedAds = new HashMap<>();
}
