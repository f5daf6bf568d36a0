/* Stand-in for a download-SDK internal (obfuscated downloadlib.addownload.yo.a_2): an entry of the handler list that
   addownload.yo.b's role 0 holds; the int is its kind (no behaviour). */
package com.ss.android.downloadlib.addownload.yo;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
