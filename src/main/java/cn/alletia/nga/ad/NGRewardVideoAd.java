/*
 * Wraps one SDK reward video ad and exposes just its mediation manager, which is read from the
 * wrapped ad on each call.
 */
package cn.alletia.nga.ad;

import com.bytedance.sdk.openadsdk.MediationBaseManager;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class NGRewardVideoAd {
    private final TTRewardVideoAd ad;

    public NGRewardVideoAd(TTRewardVideoAd ad) {
        this.ad = ad;
    }

    public MediationBaseManager getMediationManager() {
        return ad.getMediationManager();
    }
}
