/*
 * Asks the mediation SDK to pre-cache reward, feed and interstitial ads so they display faster. A
 * single shared instance reads switches and limits from AdStrategyManager in
 * initializeWithStrategy, clamps them into its volatile fields, and calls startPreload, which
 * schedules one delayed mediationPreloadAds run on a two-thread executor. That run reads the
 * switches at execution time, builds one request per enabled kind and hands the list to the SDK.
 * cleanup shuts the executor down, after which no new run can be scheduled.
 */
package com.ixvavik.ad.gromore.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ixvavik.ad.gromore.constant.ADConstant;
import com.socks.library.a_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 广告预加载管理器 - 用于优化广告展示速度
 */
public class AdPreloadManager {
    private static final String TAG = "AdPreloadManager";
    
    // 单例实例
    private static volatile AdPreloadManager sInstance;
    
    // 上下文引用
    private final Context appContext;
    private final Handler mainHandler;
    
    // 定时任务执行器
    private final ScheduledExecutorService scheduledExecutor;
    
    // 预加载开关（默认启动预缓存）
    private volatile boolean enableRewardPreload = true;
    /**
     * With these defaults, calling startPreload without initializeWithStrategy preloads all three
     * kinds, keeps up to 2, after 3 seconds.
     */
    private volatile boolean enableInterstitialPreload = true;
    private volatile boolean enableFeedPreload = true;
    
    // 预加载配置
    private volatile int maxCacheCount = 2; // 最大缓存数量
    private volatile long preloadDelayMs = 3000L; // 预加载延迟（3秒）
    private volatile long checkIntervalMs = 60000L; // 检查间隔（1分钟）
    private volatile boolean enablePeriodicCheck = false; // 是否启用定期检查
    
