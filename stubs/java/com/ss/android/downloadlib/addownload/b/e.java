/* Stand-in for the download SDK's delete callback type (obfuscated downloadlib.addownload.b.e). */
package com.ss.android.downloadlib.addownload.b;

public interface e {
    void delete();
}
