/* Stand-in for the OMID SDK's impression type (com.iab.omid.library.mmadbridge.adsession.g; called members only, no behaviour). */
package com.iab.omid.library.mmadbridge.adsession;

public enum g {
    DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER
}
