/*
 * Wraps one SDK express ad and exposes only its mediation manager, which is read from the wrapped
 * ad on each call.
 */
package cn.alletia.nga.ad;

import com.bytedance.sdk.openadsdk.MediationBaseManager;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NGExpressAd {
    private final TTNativeExpressAd ad;

    public NGExpressAd(TTNativeExpressAd ad) {
        this.ad = ad;
    }

    public MediationBaseManager getMediationManager() {
        return ad.getMediationManager();
    }
}
