/* Stand-in for the download SDK's app-state watcher (obfuscated socialbase.downloader.b.b): iz() tells whether the app
   is in the foreground (false until set), b(listener) keeps a listener for the next change. */
package com.ss.android.socialbase.downloader.b;

import java.util.ArrayList;

public class b {
    private static final b INSTANCE = new b();
    public boolean foreground;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public static b b() {
        return INSTANCE;
    }

    public boolean iz() {
        return foreground;
    }

    public void b(Object listener) {
        listeners.add(listener);
    }
}
