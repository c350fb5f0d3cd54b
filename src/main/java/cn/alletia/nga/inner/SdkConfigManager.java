/*
 * Holds the SdkConfig object for the whole process, as set by NGAdSdk.init, and returns null
 * before that. It keeps the same object rather than a copy, so later changes to its fields are
 * seen.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.config.SdkConfig;

public class SdkConfigManager {
    private static SdkConfigManager instance;
    private SdkConfig config;

    public static synchronized SdkConfigManager getInstance() {
        if (instance == null) {
            instance = new SdkConfigManager();
        }
        return instance;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public void setConfig(SdkConfig config) {
        this.config = config;
    }
}
