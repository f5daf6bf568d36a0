/*
 * Stand-in for ACExpandKey of the native AC code library (KKACManager), which can't be had: an extra
 * AC key (tag 1515 of ACConstants) with its states, the power state and the modes it works in.
 */
package com.ixvavik.irlib.manager.ac;

import java.util.ArrayList;
import java.util.List;

public class ACExpandKey {
    public int fid;
    public int minState;
    public int maxState;
    public int curState;
    // 0 = only while on, 1 = only while off, any other value = both
    public int supportPower;
    public List<Integer> supportModelList = new ArrayList<>();
    public List<Integer> stateRangeList = new ArrayList<>();

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getMinState() {
        return minState;
    }

    public void setMinState(int minState) {
        this.minState = minState;
    }

    public int getMaxState() {
        return maxState;
    }

    public void setMaxState(int maxState) {
        this.maxState = maxState;
    }

    public void setCurState(int curState) {
        this.curState = curState;
    }

    public void setSupportPower(int supportPower) {
        this.supportPower = supportPower;
    }

    public List<Integer> getSupportModelList() {
        return supportModelList;
    }

    public List<Integer> getStateRangeList() {
        return stateRangeList;
    }

    public boolean keyIsSingleState() {
        return stateRangeList.size() <= 1;
    }

    /** The key's current state, or -1 when it does not work in this power state or mode. */
    public int getExpandKeyState(int powerState, int modelType) {
        if ((supportPower == 0 || supportPower == 1) && supportPower != powerState) return -1;
        if (!supportModelList.contains(modelType)) return -1;
        return curState;
    }
}
