/* Stand-in for the download SDK's dialog model (obfuscated com.ss.android.b.b.nr.f; holds its cancel callback). */
package com.ss.android.b.b.nr;

public class f {
    public e h;
}
