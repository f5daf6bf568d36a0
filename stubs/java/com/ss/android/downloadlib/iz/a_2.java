/* Stand-in for the download SDK's delayed deep-link check (obfuscated com.ss.android.downloadlib.iz.a_2): the ad's model,
   the time the link was opened and the holder of the caller's callback. */
package com.ss.android.downloadlib.iz;

public class a_2 {
    public com.ss.android.iz.b.iz.b a;
    public long b_4;
    public CallbackHolder c;

    public static class CallbackHolder {
        public Object a;
    }
}
