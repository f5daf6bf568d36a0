/* Stand-in for the XXPermissions manifest parser's application entry (com.ixvavik.rc.utils.ManifestApplicationInfo; called members only, no behaviour). */
package com.ixvavik.rc.utils;

public class ManifestApplicationInfo {
    public boolean initialized;
}
