/* Stand-in for a GDT mediation adapter's native ad item (obfuscated ad-SDK internal: event callback, click report; no behaviour). */
package com.gdtmediation.custom.adapter.core.nativead;

import java.util.function.Function;

public class NativeAdItem {
    public Function callback;

    public void notifyClicked() {
    }
}
