/*
 * Maps the ad strategy config onto one object: a global switch, an app ID, one splash entry and a
 * list of entries for each of banner, feed, reward and interstitial. Each nested class extends
 * AdStrategyBaseBean, so every entry carries the shared status, ID and limit fields plus its own
 * kind-specific numbers. Gson binds JSON keys to field names, so renaming a field here changes the
 * key the parser looks for.
 */
package com.ixvavik.ad.gromore.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 广告策略bean
 */
public class AdStrategyBean {
    /**
     * Defaults to false when the key is absent, so isShowAd returns false for a config without it.
     */
    private boolean showAd; // 是否展示广告
    /**
     * Read from the JSON key ad_appid as written, underscore included; the getter and setter keep
     * the same name.
     */
    private String ad_appid; // 广告应用ID

    /**
     * A single object rather than a list, so the config holds at most one splash entry.
     */
    private SplashAdStrategyBean splash;
    /**
     * Each of these lists is null, not empty, when its key is missing, so callers must check
     * before iterating.
     */
    private List<BannerAdStrategyBean> banner;
    private List<FeedAdStrategyBean> feed;
    private List<RewardAdStrategyBean> reward;
    // 同时兼容 "interstitial" 与 "intersititial" 两种字段名
    @SerializedName(value = "interstitial", alternate = {"intersititial"})
    private List<InterstitialAdStrategyBean> interstitial;
    
    /**
     * Adds nothing to the base fields.
     */
    public static class SplashAdStrategyBean extends AdStrategyBaseBean {}

    public static class BannerAdStrategyBean extends AdStrategyBaseBean {
        /**
         * Kept as an int with no unit stated in this class; zero when the key is absent.
         */
        private int refreshInterval;

        public int getRefreshInterval() {
            return refreshInterval;
        }

        public void setRefreshInterval(int refreshInterval) {
            this.refreshInterval = refreshInterval;
        }
    }

    public static class FeedAdStrategyBean extends AdStrategyBaseBean {
        private int firstIndex;
        /**
         * The field name carries a double i, and the JSON key must match that spelling.
         */
        private int adIinterval;
        private int adCount;

        public int getFirstIndex() {
            return firstIndex;
        }

        public void setFirstIndex(int firstIndex) {
            this.firstIndex = firstIndex;
        }

        public int getAdIinterval() {
            return adIinterval;
        }

        public void setAdIinterval(int adIinterval) {
            this.adIinterval = adIinterval;
        }

        public int getAdCount() {
            return adCount;
        }

        public void setAdCount(int adCount) {
            this.adCount = adCount;
        }
    }

    public static class RewardAdStrategyBean extends AdStrategyBaseBean {
        /**
         * Zero when the key is absent; nothing here enforces a minimum.
         */
        private int rewardCount;

        public int getRewardCount() {
            return rewardCount;
        }

        public void setRewardCount(int rewardCount) {
            this.rewardCount = rewardCount;
        }
    }

    /**
     * Its three timing numbers are plain ints with no range checks; each is zero when omitted.
     */
    public static class InterstitialAdStrategyBean extends AdStrategyBaseBean {
        private int displayInterval;
        private int interstitialDelay;
        private int interstitialFrequency;

        public int getDisplayInterval() {
            return displayInterval;
        }

        public void setDisplayInterval(int displayInterval) {
            this.displayInterval = displayInterval;
        }

        public int getInterstitialDelay() {
            return interstitialDelay;
        }

        public void setInterstitialDelay(int interstitialDelay) {
            this.interstitialDelay = interstitialDelay;
        }

        public int getInterstitialFrequency() {
            return interstitialFrequency;
        }

        public void setInterstitialFrequency(int interstitialFrequency) {
            this.interstitialFrequency = interstitialFrequency;
        }
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public String getAd_appid() {
        return ad_appid;
    }

    public void setAd_appid(String ad_appid) {
        this.ad_appid = ad_appid;
    }

    public SplashAdStrategyBean getSplash() {
        return splash;
    }

    public void setSplash(SplashAdStrategyBean splash) {
        this.splash = splash;
    }

    public List<BannerAdStrategyBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerAdStrategyBean> banner) {
        this.banner = banner;
    }

    public List<FeedAdStrategyBean> getFeed() {
        return feed;
    }

    public void setFeed(List<FeedAdStrategyBean> feed) {
        this.feed = feed;
    }

    public List<RewardAdStrategyBean> getReward() {
        return reward;
    }

    public void setReward(List<RewardAdStrategyBean> reward) {
        this.reward = reward;
    }

    public List<InterstitialAdStrategyBean> getInterstitial() {
        return interstitial;
    }

    public void setInterstitial(List<InterstitialAdStrategyBean> interstitial) {
        this.interstitial = interstitial;
    }
}
