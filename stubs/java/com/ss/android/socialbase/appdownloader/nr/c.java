/* Stand-in for the download SDK's notification icon cache (obfuscated socialbase.appdownloader.nr.c). */
package com.ss.android.socialbase.appdownloader.nr;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentHashMap;

public class c extends ConcurrentHashMap<Integer, Bitmap> {
}
