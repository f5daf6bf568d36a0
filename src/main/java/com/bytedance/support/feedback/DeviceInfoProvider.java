/*
 * Contract for supplying the app id, channel, user id, device ids, and settings, parameter and
 * extra maps, all as raw, untyped collections.
 */
package com.bytedance.support.feedback;

import java.util.List;
import java.util.Map;

/**
 * 设备信息Provider
 */
public interface DeviceInfoProvider {
    String getAppId();

    String getChannel();

    String getUserId();

    List getDeviceIds();

    Map getSettings();

    Map getParams();

    Map getExtras();
}
