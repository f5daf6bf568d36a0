/* Stand-in for the OMID SDK's ad session (obfuscated com.iab.omid...adsession.j): started (f) and finished (g) flags. */
package com.iab.omid.library.mmadbridge.adsession;

public class j {
    public boolean f;
    public boolean g;
}
