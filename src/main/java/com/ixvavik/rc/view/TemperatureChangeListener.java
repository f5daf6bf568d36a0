/*
 * Callback for an integer temperature; CircularTemperatureView stores one and only checks whether
 * it is set.
 */
package com.ixvavik.rc.view;

/**
 * 温度变化监听器接口
 */
public interface TemperatureChangeListener {
    void onTemperatureChanged(int temperature);
}
