/*
 * Contract for an OAID source: a support check and the ID lookup.
 */
package cn.belnoro.android.oaid;

public interface OaidProvider {
    boolean isSupported ();
    String getOaid();
}
