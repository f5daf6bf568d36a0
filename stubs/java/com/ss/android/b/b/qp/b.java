/* Stand-in for the download SDK's download controller (obfuscated com.ss.android.b.b.qp.b; defaults): jc, whether the install
   plans are kept; yo, whether the "in my downloads" wording may show; iz, the download mode. */
package com.ss.android.b.b.qp;

public interface b {
    default boolean jc() {
        return false;
    }

    default boolean yo() {
        return false;
    }

    default int iz() {
        return 0;
    }
}
