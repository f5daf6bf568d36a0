/*
 * Holds the process-wide latest app config and the Gson used to save it. getInstance lazily
 * creates the single instance and gives it a Gson before storing it.
 */
package com.ixvavik.rc.manager;

import com.google.gson.Gson;
import com.ixvavik.rc.network.model.AppConfigModel;

/**
 * App 配置管理器（单例），保存当前配置。
 */
public final class AppConfigManager {

    static final String PREF_NAME = "app_config_pref";
    static final String PREF_KEY_CONFIG_JSON = "app_config_json";

    public static AppConfigManager instance;

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    AppConfigManager manager = new AppConfigManager();
                    manager.gson = new Gson();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    public AppConfigModel config;
    public Gson gson;

    /**
     * 获取新版本地址。
     *
     * @return 新版本 URL，未加载配置时为空字符串
     */
    public String getNewVersionUrl() {
        // Until a config has been stored, for example before AppConfigCallback.onSuccess has run,
        // this returns an empty string rather than null.
        return config != null ? config.newversionurl : "";
    }
}
