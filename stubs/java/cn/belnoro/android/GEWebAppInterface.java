/* Stand-in for the Gravity Engine SDK's H5 bridge (cn.belnoro.android.GEWebAppInterface; called members only, no behaviour). */
package cn.belnoro.android;

import android.util.Log;

public class GEWebAppInterface {
    public void trackFromH5(String event, GravityEngineSDK sdk) {
        Log.d("GEWebAppInterface", "trackFromH5 " + event);
    }
}
