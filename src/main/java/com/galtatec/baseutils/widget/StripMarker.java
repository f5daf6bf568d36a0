/*
 * Empty marker interface that declares no methods.
 */
package com.galtatec.baseutils.widget;

public interface StripMarker {
}
