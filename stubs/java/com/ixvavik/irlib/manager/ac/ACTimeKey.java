/*
 * Stand-in for ACTimeKey of the native AC code library (KKACManager), which can't be had: a timer key
 * (function 9 = power on, 10 = power off) with its choosable minutes and the timer that is set.
 */
package com.ixvavik.irlib.manager.ac;

import java.util.ArrayList;
import java.util.List;

public class ACTimeKey {
    public int fid;
    public List<Integer> timeRangeList = new ArrayList<>();
    public int curSetTime;
    public int timeDisplayValue;
    public long timeingEndTime;

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public List<Integer> getTimeRangeList() {
        return timeRangeList;
    }

    public int getCurSetTime() {
        return curSetTime;
    }

    public void setCurSetTime(int curSetTime) {
        this.curSetTime = curSetTime;
    }

    public void setTimeDisplayValue(int timeDisplayValue) {
        this.timeDisplayValue = timeDisplayValue;
    }

    public void setTimeingEndTime(long timeingEndTime) {
        this.timeingEndTime = timeingEndTime;
    }

    /** Minutes left until the set timer ends (rounded up), 0 when no timer runs. */
    public int cutTimeing() {
        long left = timeingEndTime - System.currentTimeMillis();
        if (timeingEndTime <= 0 || left <= 0) return 0;
        return (int) ((left + 59999) / 60000);
    }
}
