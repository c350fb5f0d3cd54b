/*
 * Records full-screen video readiness for loads started by AdCacheManager.preloadAds, keyed by the
 * cache's codeId. The flag is written only once the video is cached, not on the earlier load
 * callback. Errors are only logged and leave the stored flag unchanged.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGFullScreenVideoAd;
import cn.alletia.nga.cache.AdCache;

public class FullScreenCacheListener implements NGAdBase.FullScreenVideoAdListener {

    public final AdCache cache;
    public final AdCacheManager manager;


    public FullScreenCacheListener(AdCacheManager adCacheManager, AdCache adCache) {
        cache = adCache;
        manager = adCacheManager;
    }

    @Override
    public void onError(int code, String message) {
        SdkLog.d(AdCacheManager.LOG_TAG, "onError: code = " + code + " msg = " + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(NGFullScreenVideoAd ad) {

    }

    @Override
    public void onFullScreenVideoCached(NGFullScreenVideoAd ad) {
        // A null ad skips the write, so the previous flag remains.
        if (ad != null) {
            manager.setTypeReady(cache.codeId, ad.getMediationManager().isReady());
        }
    }
}
