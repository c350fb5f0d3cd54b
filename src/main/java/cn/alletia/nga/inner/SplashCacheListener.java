/*
 * Receives the splash load started by AdCacheManager.preloadSplash and stores the splash ad's
 * mediation readiness under the cache's codeId. Only a successful render writes the flag. Load
 * success does nothing, and both failure callbacks only log the code and message, so an earlier
 * ready flag stays unchanged.
 */
package cn.alletia.nga.inner;

import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.ad.NGAdError;
import cn.alletia.nga.ad.NGSplashAd;
import cn.alletia.nga.cache.AdCache;

public class SplashCacheListener implements NGAdBase.SplashAdListener {

    public final AdCache cache;
    public final AdCacheManager manager;


    public SplashCacheListener(AdCacheManager adCacheManager, AdCache adCache) {
        cache = adCache;
        manager = adCacheManager;
    }

    @Override
    public void onSplashLoadFail(NGAdError error) {
        SdkLog.d(AdCacheManager.LOG_TAG, "onSplashLoadFail: code= " + error.getCode() + " msg = " + error.getMsg());
    }

    @Override
    public void onSplashRenderFail(NGSplashAd ad, NGAdError error) {
        SdkLog.d(AdCacheManager.LOG_TAG, "onSplashRenderFail: code= " + error.getCode() + " msg = " + error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(NGSplashAd ad) {
        if (ad != null) {
            // Readiness is recorded at render time rather than load time, so a splash that loads
            // but never renders is not marked ready here.
            manager.setTypeReady(cache.codeId, ad.getMediationManager().isReady());
        }
    }

    @Override
    public void onSplashLoadSuccess(NGSplashAd ad) {
    }
}
