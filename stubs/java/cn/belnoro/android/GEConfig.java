// Stand-in for the Gravity Engine analytics SDK's cn.belnoro.android.GEConfig (the SDK settings).
package cn.belnoro.android;

import android.content.Context;

public class GEConfig {
    public final Context context;
    public final String accessToken;
    public boolean multiProcess;

    private GEConfig(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    public static GEConfig getInstance(Context context, String accessToken) {
        return new GEConfig(context, accessToken);
    }

    public void setMultiProcess(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }
}
