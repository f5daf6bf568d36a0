/* Stand-in for the download SDK's notification registry (obfuscated socialbase.downloader.notification.iz): the shown
   notification models by download id. */
package com.ss.android.socialbase.downloader.notification;

import com.ss.android.socialbase.appdownloader.nr.a_2;

import java.util.concurrent.ConcurrentHashMap;

public class iz {
    private static final iz INSTANCE = new iz();
    private final ConcurrentHashMap<Integer, a_2> notifications = new ConcurrentHashMap<>();

    public static iz b() {
        return INSTANCE;
    }

    public a_2 nr(int downloadId) {
        return notifications.get(downloadId);
    }

    public void f(int downloadId) {
        notifications.remove(downloadId);
    }

    public void b(a_2 notification) {
        notifications.put(notification.downloadId, notification);
    }
}
