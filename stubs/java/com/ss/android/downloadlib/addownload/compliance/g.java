/* Stand-in for the download SDK's compliance dialog (obfuscated compliance.g; holds its ad id). */
package com.ss.android.downloadlib.addownload.compliance;

public class g {
    public long k;
}
