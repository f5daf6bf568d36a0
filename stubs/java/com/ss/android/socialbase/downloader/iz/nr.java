/* Stand-in for the downloader's MIME registry (obfuscated socialbase.downloader.iz.nr): b(mimeType) adds a MIME type it handles. */
package com.ss.android.socialbase.downloader.iz;

import java.util.LinkedHashSet;
import java.util.Set;

public class nr {
    public static final Set<String> mimeTypes = new LinkedHashSet<>();

    public static void b(String mimeType) {
        mimeTypes.add(mimeType);
    }
}
