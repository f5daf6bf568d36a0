/* Stand-in for the download SDK's download model type (obfuscated com.ss.android.b.b.qp.e; no members used). */
package com.ss.android.b.b.qp;

public interface e {
}
