/* Stand-in for the download SDK's deep-link result callback (an ad-SDK type under this name; no behaviour). */
package com.ixvavik.rc.manager;

public interface DeepLinkCallback {
    void onDeepLinkResult(boolean success);
}
