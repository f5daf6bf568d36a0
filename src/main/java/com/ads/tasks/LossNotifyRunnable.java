/*
 * Runs one loss notification or one download-library step, picked by the action code fixed at
 * construction. Actions 0 to 10 each expect target to be one specific ad wrapper and forward
 * lossReason to its SDK object. Action 11 and every other code treat target as a download-library
 * object instead. The three final fields are the only state, so one instance repeats the same call
 * each time it runs.
 */
package com.ads.tasks;

import com.ss.android.downloadlib.l_2;
import com.ss.android.socialbase.appdownloader.f.b_2;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class LossNotifyRunnable implements Runnable
{
    public final int action;
    public final int lossReason;
    public final Object target;

    /**
     * Arguments come in the order reason, action, target, unlike the field declarations; swapping
     * the two ints silently selects another branch.
     */
    public LossNotifyRunnable(int lossReason, int action, Object target)
    {
        this.action = action;
        this.target = target;
        this.lossReason = lossReason;
    }

    @Override
    public final void run()
    {
        // Codes 0 to 10 cast target to the matching wrapper and pass a fixed 0 first and null
        // last; a target of any other type fails with ClassCastException. Case 0 reads adView, the
        // rest read ad.
        switch (action) {
            case 0:
                ((GdtNativeExpressAd) target).adView.sendLossNotification(0, lossReason, null);
                break;
            case 1:
                ((GdtBannerAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 2:
                ((GdtSplashAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 3:
                ((GdtRewardVideoAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 4:
                ((GdtFullScreenVideoAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 5:
                ((GdtNativeUnifiedAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 6:
                ((GdtNativeFeedAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 7:
                ((GdtDrawVideoAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 8:
                ((GdtInterstitialAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 9:
                ((GdtExpressRewardAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 10:
                ((GdtExpressInterstitialAd) target).ad.sendLossNotification(0, lossReason, null);
                break;
            case 11:
                // Submits a b task built on the shared c.a instance, then reads that instance's
                // map e; only a non-null, non-empty map goes to e.g with target and lossReason.
                // Any exception is caught and handed to v.b, so run does not throw from this
                // branch.
                try {
                    com.ss.android.downloadlib.addownload.iz.d instance = com.ss.android.downloadlib.addownload.iz.c.a;
                    l_2.a.runOnCpuPool(new com.ss.android.downloadlib.addownload.iz.b(instance, 0), true);
                    ConcurrentHashMap concurrentMap = instance.e;
                    if (concurrentMap != null && !concurrentMap.isEmpty()) {
                        com.ss.android.downloadlib.e.g((com.ss.android.downloadlib.e) target, concurrentMap, lossReason);
                    }
                } catch (Exception e) {
                    com.bytedance.sdk.component.utils.v.b(e);
                }
                break;
            default:
                com.ss.android.iz.b.iz.b info = (com.ss.android.iz.b.iz.b) target;
                int lossReason = this.lossReason;
                // When N(info.e) holds, a deeplink_success_2 event is sent with deeplink_source 1
                // if d0 is set, else 2; otherwise iz.b.a gets lossReason minus one, so a reason of
                // 3 becomes 2.
                if (com.ss.android.downloadlib.l.b.N(info.e)) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.putOpt("deeplink_source", !info.d0 ? 2 : 1);
                    } catch (JSONException e2) {
                        com.bytedance.sdk.component.utils.v.b(e2);
                    }
                    b_2.x("deeplink_success_2", jSONObject, info);
                } else {
                    com.ss.android.downloadlib.iz.b.a(info, lossReason - 1);
                }
                break;
        }
    }
}
