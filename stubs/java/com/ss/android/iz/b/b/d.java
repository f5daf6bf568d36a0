/* Stand-in for the download SDK's download model (obfuscated com.ss.android.iz.b.b.d): k is the key of its controller. */
package com.ss.android.iz.b.b;

public class d {
    public String k;
}
