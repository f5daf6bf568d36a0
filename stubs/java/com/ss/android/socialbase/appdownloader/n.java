/* Stand-in for the app downloader's notification-click handler (obfuscated socialbase.appdownloader.n; no behaviour). */
package com.ss.android.socialbase.appdownloader;

public class n {
}
