/* Stand-in for a download-SDK holder (obfuscated com.bytedance.b.iz.nr.b.e): b_4 is the notification resumer it holds. */
package com.bytedance.b.iz.nr.b;

public class e {
    public Object b_4;
}
