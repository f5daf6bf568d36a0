/* Stand-in for the download SDK's binary-manifest pull parser (obfuscated socialbase.appdownloader.f.b.b) that
   _COROUTINE/DownloadUtils.kt reads an APK's manifest with: it holds no document, so d() answers END_DOCUMENT (1). */
package com.ss.android.socialbase.appdownloader.f.b;

public class b {
    /** The reader of the manifest entry. */
    public Object a;
    public boolean b;
    /** The string pool. */
    public StringPool c = new StringPool();
    public Object d;
    /** The current event and line. */
    public int f;
    public int g;
    /** The attributes of the current tag, five ints each. */
    public int[] h = new int[0];

    /** Resets the parser. */
    public void c() {
        f = -1;
        h = new int[0];
    }

    /** The next event. */
    public int d() {
        f = 1;
        return f;
    }

    /** The name of attribute index. */
    public String b(int index) {
        return c.d(h[e(index) + 1]);
    }

    /** The offset of attribute index in h. */
    public int e(int index) {
        return index * 5;
    }

    public static class StringPool {
        public String[] strings = new String[0];

        public String d(int index) {
            return index >= 0 && index < strings.length ? strings[index] : null;
        }
    }
}
