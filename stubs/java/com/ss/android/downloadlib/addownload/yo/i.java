/* Stand-in for a download-SDK internal (obfuscated downloadlib.addownload.yo.i): an entry of the handler list that
   addownload.yo.b's role 0 holds (no behaviour). */
package com.ss.android.downloadlib.addownload.yo;

public class i {
}
