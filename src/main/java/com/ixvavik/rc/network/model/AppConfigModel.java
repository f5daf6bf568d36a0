package com.ixvavik.rc.network.model;

/**
 * 应用配置数据模型
 * 
 * 职责：
 * - 封装从服务器获取的应用配置数据
 * 
 * 设计原则：
 * - 仅包含数据字段，无业务逻辑
 * - 与 JSON 数据对应
 */
public class AppConfigModel {
    // ==================== 通用配置字段 ====================

    /** 更新是否可取消 */
    public String updatecancelable;
    
    /** 版本号 */
    public String newversioncode;

    /** 版本描述 */
    public String newversiondesc;

    /** 下载地址 */
    public String newversionurl;

    /** 下个版本号 */
    public String NextReleaseVersion;
}
