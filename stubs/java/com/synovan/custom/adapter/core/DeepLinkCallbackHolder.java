/* Stand-in for a mediation adapter class of the ad SDK (obfuscated ad-SDK internal, holds the deep-link callback). */
package com.synovan.custom.adapter.core;

public class DeepLinkCallbackHolder {
    public Object callback;
}
