/* Stand-in for the OMID SDK's tree-walker task base (obfuscated com.iab.omid.library.mmadbridge.walking.async.a_2): an AsyncTask. */
package com.iab.omid.library.mmadbridge.walking.async;

import android.os.AsyncTask;

public abstract class a_2 extends AsyncTask {
    /** The queue that runs this task. */
    public Object a;
}
