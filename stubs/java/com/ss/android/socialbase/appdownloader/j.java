/* Stand-in for the download SDK's installed-app record (obfuscated socialbase.appdownloader.j): package a, label b, icon c,
   source dir d, version name e, version code f, system app g. */
package com.ss.android.socialbase.appdownloader;

import android.graphics.drawable.Drawable;

public class j {
    public String a;
    public String b;
    public Drawable c;
    public String d;
    public String e;
    public int f;
    public boolean g;
}
