/* Stand-in for the download SDK's text helper (obfuscated socialbase.downloader.jc.f): b hands the text on, iz(context) tells whether
   the network is Wi-Fi. */
package com.ss.android.socialbase.downloader.jc;

public class f {
    public static String b(String text) {
        return text;
    }

    /** The default download directory (none). */
    public static String nr() {
        return null;
    }

    /** Checks whether a download was installed (no behaviour). */
    public static void iz(com.ss.android.socialbase.downloader.l.qp download) {
    }

    /** Whether the active network is Wi-Fi. */
    public static boolean iz(android.content.Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.getType() == android.net.ConnectivityManager.TYPE_WIFI;
    }
}
