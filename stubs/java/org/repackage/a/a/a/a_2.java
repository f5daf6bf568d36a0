/* Stand-in for the HeyTap OpenID service proxy (obfuscated org.repackage.a.a.a.a_2): the remote binder. */
package org.repackage.a.a.a;

import android.os.IBinder;

public class a_2 implements c {
    public IBinder a;
}
