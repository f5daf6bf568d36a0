/* Stand-in for the downloader's notification-click registry (obfuscated socialbase.downloader.impls.au): b(handler) keeps the handler. */
package com.ss.android.socialbase.downloader.impls;

public class au {
    public static Object handler;

    public static void b(Object clickHandler) {
        handler = clickHandler;
    }
}
