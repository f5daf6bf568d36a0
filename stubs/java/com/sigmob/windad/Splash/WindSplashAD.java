/* Stand-in for the Sigmob SDK's splash ad: k reports a load error to it; no behaviour. */
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    public static void k(WindSplashAD splashAd, WindAdError error) {
    }
}
