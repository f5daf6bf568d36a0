/* Stand-in for the OMID SDK's owner (com.iab.omid.library.mmadbridge.adsession.h; called members only, no behaviour). */
package com.iab.omid.library.mmadbridge.adsession;

public enum h {
    NATIVE, JAVASCRIPT, NONE
}
