package com.ixvavik.rc.manager;

/**
 * The located address: province and city names; a failure comes through onError.
 */
public interface AddressCallback extends LocationResultCallback {
    void onAddress(String province, String city);
}
