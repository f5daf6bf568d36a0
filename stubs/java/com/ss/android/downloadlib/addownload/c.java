/* Stand-in for the download SDK's listener helper (obfuscated downloadlib.addownload.c): a copies the listeners out of a
   controller's listener map. */
package com.ss.android.downloadlib.addownload;

import java.util.ArrayList;
import java.util.Map;

public class c {
    public static ArrayList a(Map listeners) {
        return new ArrayList(listeners.values());
    }
}
