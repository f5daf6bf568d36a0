/* Stand-in for the download SDK's download task (obfuscated socialbase.downloader.yo.fm). */
package com.ss.android.socialbase.downloader.yo;

public class fm {
}