    /**
     * 获取单例实例
     */
    public static AdPreloadManager getInstance(Context context) {
        // Double-checked locking on the volatile sInstance; only the first call's context is used,
        // and later calls return the existing instance whatever context they pass.
        if (sInstance == null) {
            synchronized (AdPreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new AdPreloadManager(context);
                }
            }
        }
        return sInstance;
    }
    
    /**
     * 构造方法
     */
    private AdPreloadManager(Context context) {
        // Keeps the application context, so the singleton never holds the Activity it may first be
        // given.
        this.appContext = context.getApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Created once and never replaced; after cleanup shuts it down, the schedule call in
        // startPreload throws RejectedExecutionException.
        this.scheduledExecutor = Executors.newScheduledThreadPool(2);

        a_2.a(TAG, 2, "广告预加载管理器初始化完成");
    }
    
    /**
     * 根据策略配置初始化预缓存
     * @param context 上下文
     */
    public void initializeWithStrategy(Context context) {
        try {
            AdStrategyManager strategyManager = AdStrategyManager.get(context);
            
            // 检查是否启用广告预加载
            if (!strategyManager.isPreloadEnabled()) {
                // When preloading is off, the method returns before touching any field or
                // scheduling anything, so earlier settings stay in place.
                a_2.a(TAG, 2, "预缓存功能未启用，跳过初始化");
                return;
            }
            
            // 根据AdStrategyBean配置设置各广告类型的预加载开关
            boolean rewardPreloadEnabled = strategyManager.isRewardVideoPreloadEnabled(); // 激励视频
            boolean interstitialPreloadEnabled = strategyManager.isInterstitialPreloadEnabled(); // 插屏广告
            boolean feedPreloadEnabled = strategyManager.isFeedPreloadEnabled(); // 信息流广告
            
            // 预加载配置参数
            int configuredMaxCache = strategyManager.getPreloadMaxCacheCount();
            long configuredCheckInterval = strategyManager.getPreloadCheckInterval();
            long configuredDelay = strategyManager.getPreloadDelayMs();
            
            // 应用配置（不包含开屏广告预加载）
            this.enableRewardPreload = rewardPreloadEnabled;
            this.enableInterstitialPreload = interstitialPreloadEnabled;
            this.enableFeedPreload = feedPreloadEnabled;

            // Clamped to 1..5: a configured 8 becomes 5 and 0 becomes 1. The interval is floored
            // at 30000 ms and the delay at 1000 ms, so 500 becomes 1000.
            this.maxCacheCount = Math.max(1, Math.min(configuredMaxCache, 5)); // 限制1-5个
            this.checkIntervalMs = Math.max(30000L, configuredCheckInterval); // 最小30秒
            this.preloadDelayMs = Math.max(1000L, configuredDelay); // 最小1秒
            
            // 启动预加载
            a_2.a(TAG, 2, 
                "根据广告策略初始化预缓存 - " +
                "激励视频: " + rewardPreloadEnabled + 
                ", 插屏广告: " + interstitialPreloadEnabled +
                ", 信息流广告: " + feedPreloadEnabled +
                ", 最大缓存: " + maxCacheCount +
                ", 检查间隔: " + checkIntervalMs + "ms" +
                ", 延迟时间: " + preloadDelayMs + "ms (基于showAd和adStatus字段判断)");
            
            // An exception from startPreload is caught below, leaving the new settings in place
            // without a scheduled run.
            startPreload();
            
        } catch (Exception e) {
            a_2.a(TAG, 5, "策略配置初始化失败", e);
        }
    }
    
    /**
     * 启动预加载流程
     */
    public void startPreload() {
        // Each call schedules one more one-shot run; calling it twice preloads twice, and nothing
        // repeats on its own.
        a_2.a(TAG, 2, "启动广告预加载，延迟时间: " + preloadDelayMs + "ms");
        
        // 延迟启动预加载
        scheduledExecutor.schedule(() -> mediationPreloadAds(), preloadDelayMs, TimeUnit.MILLISECONDS);
    }
    
    /**
     * 聚合预缓存，根据开关状态执行预缓存
     */
    private void mediationPreloadAds() {
        // Runs on an executor thread after the delay, so it sees switch values as they are then,
        // not when scheduled.
        try {
            // One request per enabled kind, each pairing an empty AdSlot with a one-element list
            // holding that kind's ADConstant unit ID.
            java.util.List<com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo> preLoadAds = new java.util.ArrayList<>(); // 预加载广告列表
            
            if (enableRewardPreload) {
                // 激励视频广告预缓存 - 使用激励视频ID
                AdSlot rewardAdSlot = new AdSlot.Builder().build();
                java.util.List<String> rewardAdUnitId = new java.util.ArrayList<>();
                rewardAdUnitId.add(ADConstant.REWARDVIDEO_ID); // 激励视频ID
                preLoadAds.add(new com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo(7, rewardAdSlot, rewardAdUnitId));
            }
            
            if (enableFeedPreload) {
                // 信息流广告预缓存 - 使用信息流ID
                AdSlot feedAdSlot = new AdSlot.Builder().build();
                java.util.List<String> feedAdUnitId = new java.util.ArrayList<>();
                feedAdUnitId.add(ADConstant.FEED_AD_ID); // 信息流ID
                preLoadAds.add(new com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo(5, feedAdSlot, feedAdUnitId));
            }
            
            if (enableInterstitialPreload) {
                // 插屏广告预缓存 - 使用插屏广告ID
                AdSlot interstitialAdSlot = new AdSlot.Builder().build();
                java.util.List<String> interstitialAdUnitId = new java.util.ArrayList<>();
                interstitialAdUnitId.add(ADConstant.INTERSTITIAL_AD_ID); // 插屏广告ID
                preLoadAds.add(new com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo(8, interstitialAdSlot, interstitialAdUnitId));
            }
            
            a_2.a(TAG, 2, 
                "准备启动官方聚合预缓存 - 激励视频: " + enableRewardPreload + 
                ", 插屏广告: " + enableInterstitialPreload +
                ", 信息流广告: " + enableFeedPreload +
                ", 预缓存请求数: " + preLoadAds.size());
            
            // With all three switches off the SDK is not called at all.
            if (!preLoadAds.isEmpty()) {
                try {
                    TTAdSdk.getMediationManager().preload(null, preLoadAds, maxCacheCount, maxCacheCount);
                    a_2.a(TAG, 2, "官方聚合预缓存已启动，预缓存请求数: " + preLoadAds.size() + ", 最大缓存数: " + maxCacheCount);
                } catch (Exception e) {
                    // Failures from the SDK call are caught here, so the outer handler only sees
                    // errors from building the list.
                    a_2.a(TAG, 4, "预缓存调用异常: " + e.getMessage() + "，可能需要Activity参数");
                }
            } else {
                a_2.a(TAG, 4, "预缓存请求列表为空，跳过预缓存");
            }
        } catch (Exception e) {
            a_2.a(TAG, 5, "聚合预缓存异常", e);
        }
    }
    
    /**
     * 清理资源
     */
    public void cleanup() {
        a_2.a(TAG, 2, "销毁广告预加载管理器");
        try {
            // shutdown lets a running task finish and, by the executor's default policy, still
            // runs an already scheduled delayed preload.
            if (scheduledExecutor != null && !scheduledExecutor.isShutdown()) {
                // sInstance stays set, so getInstance keeps returning this instance with a stopped
                // executor.
                scheduledExecutor.shutdown();
            }
        } catch (Exception e) {
            a_2.a(TAG, 5, "清理预加载管理器异常", e);
        }
    }
}
