/* Stand-in for a Unity SCAR mediation adapter's load context (obfuscated ad-SDK internal: adapter, metadata, ad). */
package com.synovan.custom.adapter.core;

public class ScarLoadContext {
    public Object adapter;
    public Object metadata;
    public Object rewardedAd;
}
