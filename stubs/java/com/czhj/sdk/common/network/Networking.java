/* Stand-in for the Sigmob SDK's networking entry (obfuscated internal; no behaviour). */
package com.czhj.sdk.common.network;

import android.content.Context;

public class Networking {
    public static void f(Context context) {
    }
}
