/* Stand-in for the npth crash SDK's upload state (obfuscated com.bytedance.b.iz.b.c): b_4 = an upload is running. */
package com.bytedance.b.iz.b;

public class c {
    public boolean b_4;
}
