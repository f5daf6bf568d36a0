/* Stand-in for the HeyTap OpenID service interface (obfuscated org.repackage.a.a.a.c; no behaviour). */
package org.repackage.a.a.a;

public interface c {
}
