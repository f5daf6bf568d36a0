/*
 * Generic callback delivering either a result of type T or an error code and message.
 */
package com.ixvavik.rc.network.interfaces;

public interface STBRegionCallback<T> {
    void onSuccess(T result);
    void onFailure(int errorCode, String message);
}
