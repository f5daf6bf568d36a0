/*
 * Holds one processed device match: its id, source, frequency, brand, device, order, and a map
 * from key names to key data strings. Fields are set through the full constructor or the setters,
 * with no validation. The key helpers treat a null map as empty, so callers need no null checks
 * before looking up keys.
 */
package com.ixvavik.rc.model;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 设备匹配结果数据类
 * 
 * 用于表示处理后的单个设备匹配项
 */
public class DeviceMatchResult {
    private String matchId;
    private String source;
    private int frequency;
    private String brand;
    private String device;
    private int order;
    /**
     * May be null, for example after the no-argument constructor; every key helper below checks
     * for that.
     */
    private Map<String, String> decryptedKeys;
    
    public DeviceMatchResult() {
    }
    
    public DeviceMatchResult(String matchId, String source, int frequency, 
                           String brand, String device, int order,
                           Map<String, String> decryptedKeys) {
        this.matchId = matchId;
        this.source = source;
        this.frequency = frequency;
        this.brand = brand;
        this.device = device;
        this.order = order;
        // Stores the caller's map reference as given, so later changes to that map show through
        // this object.
        this.decryptedKeys = decryptedKeys;
    }
    
    // ==================== Getter和Setter方法 ====================
    
    public String getMatchId() {
        return matchId;
    }
    
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }
    
    public String getSource() {
        return source;
    }
    
    public void setSource(String source) {
        this.source = source;
    }
    
    public int getFrequency() {
        return frequency;
    }
    
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
    
    public String getBrand() {
        return brand;
    }
    
    public void setBrand(String brand) {
        this.brand = brand;
    }
    
    public String getDevice() {
        return device;
    }
    
    public void setDevice(String device) {
        this.device = device;
    }
    
    public int getOrder() {
        return order;
    }
    
    public void setOrder(int order) {
        this.order = order;
    }
    
    public Map<String, String> getDecryptedKeys() {
        return decryptedKeys;
    }
    
    public void setDecryptedKeys(Map<String, String> decryptedKeys) {
        this.decryptedKeys = decryptedKeys;
    }
    
    // ==================== 工具方法 ====================
    
    /**
     * 获取按键数据
     */
    public String getKeyData(String keyName) {
        // A null map and a missing key both give null, so callers cannot tell them apart here; use
        // hasKey for that.
        if (decryptedKeys != null) {
            return decryptedKeys.get(keyName);
        }
        return null;
    }
    
    /**
     * 获取所有按键名称
     */
    public Set<String> getAvailableKeys() {
        if (decryptedKeys != null) {
            // Map.keySet returns a view backed by the map, so removing names from it removes the
            // entries here too.
            return decryptedKeys.keySet();
        }
        // A fresh empty set each call, detached from this object, so adding to it has no effect.
        return new HashSet<>();
    }
    
    /**
     * 获取按键数量
     */
    public int getKeyCount() {
        return decryptedKeys != null ? decryptedKeys.size() : 0;
    }
    
    /**
     * 检查是否有指定的按键
     */
    public boolean hasKey(String keyName) {
        return decryptedKeys != null && decryptedKeys.containsKey(keyName);
    }
    
    @Override
    public String toString() {
        return "DeviceMatchResult{" +
                "matchId='" + matchId + '\'' +
                ", source='" + source + '\'' +
                ", frequency=" + frequency +
                ", brand='" + brand + '\'' +
                ", device='" + device + '\'' +
                ", order=" + order +
                ", keyCount=" + getKeyCount() +
                '}';
    }
}
