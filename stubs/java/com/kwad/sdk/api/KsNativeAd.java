/* Stand-in for the Kuaishou ad SDK's native ad (no behaviour). */
package com.kwad.sdk.api;

public interface KsNativeAd {
}
