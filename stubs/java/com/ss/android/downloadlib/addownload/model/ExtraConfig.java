/* Stand-in for the download SDK's parsed ad extra (id and download code). */
package com.ss.android.downloadlib.addownload.model;

public class ExtraConfig {
    public long id;
    public int code;
}
