/* Stand-in for the HeyTap OpenID service stub (obfuscated org.repackage.a.a.a.b): the transaction code a that
   RemoteServiceConnection reads before binding the proxy. */
package org.repackage.a.a.a;

public abstract class b {
    public static int a = 1;
}
