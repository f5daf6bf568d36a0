/* Stand-in for a Sigmob SDK service starter (obfuscated internal; no behaviour). */
package com.sigmob.sdk.base.services;

import android.content.Context;

public class b {
    public static void f(Context context) {
    }
}
