/*
 * Carries one match found for a key (keyset ID, vendor, brand, model, key code and an integer
 * frequency) and converts itself into IRMatchResult form. Only the key code, frequency and keyset
 * ID survive that conversion; vendor, brand and model are dropped.
 */
package com.ixvavik.rc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配结果模型
 */
public class MatchResult {
    
    private String keysetId;
    
    private String vendor;
    
    private String brandName;
    
    private String modelName;
    
    private String keycode;
    
    /**
     * Carrier frequency as an int; the full constructor sets 38000, while the no-argument
     * constructor leaves it 0 until setFrequency is called.
     */
    private int frequency;
    
    public MatchResult() {
    }
    
    public MatchResult(String keysetId, String vendor, String brandName, String modelName, String keycode) {
        this.keysetId = keysetId;
        this.vendor = vendor;
        this.brandName = brandName;
        this.modelName = modelName;
        this.keycode = keycode;
        this.frequency = 38000;
    }
    
    public String getBrandName() {
        return brandName;
    }
    
    public int getFrequency() {
        return frequency;
    }
    
    public String getKeycode() {
        return keycode;
    }
    
    public String getKeysetId() {
        return keysetId;
    }
    
    public String getModelName() {
        return modelName;
    }
    
    public String getVendor() {
        return vendor;
    }
    
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
    
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
    
    public void setKeycode(String keycode) {
        this.keycode = keycode;
    }
    
    public void setKeysetId(String keysetId) {
        this.keysetId = keysetId;
    }
    
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
    
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }
    
    /**
     * 将MatchResult转换为IRMatchResult
     */
    public IRMatchResult toIRMatchResult() {
        // setRemoteID("") leaves remoteID as an empty string rather than null, and the int
        // frequency becomes decimal text, so 38000 gives "38000". A keysetId containing
        // underscores is kept whole, since only remoteID is shortened.
        IRMatchResult result = new IRMatchResult();
        result.setRemoteID(""); // 不设置遥控器ID，keysetId存为matchId
        result.setKeyCode(this.keycode);
        result.setFrequency(String.valueOf(this.frequency));
        result.setMatchId(this.keysetId);
        return result;
    }
    
    /**
     * 将MatchResult列表转换为IRMatchResult列表
     */
    public static List<IRMatchResult> toIRMatchResultList(List<MatchResult> matchResults) {
        // Always returns a new list: a null input gives an empty list and null elements are
        // skipped, so the output can be shorter than the input while keeping its order.
        List<IRMatchResult> results = new ArrayList<>();
        if (matchResults != null) {
            for (MatchResult matchResult : matchResults) {
                if (matchResult != null) {
                    results.add(matchResult.toIRMatchResult());
                }
            }
        }
        return results;
    }
    
    @Override
    public String toString() {
        return "MatchResult{" +
                "keysetId='" + keysetId + '\'' +
                ", vendor='" + vendor + '\'' +
                ", brandName='" + brandName + '\'' +
                ", modelName='" + modelName + '\'' +
                ", keycode='" + keycode + '\'' +
                ", frequency=" + frequency +
                '}';
    }
}
