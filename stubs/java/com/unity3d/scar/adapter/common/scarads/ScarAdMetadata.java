/* Stand-in for the Unity SCAR adapter's ad metadata (its placement id). */
package com.unity3d.scar.adapter.common.scarads;

public class ScarAdMetadata {
    public String placementId;

    public String getPlacementId() {
        return placementId;
    }
}
