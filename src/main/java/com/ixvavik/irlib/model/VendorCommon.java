/*
 * Defines five remote-code vendors, each as a short name string and an integer id, and translates
 * between the two. SUPPORTED_VENDORS and VENDOR_ARRAY are filled by the static blocks when the
 * class loads. getNameById and getIdByName use their own if-chains and read neither collection.
 */
package com.ixvavik.irlib.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class VendorCommon {

    public static final String VENDOR_XIAOMI = "mi";
    public static final String VENDOR_YAOKAN = "yk";
    public static final String VENDOR_MX = "mx";
    public static final String VENDOR_KK = "kk";
    public static final String VENDOR_XM = "xm";

    /**
     * Unlike the vendor ids below, these two are not final, so any code can reassign them at
     * runtime.
     */
    public static int MI_YELLOW_ID = 38;
    public static int MI_BRAND_ID = 153;

    public static final int VENDOR_ID_MI = 0;
    public static final int VENDOR_ID_YAOKAN = 1001;
    public static final int VENDOR_ID_MX = 1003;
    public static final int VENDOR_ID_KK = 1004;
    public static final int VENDOR_ID_XM = 1005;
    public static final int VENDOR_ID_NONE = -1;

    /**
     * Holds the five names in the order the first static block adds them; it is a public mutable
     * list, so callers can still change it.
     */
    public static final List<String> SUPPORTED_VENDORS = new ArrayList<>();
    //vendor id-name map
    public static final SparseArray<String> VENDOR_ARRAY = new SparseArray<>();

    static {
        SUPPORTED_VENDORS.add(VENDOR_XIAOMI);
        SUPPORTED_VENDORS.add(VENDOR_YAOKAN);
        SUPPORTED_VENDORS.add(VENDOR_MX);
        SUPPORTED_VENDORS.add(VENDOR_KK);
        SUPPORTED_VENDORS.add(VENDOR_XM);
    }
    static {
        VENDOR_ARRAY.put(VENDOR_ID_MI, VENDOR_XIAOMI);
        VENDOR_ARRAY.put(VENDOR_ID_YAOKAN, VENDOR_YAOKAN);
        VENDOR_ARRAY.put(VENDOR_ID_MX, VENDOR_MX);
        VENDOR_ARRAY.put(VENDOR_ID_KK, VENDOR_KK);
        VENDOR_ARRAY.put(VENDOR_ID_XM, VENDOR_XM);
    }

    /**
     * An id outside the five constants, such as 1002, yields an empty string rather than null.
     */
    public static String getNameById(int id) {
        if (id == VENDOR_ID_MI) {
            return VENDOR_XIAOMI;
        } else if (id == VENDOR_ID_YAOKAN) {
            return VENDOR_YAOKAN;
        } else if (id == VENDOR_ID_KK) {
            return VENDOR_KK;
        } else if (id == VENDOR_ID_MX) {
            return VENDOR_MX;
        } else if (id == VENDOR_ID_XM) {
            return VENDOR_XM;
        }
        return "";
    }

    /**
     * Matching is exact and case-sensitive, so "MI" and null both give VENDOR_ID_NONE.
     */
    public static int getIdByName(String vendorName) {
        if (vendorName == null) return VENDOR_ID_NONE;
        if (vendorName.equals(VENDOR_XIAOMI)) {
            return VENDOR_ID_MI;
        } else if (vendorName.equals(VENDOR_YAOKAN)) {
            return VENDOR_ID_YAOKAN;
        } else if (vendorName.equals(VENDOR_KK)) {
            return VENDOR_ID_KK;
        } else if (vendorName.equals(VENDOR_MX)) {
            return VENDOR_ID_MX;
        } else if (vendorName.equals(VENDOR_XM)) {
            return VENDOR_ID_XM;
        }
        return VENDOR_ID_NONE;
    }
}
