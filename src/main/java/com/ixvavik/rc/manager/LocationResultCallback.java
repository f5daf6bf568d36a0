package com.ixvavik.rc.manager;

/**
 * Failure of a location request (timeout, no address).
 */
public interface LocationResultCallback {
    void onError(String message);
}
