// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
// (user data for traffic segments): it holds what it is given.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    public String userId;
    public String gender;
    public String channel;
    public String subChannel;
    public int age;
    public String userValueGroup;
    public Map<String, String> customInfos;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUserValueGroup(String userValueGroup) {
        this.userValueGroup = userValueGroup;
    }

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos;
    }
}
