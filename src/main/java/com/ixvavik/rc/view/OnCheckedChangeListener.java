package com.ixvavik.rc.view;

/**
 * Listener for a StatefulImageButton's checked state.
 */
public interface OnCheckedChangeListener {
}
