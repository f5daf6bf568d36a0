/* Stand-in for the OMID SDK's WebView ad-session publisher (obfuscated com.iab.omid.library.mmadbridge.publisher.c): f is its WebView. */
package com.iab.omid.library.mmadbridge.publisher;

import android.webkit.WebView;

public class c {
    public WebView f;
}
