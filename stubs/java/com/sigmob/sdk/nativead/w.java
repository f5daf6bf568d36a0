/* Stand-in for the Sigmob SDK's native-ad internal w: MatchTask's default case hands a result list on to it (no behaviour). */
package com.sigmob.sdk.nativead;

import java.util.List;

public class w {
    public static void b(w target, List list, int index, String keyCode) {
    }
}
