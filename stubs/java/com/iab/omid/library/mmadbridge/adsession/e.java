/* Stand-in for the OMID SDK's creative type (com.iab.omid.library.mmadbridge.adsession.e; called members only, no behaviour). */
package com.iab.omid.library.mmadbridge.adsession;

public enum e {
    DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
