/*
 * Provides static helpers shared by the ad managers: one prints a mediation ECPM record field by
 * field, the other turns the shown ad's ECPM into an analytics event sent through
 * GravityAnalytics.
 */
package com.ixvavik.ad.gromore.manager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.ixvavik.ad.gromore.constant.ADConstant;
import com.ixvavik.module.gravity.helper.GravityAnalytics;
import com.socks.library.a_2;

/**
 * 广告管理器基类
 */
public class BaseAdManager {

    /**
     * 打印展示ECPM信息
     */
    public static void logEcpmInfo(MediationAdEcpmInfo ecpmInfo) {
        // ecpmInfo must be non-null; each field lands on its own line as name and value, with null
        // values appended as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("EcpmInfo: \n");
        sb.append("SdkName: ").append(ecpmInfo.getSdkName()).append(",\n");
        sb.append("CustomSdkName: ").append(ecpmInfo.getCustomSdkName()).append(",\n");
        sb.append("SlotId: ").append(ecpmInfo.getSlotId()).append(",\n");
        sb.append("Ecpm: ").append(ecpmInfo.getEcpm()).append(",\n");
        sb.append("ReqBiddingType: ").append(ecpmInfo.getReqBiddingType()).append(",\n");
        sb.append("ErrorMsg: ").append(ecpmInfo.getErrorMsg()).append(",\n");
        sb.append("RequestId: ").append(ecpmInfo.getRequestId()).append(",\n");
        sb.append("RitType: ").append(ecpmInfo.getRitType()).append(",\n");
        sb.append("AbTestId: ").append(ecpmInfo.getAbTestId()).append(",\n");
        sb.append("ScenarioId: ").append(ecpmInfo.getScenarioId()).append(",\n");
        sb.append("SegmentId: ").append(ecpmInfo.getSegmentId()).append(",\n");
        sb.append("Channel: ").append(ecpmInfo.getChannel()).append(",\n");
        sb.append("SubChannel: ").append(ecpmInfo.getSubChannel()).append(",\n");
        sb.append("customData: ").append(ecpmInfo.getCustomData());
        a_2.a(ADConstant.TAG, 2, sb.toString());
    }

    /**
     * 上报广告统计事件
     * @param event 事件类型
     * @param manager 广告管理器
     * @param adSlot 广告插槽
     * @param locationId 位置标识
     */
    public static void trackEvent(String event, MediationBaseManager manager, com.bytedance.sdk.openadsdk.AdSlot adSlot, String locationId) {
        // A null manager sends nothing.
        if (manager == null) {
            return;
        }
        
        // No ECPM record for the shown ad means no event is sent and nothing is printed.
        MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
        if (ecpmInfo == null) {
            return;
        }
        logEcpmInfo(ecpmInfo);
        // The ECPM string is divided by 100 and truncated: "1250" becomes 12.5 and then 12; a null
        // or empty string sends 0.
        int ecpm = 0;
        if (ecpmInfo.getEcpm() != null && !ecpmInfo.getEcpm().isEmpty()) {
            ecpm = (int) (Double.parseDouble(ecpmInfo.getEcpm()) / 100.0);
        }

        // adSlot must be non-null here since its code ID is read without a check.
        GravityAnalytics.trackAdEvent(
                event,
                adSlot.getCodeId(),
                locationId,
                ecpmInfo.getRitType(),
                ecpmInfo.getSdkName(),
                ecpm
        );
    }
}
