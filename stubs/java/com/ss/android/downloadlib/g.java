/* Stand-in for the download SDK's ad-download handler registry (obfuscated downloadlib.g; no behaviour). */
package com.ss.android.downloadlib;

public class g {
}
