/*
 * Records reward video readiness for loads started by AdCacheManager.preloadAds, keyed by the
 * cache's codeId. Only the cached callback writes the flag; the load callback does nothing, and
 * errors are only logged.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGRewardVideoAd;
import cn.alletia.nga.cache.AdCache;

public class RewardCacheListener implements NGAdBase.RewardVideoAdListener {

    public final AdCache cache;
    public final AdCacheManager manager;


    public RewardCacheListener(AdCacheManager adCacheManager, AdCache adCache) {
        cache = adCache;
        manager = adCacheManager;
    }

    @Override
    public void onError(int code, String message) {
        SdkLog.d(AdCacheManager.LOG_TAG, "onError: code = " + code + " msg = " + message);
    }

    @Override
    public void onRewardVideoAdLoad(NGRewardVideoAd ad) {

    }

    @Override
    public void onRewardVideoCached(NGRewardVideoAd ad) {
        // A null ad leaves the stored flag untouched.
        if (ad != null) {
            manager.setTypeReady(cache.codeId, ad.getMediationManager().isReady());
        }
    }
}
