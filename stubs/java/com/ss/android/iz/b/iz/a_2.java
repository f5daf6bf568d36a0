/* Stand-in for the download SDK's ad download model type (obfuscated com.ss.android.iz.b.iz.a_2): yk() tells whether the ad
   may open the app from the background. */
package com.ss.android.iz.b.iz;

public interface a_2 {
    boolean yk();
}
