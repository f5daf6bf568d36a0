/* Stand-in for the download SDK's unknown-sources settings page (holds its intent and task; no behaviour). */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public class JumpUnknownSourceActivity extends Activity {
    public Intent c;
    public int d;
    public JSONObject e;
}
