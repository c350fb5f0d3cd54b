/*
 * Wraps one SDK full-screen video ad and hands out only its mediation manager, which is fetched
 * from the wrapped ad every time.
 */
package cn.alletia.nga.ad;

import com.bytedance.sdk.openadsdk.MediationBaseManager;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class NGFullScreenVideoAd {
    private final TTFullScreenVideoAd ad;

    public NGFullScreenVideoAd(TTFullScreenVideoAd ad) {
        this.ad = ad;
    }

    public MediationBaseManager getMediationManager() {
        return ad.getMediationManager();
    }
}
