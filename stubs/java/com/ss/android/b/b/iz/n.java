/* Stand-in for the download SDK's download model extras (obfuscated com.ss.android.b.b.iz.n; no members used). */
package com.ss.android.b.b.iz;

public interface n {
}
