/* Stand-in for the OMID SDK's tree walker (obfuscated com.iab.omid.library.mmadbridge.walking.a_2): e is its task queue
   holder (the project's com.bytedance.b.iz.iz.a_2 plays it). */
package com.iab.omid.library.mmadbridge.walking;

public class a_2 {
    public com.bytedance.b.iz.iz.a_2 e;
}
