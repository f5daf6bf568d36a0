/*
 * Decides whether each kind of ad (banner, feed, interstitial, reward, splash) may be shown and
 * supplies its settings, from one strategy object loaded at construction and again by
 * refreshStrategy. The strategy comes from a decrypted preference string or, failing that, a
 * bundled asset file. Per-placement entries are found by matching a location string, and every
 * canShow method runs the same chain: global switch, entry present, ad id present, entry enabled,
 * VIP targeting, then daily cap. Daily counts, interstitial behavior counts and last-show times
 * live in a private preferences file, so each display must be reported through the matching
 * on...Shown method before caps and intervals advance. Two handle classes post repeating banner
 * reloads and delayed interstitial shows on the main thread.
 */
package com.ixvavik.ad.gromore.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvavik.ad.gromore.bean.AdStrategyBaseBean;
import com.ixvavik.ad.gromore.bean.AdStrategyBean;
import com.ixvavik.rc.database.DebugLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdStrategyManager {

    /**
     * Volatile so the double-checked lock in get hands other threads a fully built instance.
     */
    private static volatile AdStrategyManager sInstance;
    private final Context appContext;
    /**
     * Replaced as a whole by refreshStrategy or loadStrategyFromAssets. Null means nothing could
     * be loaded, which makes isAdEnabled false and every canShow method refuse.
     */
    private AdStrategyBean strategy;

    /**
     * Preferences file that holds the counters and timestamps; it is separate from the file
     * refreshStrategy reads the strategy from.
     */
    private static final String SP_NAME = "ad_strategy_stats";

    private static final String STRATEGY_ASSET_FILE = "ad_strategy.data";

    public static final String TAG_BANNER_AD_HOME = "Banner_Android_Home";
    public static final String TAG_BANNER_AD_MINE = "Banner_Android_Mine";
    public static final String TAG_BANNER_AD_DEVICE = "Banner_Android_Device";
    public static final String TAG_FEED_AD_DIALOG = "Feed_Android_Dialog";
    public static final String TAG_INTERSITITIAL_AD_MAIN = "Interstitial_Android_Main";
    public static final String TAG_SPLASH_AD_SPLASH = "Splash_Android_splash";
    public static final String REWARD_ANDROID_ADD_DEVICE = "Reward_Android_AddDevice";

    private AdStrategyManager(Context context) {
        // The application context is kept rather than the caller's, so an Activity passed in is
        // not held by the singleton.
        this.appContext = context.getApplicationContext();
        refreshStrategy(); // 启动时加载一次
    }

    /**
     * 是否超过当日展示上限
     */
    private boolean exceedDailyLimit(@NonNull AdStrategyBaseBean cfg) {
        // A limit of zero or below means no cap. Example: with limit 3 and 3 shows recorded today
        // this returns true, and the ad is refused until the date changes.
        int limit = cfg.getDailyLimit();
        if (limit <= 0) return false;
        String key = keyFor(cfg);
        int cnt = getTodayCount(key);
        return cnt >= limit;
    }


    /**
     * 获取实例对象
     * @param context 上下文
     * @return 单例对象
     */
    public static AdStrategyManager get(@NonNull Context context) {
        // Only the first caller's context is used; later calls return the existing instance and
        // ignore their argument.
        if (sInstance == null) {
            synchronized (AdStrategyManager.class) {
                if (sInstance == null) {
                    sInstance = new AdStrategyManager(context);
                }
            }
        }
        return sInstance;
    }

    private int getBehaviorCount(@NonNull String location) {
        SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(keyBehavior(location), 0);
    }

    private long getLastShowTs(@NonNull String location) {
        SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getLong(keyLastTs(location), 0L);
    }

    private int getTodayCount(@NonNull String key) {
        SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String today = today();
        // Counts are stamped with the day they were written. A count from an earlier day reads as
        // 0 here but stays stored until increaseDailyCount overwrites it.
        String saveDay = sp.getString(key + "_date", "");
        String countKey = key + "_count";
        int cnt = sp.getInt(countKey, 0);
        if (!today.equals(saveDay)) return 0; // 新的一天归零
        return cnt;
    }

    private void increaseDailyCount(@NonNull AdStrategyBaseBean cfg) {
        String key = keyFor(cfg);
        SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String today = today();
        String dateKey = key + "_date";
        String cntKey  = key + "_count";
        String saveDay = sp.getString(dateKey, "");
        int cnt = sp.getInt(cntKey, 0);
        // On a new day the counter restarts. Example: stored date yesterday with count 5 becomes
        // today with count 1 after this write.
        if (!today.equals(saveDay)) { cnt = 0; saveDay = today; }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getTodayCount already sees the new value.
        sp.edit().putString(dateKey, saveDay).putInt(cntKey, cnt + 1).apply();
    }

    private boolean isIntervalOk(@NonNull String location, int minSeconds) {
        long last = getLastShowTs(location);
        // With no stored timestamp the ad has never been shown at this location, so any gap is
        // accepted.
        if (last <= 0L) return true;
        long now = System.currentTimeMillis();
        // Whole seconds by integer division: a show 89.9 s ago gives 89, which fails a 90-second
        // minimum. A clock set back before the last show gives a negative difference, which fails
        // any positive minimum.
        long diff = (now - last) / 1000L;
        return diff >= minSeconds;
    }

    /**
     * 行为计数的存储键
     */
    private String keyBehavior(@NonNull String location) {
        return "itf_" + location + "_behavior";
    }

    private String keyFor(@NonNull AdStrategyBaseBean cfg) {
        // The cap key is built from the ad id, not the location. Placements that share an ad id
        // therefore share one daily counter, and every entry without an ad id shares
        // "limit_unknown".
        String k = cfg.getAdId();
        return "limit_" + (TextUtils.isEmpty(k) ? "unknown" : k);
    }

    /**
     * 最近一次展示时间(ms)的存储键
     */
    private String keyLastTs(@NonNull String location) {
        return "itf_" + location + "_last_ts";
    }

    /**
     * 从 assets 加载策略文件
     */
    private void loadStrategyFromAssets() {
        // Both readers are closed by try-with-resources, even when parsing throws.
        try (InputStream is = appContext.getAssets().open(STRATEGY_ASSET_FILE);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            
            StringBuilder jsonStrBuilder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators; for JSON this only drops whitespace between
                // tokens.
                jsonStrBuilder.append(line);
            }
            String jsonStr = jsonStrBuilder.toString();
            
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.parse(jsonStr).getAsJsonObject();
            
            // Accepts either a wrapper object whose "data" member holds the strategy or the
            // strategy object itself at the top level.
            if (jsonObject.has("data")) {
                String dataJson = jsonObject.get("data").toString();
                strategy = new Gson().fromJson(dataJson, AdStrategyBean.class);
            } else {
                strategy = new Gson().fromJson(jsonStr, AdStrategyBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or parse failure leaves no strategy, which disables all ads rather than
            // keeping a partial one.
            strategy = null;
        }
    }

    /**
     * 写入行为计数
     */
    private void setBehaviorCount(@NonNull String location, int count) {
        SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Negative counts are stored as 0.
        sp.edit().putInt(keyBehavior(location), Math.max(0, count)).apply();
    }

    private void setLastShowTs(@NonNull String location, long ts) {
        SharedPreferences sp = appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putLong(keyLastTs(location), ts).apply();
    }

    private String today() {
        // The day string follows the device's default time zone, so caps roll over at local
        // midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return sdf.format(new Date());
    }

    // ---------- 广告展示控制 ----------
    public boolean canShowBanner(@NonNull String location, boolean isVip) {
        if (!isAdEnabled()) return false;
        AdStrategyBean.BannerAdStrategyBean cfg = getBannerStrategy(location);
        if (cfg == null) return false;
        if (TextUtils.isEmpty(cfg.getAdId())) return false;// 没有广告ID，不允许展示
        if (!cfg.isAdStatus()) return false;

        int strategy = cfg.getStrategy(); // 0-全员, 1-非VIP, 2-VIP
        // Any strategy value other than 1 or 2 places no VIP restriction.
        if (strategy == 1 && isVip) return false;
        if (strategy == 2 && !isVip) return false;

        // 日限额
        if (exceedDailyLimit(cfg)) return false;

        return true;
    }

    public boolean canShowFeed(@NonNull String location, boolean isVip) {
        if (!isAdEnabled()) return false;
        AdStrategyBean.FeedAdStrategyBean cfg = getFeedStrategy(location);
        if (cfg == null) return false;
        if (TextUtils.isEmpty(cfg.getAdId())) return false;// 没有广告ID，不允许展示
        if (!cfg.isAdStatus()) return false;

        int strategy = cfg.getStrategy(); // 0-全员, 1-非VIP, 2-VIP
        if (strategy == 1 && isVip) return false;
        if (strategy == 2 && !isVip) return false;

        // 日限额
        if (exceedDailyLimit(cfg)) return false;

        return true;
    }

    public boolean canShowInterstitial(@NonNull String location, boolean isVip) {
        if (!isAdEnabled()) return false;
        AdStrategyBean.InterstitialAdStrategyBean cfg = getInterstitialStrategy(location);
        if (cfg == null) return false;
        if (TextUtils.isEmpty(cfg.getAdId())) return false;// 没有广告ID，不允许展示
        if (!cfg.isAdStatus()) return false;

        int strategy = cfg.getStrategy();
        if (strategy == 1 && isVip) return false;
        if (strategy == 2 && !isVip) return false;

        // 日限额
        if (exceedDailyLimit(cfg)) return false;

        // Negative intervals count as 0, which skips the gap check. Example: an interval of 60
        // with the last show 30 s ago refuses the ad.
        int minGap = Math.max(0, cfg.getDisplayInterval());
        if (minGap > 0 && !isIntervalOk(location, minGap)) return false;

        return true;
    }

    public boolean canShowReward(@NonNull String location, boolean isVip) {
        if (!isAdEnabled()) return false;
        AdStrategyBean.RewardAdStrategyBean cfg = getRewardStrategy(location);
        if (cfg == null) return false;
        if (TextUtils.isEmpty(cfg.getAdId())) return false;// 没有广告ID，不允许展示
        if (!cfg.isAdStatus()) return false;

        int strategy = cfg.getStrategy();
        if (strategy == 1 && isVip) return false;
        if (strategy == 2 && !isVip) return false;

        // 日限额
        if (exceedDailyLimit(cfg)) return false;

        return true;
    }

    public boolean canShowSplash(boolean isVip) {
        // Splash has a single entry rather than a per-location list, so no location is taken;
        // status and ad id must both pass, in either order.
        if (!isAdEnabled()) return false;
        AdStrategyBean.SplashAdStrategyBean sp = getSplashStrategy();
        if (sp == null) return false;
        if (!sp.isAdStatus()) return false;
        if (TextUtils.isEmpty(sp.getAdId())) return false;// 没有广告ID，不允许展示
        int strategy = sp.getStrategy();
        if (strategy == 1 && isVip) return false;
        if (strategy == 2 && !isVip) return false;

        // 日限额
        if (exceedDailyLimit(sp)) return false;

        return true;
    }

    /**
     * 获取adId
     */
    @Nullable
    public String getBannerAdId(@NonNull String location) {
        AdStrategyBean.BannerAdStrategyBean cfg = getBannerStrategy(location);
        return cfg == null ? null : cfg.getAdId();
    }

    // 获取横幅刷新间隔（秒）
    public int getBannerRefreshInterval(@NonNull String location) {
        AdStrategyBean.BannerAdStrategyBean cfg = getBannerStrategy(location);
        if (cfg == null) return 0;
        // Negative configured values are clamped to 0, and 0 makes startBannerAutoRefresh return
        // no handle.
        return Math.max(0, cfg.getRefreshInterval());
    }

    @Nullable
    public List<AdStrategyBean.BannerAdStrategyBean> getBannerStrategies(){
        return strategy == null ? null : strategy.getBanner();
    }

    @Nullable
    public AdStrategyBean.BannerAdStrategyBean getBannerStrategy(@NonNull String location) {
        // Linear scan, as in the feed, interstitial and reward lookups. If several entries share a
        // location, the first in list order wins.
        if (strategy == null || strategy.getBanner() == null || TextUtils.isEmpty(location)) return null;
        for (AdStrategyBean.BannerAdStrategyBean b : strategy.getBanner()) {
            if (location.equals(b.getLocation())) return b;
        }
        return null;
    }

    // 获取原生加载数量
    public int getFeedAdCount(@NonNull String location) {
        AdStrategyBean.FeedAdStrategyBean f = getFeedStrategy(location);
        if (f == null) return 0;
        return Math.max(0, f.getAdCount());
    }

    @Nullable
    public String getFeedAdId(@NonNull String location) {
        AdStrategyBean.FeedAdStrategyBean cfg = getFeedStrategy(location);
        return cfg == null ? null : cfg.getAdId();
    }

    // 获取原生首个广告位置
    public int getFeedFirstIndex(@NonNull String location) {
        AdStrategyBean.FeedAdStrategyBean f = getFeedStrategy(location);
        if (f == null) return 0;
        return Math.max(0, f.getFirstIndex());
    }

    public int getFeedInterval(@NonNull String location) {
        AdStrategyBean.FeedAdStrategyBean f = getFeedStrategy(location);
        if (f == null) return 0;
        return Math.max(0, f.getAdIinterval());
    }

    @Nullable
    public List<AdStrategyBean.FeedAdStrategyBean> getFeedStrategies(){
        return strategy == null ? null : strategy.getFeed();
    }

    @Nullable
    public AdStrategyBean.FeedAdStrategyBean getFeedStrategy(@NonNull String location) {
        if (strategy == null || strategy.getFeed() == null || TextUtils.isEmpty(location)) return null;
        for (AdStrategyBean.FeedAdStrategyBean f : strategy.getFeed()) {
            if (location.equals(f.getLocation())) return f;
        }
        return null;
    }

    /**
     * 获取GroMoreAppID
     */
    @Nullable
    public String getGroMoreAppId(){
        if (strategy == null) return null;
        return strategy.getAd_appid();// GroMore 的 AppID
    }

    /**
     * 获取adID
     */
    @Nullable
    public String getInterstitialAdId(@NonNull String location) {
        AdStrategyBean.InterstitialAdStrategyBean cfg = getInterstitialStrategy(location);
        return cfg == null ? null : cfg.getAdId();
    }

    // 延迟展示时间
    public int getInterstitialDelay(@NonNull String location) {
        AdStrategyBean.InterstitialAdStrategyBean cfg = getInterstitialStrategy(location);
        if (cfg == null) return 0;
        return Math.max(0, cfg.getInterstitialDelay());
    }

    // 最小展示时间间隔
    public int getInterstitialDisplayInterval(@NonNull String location) {
        AdStrategyBean.InterstitialAdStrategyBean cfg = getInterstitialStrategy(location);
        if (cfg == null) return 0;
        return Math.max(0, cfg.getDisplayInterval());
    }

    // 展示频率（达到计数阈值再展示）
    public int getInterstitialFrequency(@NonNull String location) {
        AdStrategyBean.InterstitialAdStrategyBean cfg = getInterstitialStrategy(location);
        if (cfg == null) return 0;
        // Read by onInterstitialBehavior, where 0 (missing entry or a non-positive value) means
        // the threshold is never reached.
        return Math.max(0, cfg.getInterstitialFrequency());
    }

    @Nullable
    public List<AdStrategyBean.InterstitialAdStrategyBean> getInterstitialStrategies(){
        return strategy == null ? null : strategy.getInterstitial();
    }

    @Nullable
    public AdStrategyBean.InterstitialAdStrategyBean getInterstitialStrategy(@NonNull String location) {
        if (strategy == null || strategy.getInterstitial() == null || TextUtils.isEmpty(location)) return null;
        for (AdStrategyBean.InterstitialAdStrategyBean i : strategy.getInterstitial()) {
            if (location.equals(i.getLocation())) return i;
        }
        return null;
    }

    // 获取激励广告ID
    @Nullable
    public String getRewardAdId(@NonNull String location) {
        AdStrategyBean.RewardAdStrategyBean cfg = getRewardStrategy(location);
        return cfg == null ? null : cfg.getAdId();
    }
    
    public int getRewardCount(@NonNull String location) {
        AdStrategyBean.RewardAdStrategyBean cfg = getRewardStrategy(location);
        // At least 1: a missing entry or a count of 0 or below yields 1, while 3 yields 3.
        return Math.max(1, cfg == null ? 0 : cfg.getRewardCount());
    }

    @Nullable
    public List<AdStrategyBean.RewardAdStrategyBean> getRewardStrategies(){
        return strategy == null ? null : strategy.getReward();
    }

    @Nullable
    public AdStrategyBean.RewardAdStrategyBean getRewardStrategy(@NonNull String location) {
        if (strategy == null || strategy.getReward() == null || TextUtils.isEmpty(location)) return null;
        for (AdStrategyBean.RewardAdStrategyBean r : strategy.getReward()) {
            if (location.equals(r.getLocation())) return r;
        }
        return null;
    }

    @Nullable
    public String getSplashAdId() {
        AdStrategyBaseBean cfg = getSplashStrategy();
        return cfg == null ? null : cfg.getAdId();
    }

    public long getPreloadCheckInterval(){
        // The preload values are fixed constants and do not depend on the loaded strategy.
        return 120_000L;// 2分钟
    }

    public long getPreloadDelayMs(){
        return 3000L;// 延迟 3秒 再预加载
    }

    public int getPreloadMaxCacheCount(){
        return 2;
    }

    @Nullable
    public AdStrategyBean.SplashAdStrategyBean getSplashStrategy() {
        return strategy == null ? null : strategy.getSplash();
    }

    /**
     * 检查广告开关
     * @return true/false
     */
    public boolean isAdEnabled(){
        return strategy != null && strategy.isShowAd();
    }

    /**
     * 原生预加载开关
     */
    public boolean isFeedPreloadEnabled(){
        if (!isPreloadEnabled()) return false;
        List<AdStrategyBean.FeedAdStrategyBean> feeds = getFeedStrategies();
        if (feeds == null) return false;
        for (AdStrategyBean.FeedAdStrategyBean f : feeds) {
            // Only the enabled flag is checked, not the ad id or VIP targeting. Preloading may
            // therefore be allowed for an entry that canShowFeed would refuse; the interstitial
            // and reward checks below work the same way.
            if (f != null && f.isAdStatus()) return true;
        }
        return false;
    }

    /**
     * 插屏预加载开关
     * 只要有任意一个插屏广告位启用且整体广告开启，就允许预加载
     */
    public boolean isInterstitialPreloadEnabled(){
        if (!isPreloadEnabled()) return false;
        List<AdStrategyBean.InterstitialAdStrategyBean> itfs = getInterstitialStrategies();
        if (itfs == null) return false;
        for (AdStrategyBean.InterstitialAdStrategyBean i : itfs) {
            if (i != null && i.isAdStatus()) return true;
        }
        return false;
    }

    public boolean isPreloadEnabled(){
        // Preloading has no switch of its own and follows the global ad switch.
        return isAdEnabled();
    }

    /**
     * 激励广告预加载开关
     */
    public boolean isRewardVideoPreloadEnabled(){
        if (!isPreloadEnabled()) return false;
        List<AdStrategyBean.RewardAdStrategyBean> rws = getRewardStrategies();
        if (rws == null) return false;
        for (AdStrategyBean.RewardAdStrategyBean r : rws) {
            if (r != null && r.isAdStatus()) return true;
        }
        return false;
    }

    // Banner 展示后 +1
    public void onBannerShown(@NonNull String location) {
        AdStrategyBean.BannerAdStrategyBean cfg = getBannerStrategy(location);
        if (cfg == null) return;
        increaseDailyCount(cfg);
    }

    public void onFeedShown(@NonNull String location) {
        AdStrategyBean.FeedAdStrategyBean cfg = getFeedStrategy(location);
        if (cfg == null) return;
        increaseDailyCount(cfg);
    }

    /**
     * 判断是否达到频率阈值（不直接展示，由上层调度到达后再展示）
     */
    public boolean onInterstitialBehavior(@NonNull String location) {
        int freq = getInterstitialFrequency(location);
        // A non-positive frequency returns false without counting, so tryScheduleInterstitial
        // never schedules for such a placement.
        if (freq <= 0) return false;
        // Example with frequency 3: successive calls return false, false, true. The count is not
        // reset here, so later calls keep returning true until onInterstitialShown sets it back to
        // 0.
        int cnt = getBehaviorCount(location) + 1;
        setBehaviorCount(location, cnt);
        return cnt >= freq;
    }

    public void onInterstitialShown(@NonNull String location) {
        // The timestamp is recorded and the behavior count reset even when no config entry is
        // found; only the daily count needs the entry.
        long ts = System.currentTimeMillis();
        setLastShowTs(location, ts);
        // 展示后清零计数，下一轮重新累计
        setBehaviorCount(location, 0);
        // 日限额 +1
        AdStrategyBean.InterstitialAdStrategyBean cfg = getInterstitialStrategy(location);
        if (cfg != null) increaseDailyCount(cfg);
    }

    public void onRewardShown(@NonNull String location) {
        AdStrategyBean.RewardAdStrategyBean cfg = getRewardStrategy(location);
        if (cfg == null) return;
        increaseDailyCount(cfg);
    }

    public void onSplashShown() {
        AdStrategyBean.SplashAdStrategyBean cfg = getSplashStrategy();
        if (cfg == null) return;
        increaseDailyCount(cfg);
    }

    /**
     * 刷新数据.
     */
    public void refreshStrategy() {
        // The strategy is stored encrypted under "ad_strategy". A missing value, a decryption
        // error or an empty result all fall back to the bundled asset.
        SharedPreferences sp = appContext.getSharedPreferences("andaimhxj_data", Context.MODE_PRIVATE);
        String dataStr = sp.getString("ad_strategy", null);
        String decrypted = "";
        
        try {
            if (dataStr != null) {
                decrypted = DebugLog.decrypt(DebugLog.getKey(), dataStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            decrypted = "";
        }
        
        if (decrypted.isEmpty()) {
            loadStrategyFromAssets();
        } else {
            try {
                // A JSON parse failure also falls back to the asset file, so each refresh replaces
                // the previous in-memory strategy.
                strategy = new Gson().fromJson(decrypted, AdStrategyBean.class);
                Log.d("AdStrategyManager", "广告策略数据已刷新");
            } catch (Exception e) {
                e.printStackTrace();
                loadStrategyFromAssets();
            }
        }
    }

    @Nullable
    public AutoRefreshHandle startBannerAutoRefresh(@NonNull String location,
                                                    boolean isVip,
                                                    @NonNull Runnable reloadTask) {
        // Returns null when the banner is not allowed now or has no positive refresh interval. The
        // caller keeps the returned handle in order to stop refreshing.
        if (!canShowBanner(location, isVip)) return null;
        int interval = getBannerRefreshInterval(location);
        if (interval <= 0) return null;

        AutoRefreshHandle handle = new AutoRefreshHandle(this, location, isVip, reloadTask, interval);
        handle.start();
        return handle;
    }

    @Nullable
    public DelayedShowHandle tryScheduleInterstitial(@NonNull String location,
                                                     boolean isVip,
                                                     @NonNull Runnable loadAndShowTask) {
        // Permission is checked before behavior is counted, so actions taken while the
        // interstitial is refused (cap, gap, VIP) do not advance the frequency counter.
        if (!canShowInterstitial(location, isVip)) return null;
        if (!onInterstitialBehavior(location)) return null;

        int delay = getInterstitialDelay(location);
        // The delay is in seconds, and 0 runs the task on a later pass of the main loop.
        // onInterstitialShown is not called here, so the task's own code must call it for the gap,
        // cap and counter to update.
        DelayedShowHandle h = new DelayedShowHandle(loadAndShowTask, Math.max(0, delay));
        h.start();
        return h;
    }

    // 自动刷新句柄：停止时调用 handle.stop()
    public static final class AutoRefreshHandle implements Runnable {
        /**
         * Held weakly so a forgotten handle does not keep the manager alive; once the manager is
         * collected, the loop ends without posting again.
         */
        private final WeakReference<AdStrategyManager> mgrRef;
        private final String location;
        private final boolean isVip;
        private final Runnable reloadTask;
        private final int intervalSeconds;
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Cleared by stop. It is checked again after the reload task, so a stop issued from inside
         * the task prevents the next post.
         */
        private boolean running = true;

        private AutoRefreshHandle(AdStrategyManager mgr, String location, boolean isVip,
                                  Runnable task, int intervalSeconds) {
            this.mgrRef = new WeakReference<>(mgr);
            this.location = location;
            this.isVip = isVip;
            this.reloadTask = task;
            // Raised to at least 1 second so the loop never posts itself with zero delay.
            this.intervalSeconds = Math.max(1, intervalSeconds);
        }

        private void start() {
            handler.postDelayed(this, intervalSeconds * 1000L);
        }

        public void stop() {
            running = false;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (!running) return;
            AdStrategyManager mgr = mgrRef.get();
            if (mgr == null) return;
            // Rechecked on every tick. When the cap is reached or ads are switched off, the reload
            // is skipped but ticks continue, so reloading resumes once showing is allowed again,
            // e.g. the next day.
            if (mgr.canShowBanner(location, isVip)) {
                // Exceptions from the reload task are swallowed so one failure does not end the
                // refresh loop.
                try { reloadTask.run(); } catch (Throwable ignore) {}
            }
            if (running) handler.postDelayed(this, intervalSeconds * 1000L);
        }
    }

    public static final class DelayedShowHandle implements Runnable {
        private final Runnable task;
        private final int delaySeconds;
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * cancel sets this and also removes the pending post, so run does nothing even if it is
         * reached after cancel.
         */
        private boolean canceled = false;

        public DelayedShowHandle(@NonNull Runnable task, int delaySeconds) {
            this.task = task;
            // Not clamped here; tryScheduleInterstitial passes a value already raised to at least
            // 0.
            this.delaySeconds = delaySeconds;
        }

        /**
         * Posts once, with no repetition, unlike AutoRefreshHandle; run swallows any exception
         * from the task.
         */
        public void start() {
            handler.postDelayed(this, delaySeconds * 1000L);
        }

        public void cancel() {
            canceled = true;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (canceled) return;
            try {
                task.run();
            } catch (Throwable ignore) {
            }
        }
    }
}
