/*
 * Carries the settings shared by every ad placement kind: an on/off status, a unit ID, a strategy
 * number, a daily limit, a location key and a name. Fields are public and the setters do no
 * checks, so direct writes and setter calls behave alike.
 */
package com.ixvavik.ad.gromore.bean;

/**
 * 广告基础bean
 */
public class AdStrategyBaseBean {
    /**
     * Stays false when a parsed config leaves it out.
     */
    public boolean adStatus;
    public String adId;
    public int strategy;
    public int dailyLimit;
    public String location; // 位置标识
    public String adName;

    public boolean isAdStatus() {
        return adStatus;
    }

    public void setAdStatus(boolean adStatus) {
        this.adStatus = adStatus;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getStrategy() {
        return strategy;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }
}
