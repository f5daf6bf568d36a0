/*
 * Plain holder of eight public string fields with no logic; callers access fields directly.
 */
package com.ixvavik.rc.model;

/**
 * 个人信息
 */
public class PersonalInfo {
    public String key;
    public String collectNum;
    public String objective;
    public String scene;
    public String time;
    public String look;
    public String timestamp;
    public String content;
}
