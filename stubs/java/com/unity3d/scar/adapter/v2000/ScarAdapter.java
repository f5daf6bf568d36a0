/* Stand-in for the Unity SCAR adapter (b: the loaded ads by placement id). */
package com.unity3d.scar.adapter.v2000;

import java.util.HashMap;
import java.util.Map;

public class ScarAdapter {
    public final Map<String, Object> b = new HashMap<>();
}
