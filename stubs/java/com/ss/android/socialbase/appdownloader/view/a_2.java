/* Stand-in for the download SDK's unknown-source install prompt task (obfuscated socialbase.appdownloader.view.a_2): its
   context and the download whose MIME type it looks up. */
package com.ss.android.socialbase.appdownloader.view;

import android.content.Context;

public class a_2 {
    public Context e;
    public Download c;

    public static class Download {
        public String mimeType;

        public String l() {
            return mimeType;
        }
    }
}
