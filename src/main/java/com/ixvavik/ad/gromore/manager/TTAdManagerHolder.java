/*
 * Holds process-wide static state for initializing and starting the ad SDK with mediation enabled.
 * init records the app id when one is given and runs TTAdSdk.init only on the first call. start
 * requires that init has run, asks TTAdSdk to start once and calls startActivity on success or on
 * any later start call. get hands out the SDK's ad manager, which the ad managers use to create
 * their ad native objects, so init and start are expected before ads are loaded.
 */
package com.ixvavik.ad.gromore.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.ixvavik.ad.gromore.R;

import java.util.HashMap;

public class TTAdManagerHolder {

    private static final String TAG = "GROMORE_AD";

    /**
     * Set right after the first TTAdSdk.init; later init calls only log, so an id passed then
     * never reaches the SDK config.
     */
    private static boolean sInit;

    /**
     * Set once start has issued TTAdSdk.start; later start calls skip the SDK and call
     * startActivity directly, and the fail callback clears it.
     */
    private static boolean sStart;

    /**
     * A null or empty id passed to init keeps the previous value; the config reads it only during
     * the first init.
     */
    private static String gromoreID;


    private static TTAdConfig buildConfig(Context context) {
        // The app name comes from the app_name string resource, debug logging is off and mediation
        // is turned on.
        return new TTAdConfig.Builder()
                .appId(gromoreID)
                .appName(context.getString(R.string.app_name))
                .debug(false)
                .useMediation(true)
                .build();
    }

    private static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
            Log.i(TAG, "初始化成功 success: " + TTAdSdk.isSdkReady());
        } else {
            Log.i(TAG, "您已经初始化过了" + TTAdSdk.isSdkReady());
        }
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * mediation： 配置 TT SDK 提供给穿山甲流量分组功能的数据
     */
    private static MediationConfigUserInfoForSegment getUserInfoForSegment() {
        // Builds mediation segment data from fixed user fields plus two custom key/value pairs.
        MediationConfigUserInfoForSegment userInfoForSegment = new MediationConfigUserInfoForSegment();
        userInfoForSegment.setUserId("msdk-demo");
        userInfoForSegment.setGender("male");
        userInfoForSegment.setChannel("msdk-channel");
        userInfoForSegment.setSubChannel("msdk-sub-channel");
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("aaaa", "test111");
        hashMap.put("bbbb", "test222");
        userInfoForSegment.setCustomInfos(hashMap);
        return userInfoForSegment;
    }

    private static TTCustomController getTTCustomController() {
        // Each override returns the superclass result, so the SDK sees the base controller's
        // defaults for device identifiers and permissions, and the privacy config keeps its
        // defaults too.
        return new TTCustomController() {
            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }


            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        // 是否屏蔽穿山甲sdk个性化广告推荐功能
                        return super.isLimitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        // 是否屏蔽穿山甲sdk个性化广告推荐and程序化广告推荐
                        return super.isProgrammaticRecommend();
                    }
                };
            }
        };
    }

    public static void init(Context context, String gromoreID) {
        if (gromoreID != null && !TextUtils.isEmpty(gromoreID)) {
            TTAdManagerHolder.gromoreID = gromoreID;
        }

        doInit(context);

    }


    /**
     * 启动sdk。
     */
    public static void start(final Context context) {
        if (!sInit) {
            // Without a prior init the user sees a long toast and nothing else happens.
            Toast.makeText(context, "还没初始化SDK，请先进行初始化", Toast.LENGTH_LONG).show();
            return;
        }
        if (sStart) {
            startActivity(context);
            return;
        }

        // The outcome arrives in the callback: success logs readiness and calls startActivity,
        // fail logs the code and message and clears sStart.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
                startActivity(context);
            }

            @Override
            public void fail(int code, String msg) {
                sStart = false;
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
        sStart = true;
    }

    public static void startActivity(Context context) {
    }
}
