package com.ixvavik.rc.adapter;

/**
 * Interface with no members.
 */
public interface AdapterItemCallback {
}
