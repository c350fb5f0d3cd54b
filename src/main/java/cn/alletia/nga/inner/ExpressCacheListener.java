/*
 * Receives the banner express load started by AdCacheManager.preloadAds and stores whether the
 * loaded ad's mediation manager reports ready, keyed by the cached codeId. Errors are only logged,
 * so any earlier ready flag stays as it was.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGExpressAd;
import cn.alletia.nga.cache.AdCache;

import java.util.List;

public class ExpressCacheListener implements NGAdBase.ExpressAdListener {

    public final AdCache cache;
    public final AdCacheManager manager;


    public ExpressCacheListener(AdCacheManager adCacheManager, AdCache adCache) {
        cache = adCache;
        manager = adCacheManager;
    }

    @Override
    public void onError(int code, String message) {
        SdkLog.d(AdCacheManager.LOG_TAG, "onError: code = " + code + " msg = " + message);
    }

    @Override
    public void onExpressAdLoad(List<NGExpressAd> ads) {
        if (!CollectionUtils.isEmpty(ads)) {
            // Only the first ad in the list decides the flag; a null or empty list writes nothing.
            manager.setTypeReady(cache.codeId, ads.get(0).getMediationManager().isReady());
        }
    }
}
