/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.ixvavik.rc.adapter;

public interface Tag {
}
