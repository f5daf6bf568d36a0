/* Stand-in for a GDT mediation adapter's native ad loader (obfuscated ad-SDK internal: the load-result callback). */
package com.gdtmediation.custom.adapter.core.nativead;

import java.util.function.Function;

public class NativeAdLoader {
    public Function callback;
}
