/*
 * Declares b_6, the callback that n implements to run its start action.
 */
package com.ss.android.downloadlib.addownload;

public interface o {

    void b_6();

}
