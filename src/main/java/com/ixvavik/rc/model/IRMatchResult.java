/*
 * Holds one matched remote key: the remote ID, its key code, a frequency kept as text, and a
 * matchId that Room's @Ignore keeps out of persistence. Both the three-argument constructor and
 * setRemoteID reduce the given ID to the part after its last underscore before storing it.
 */
package com.ixvavik.rc.model;

import androidx.room.Ignore;

/**
 * 红外遥控匹配结果模型
 * 包含匹配到的遥控器ID和按键代码
 */
public class IRMatchResult {
    
    private String remoteID; // 遥控器ID
    
    private String keyCode;  // 按键代码，如"power"
    
    private String frequency;
    
    @Ignore
    private String matchId;
    
    /**
     * Leaves every field null until the setters run.
     */
    public IRMatchResult() {
    }
    
    @Ignore
    public IRMatchResult(String remoteID, String keyCode, String frequency) {
        this.remoteID = extractRemoteIdFromFullId(remoteID);
        this.keyCode = keyCode;
        this.frequency = frequency;
    }

    /**
     * Returns the text after the last underscore, so "a_b_42" gives "42"; with no underscore, or
     * only a trailing one as in "abc_", the input comes back whole, and null or empty gives an
     * empty string.
     */
    public static String extractRemoteIdFromFullId(String matchId) {
        if (matchId == null || matchId.isEmpty()) {
            return "";
        }
        
        int lastUnderscoreIndex = matchId.lastIndexOf('_');
        if (lastUnderscoreIndex != -1 && lastUnderscoreIndex < matchId.length() - 1) {
            return matchId.substring(lastUnderscoreIndex + 1);
        }
        
        return matchId;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getRemoteID() {
        return remoteID;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setRemoteID(String remoteID) {
        // 自动提取最后部分作为remoteID
        this.remoteID = extractRemoteIdFromFullId(remoteID);
    }

    @Override
    public String toString() {
        return "IRMatchResult{" +
                "remoteID='" + remoteID + '\'' +
                ", keyCode='" + keyCode + '\'' +
                ", frequency='" + frequency + '\'' +
                ", matchId='" + matchId + '\'' +
                '}';
    }
}
