/* Stand-in for the Unity SCAR adapter's rewarded ad, v1950 (no behaviour). */
package com.unity3d.scar.adapter.v1950.scarads;

public class ScarRewardedAd {
}
