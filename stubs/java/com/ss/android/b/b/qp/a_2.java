/* Stand-in for the download SDK's download controller config (obfuscated com.ss.android.b.b.qp.a_2; no members used). */
package com.ss.android.b.b.qp;

public interface a_2 {
}
