/*
 * Sets up the SDK: init saves the application context for preference storage and stores the
 * config. It must run before any preference access, and getAdManager returns a new manager on
 * every call.
 */
package cn.alletia.nga;

import android.content.Context;

import cn.alletia.nga.ad.NGAdManager;
import cn.alletia.nga.config.SdkConfig;
import cn.alletia.nga.inner.PreferenceStore;
import cn.alletia.nga.inner.SdkConfigManager;

public class NGAdSdk {
    public static void init(Context context, SdkConfig config) {
        PreferenceStore.init(context);
        SdkConfigManager.getInstance().setConfig(config);
    }

    public static NGAdManager getAdManager() {
        return new NGAdManager();
    }
}
