/* Stand-in for the download SDK's download event config (obfuscated com.ss.android.b.b.qp.c; no members used). */
package com.ss.android.b.b.qp;

public interface c {
}
