/* Stand-in for the download SDK's download event logger (obfuscated downloadlib.qp.e; no behaviour). */
package com.ss.android.downloadlib.qp;

public class e {
}
