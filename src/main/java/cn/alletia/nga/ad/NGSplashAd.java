/*
 * Wraps one SDK splash ad and exposes only its mediation manager, fetched from the wrapped ad on
 * each call.
 */
package cn.alletia.nga.ad;

import com.bytedance.sdk.openadsdk.MediationBaseManager;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class NGSplashAd {
    private final CSJSplashAd ad;

    public NGSplashAd(CSJSplashAd ad) {
        this.ad = ad;
    }

    public MediationBaseManager getMediationManager() {
        return ad.getMediationManager();
    }
}
