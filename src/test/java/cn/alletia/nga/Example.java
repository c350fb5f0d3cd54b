/*
 * Drives the cache manager through one full run under Robolectric. It initialises the SDK with
 * preloading on, saves five placements, rolls the splash day and records a show, then starts
 * preloading and splash caching. After waiting, it prints each cached entry's readiness and the
 * splash quota.
 */
package cn.alletia.nga;

import android.app.Application;

import cn.alletia.nga.cache.AdCache;
import cn.alletia.nga.config.SdkConfig;
import cn.alletia.nga.inner.AdCacheManager;
import cn.alletia.nga.inner.TaskScheduler;
import cn.alletia.nga.inner.ThreadType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfig config = new SdkConfig();
        config.preLoad = true;
        NGAdSdk.init(app, config);
        AdCacheManager manager = AdCacheManager.getInstance();
        // The last entry has an empty code id, and the stub loader answers such a slot with an
        // error.
        String[] codeIds = {"banner", "full-screen", "reward", "splash", ""};
        int[] types = {1, 10, 7, 3, 1};
        for (int i = 0; i < types.length; i++) {
            AdCache cache = new AdCache();
            cache.codeId = codeIds[i];
            cache.type = types[i];
            manager.saveAdCache(cache);
        }
        manager.resetSplashCountIfNewDay();
        manager.recordSplashShown();
        manager.startPreload(app);
        manager.scheduleSplashCache(app);
        CountDownLatch done = new CountDownLatch(1);
        // NETWORK runs one task at a time in order of due time, so this countdown fires only after
        // any work due within 2500 ms has run.
        TaskScheduler.postDelayed(ThreadType.NETWORK, done::countDown, 2500);
        done.await();
        for (AdCache cache : manager.loadCachedAds()) {
            System.out.println("type " + cache.type + " '" + cache.codeId + "' ready: " + manager.isTypeReady(cache.codeId));
        }
        System.out.println("splash quota: " + manager.hasSplashQuota());
    }
}
