/*
 * Empty marker interface with no members or behaviour of its own.
 */
package com.ixvavik.rc.adapter;

public interface AdapterItemMarker {
}
