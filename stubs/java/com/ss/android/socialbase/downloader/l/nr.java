/* Stand-in for the download SDK's HTTP header (obfuscated socialbase.downloader.l.nr): a name and its value. */
package com.ss.android.socialbase.downloader.l;

public class nr {
    public final String name;
    public final String value;

    public nr(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
