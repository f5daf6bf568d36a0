/* Stand-in for the Unity SCAR adapter's load listener (called members only). */
package com.unity3d.scar.adapter.common.scarads;

public interface IScarLoadListener {
    void onAdLoaded();
}
