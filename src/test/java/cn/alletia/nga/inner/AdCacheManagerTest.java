/*
 * Checks the cache manager's behaviour under Robolectric. Before each test the singleton is
 * cleared and the SDK is re-initialised with preloading on. Tests then write preference keys
 * directly, using the manager's own constants, and assert on readiness, counts and quota. The
 * config object stays shared with the SDK, so flipping preLoad during a test takes effect.
 */
package cn.alletia.nga.inner;

import static cn.alletia.nga.inner.AdCacheManager.*;
import static org.junit.Assert.*;

import android.app.Application;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.cache.AdCache;
import cn.alletia.nga.config.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {
    private final SdkConfig config = new SdkConfig();
    private final Application app = RuntimeEnvironment.getApplication();
    private AdCacheManager manager;

    @Before
    public void setUp() {
        AdCacheManager.instance = null;
        config.preLoad = true;
        NGAdSdk.init(app, config);
        manager = AdCacheManager.getInstance();
    }

    private void save(String codeId, int type) {
        AdCache cache = new AdCache();
        cache.codeId = codeId;
        cache.type = type;
        manager.saveAdCache(cache);
    }

    // A thread type runs its tasks in order: a later task waits for the earlier.
    private static void awaitNetwork(long delayMillis) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        TaskScheduler.postDelayed(ThreadType.NETWORK, done::countDown, delayMillis);
        // The bounded wait makes a stuck NETWORK queue fail the test instead of hanging it.
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private static int splashCount() {
        // A default of -1 tells a missing count apart from a stored 0.
        return PreferenceStore.getInt(SPLASH_SPACE, KEY_SPLASH_COUNT, -1);
    }

    @Test
    public void savedPlacementsReadBackReplacedByCodeIdWithCorruptEntriesDropped() {
        // The second save of "banner" replaces the first. The raw entries "a" (not hex) and "b" (a
        // JSON array, not an object) are expected to be skipped, leaving one entry of type 7.
        save("banner", 1);
        save("banner", 7);
        PreferenceStore.putString(CACHE_SPACE, "a", "zz");
        PreferenceStore.putString(CACHE_SPACE, "b", StringCodec.encode("[]"));
        assertEquals(1, manager.loadCachedAds().size());
        assertEquals(7, manager.loadCachedAds().get(0).type);
    }

    @Test
    public void preloadMarksBannerAndVideosReadyButNotSplashOrEmptyCodeIdAndNothingWithPreLoadOff() throws Exception {
        save("banner", 1);
        save("full", 10);
        save("reward", 7);
        save("splash", 3);
        save("", 1);
        PreferenceStore.putInt(SPLASH_SPACE, KEY_PREV_DAY_SPLASH_COUNT, 2);
        // With preLoad off, nothing should become ready, even though a previous-day count of 2 is
        // stored.
        config.preLoad = false;
        manager.startPreload(app);
        manager.scheduleSplashCache(app);
        awaitNetwork(2100);
        assertFalse(manager.isTypeReady("banner") || manager.isTypeReady("splash"));
        config.preLoad = true;
        manager.startPreload(app);
        awaitNetwork(100);
        assertTrue(manager.isTypeReady("banner") && manager.isTypeReady("full") && manager.isTypeReady("reward"));
        // Splash is not preloaded here, and the empty code id fails in the stub loader.
        assertFalse(manager.isTypeReady("splash") || manager.isTypeReady(""));
    }

    @Test
    public void splashPreloadsOnlyWithQuota() throws Exception {
        save("splash", 3);
        // With no previous-day count there is no quota, so splash stays unready. Once 2 is stored,
        // the same call makes it ready within 2100 ms.
        manager.scheduleSplashCache(app);
        awaitNetwork(2100);
        assertFalse(manager.isTypeReady("splash"));
        PreferenceStore.putInt(SPLASH_SPACE, KEY_PREV_DAY_SPLASH_COUNT, 2);
        manager.scheduleSplashCache(app);
        awaitNetwork(2100);
        assertTrue(manager.isTypeReady("splash"));
    }

    @Test
    public void splashCountRestartsAfterThreeHoursAndRollsOverEachDayBoundingTheQuota() {
        long now = System.currentTimeMillis();
        // Two shows on the same day give a count of 2. A second reset on that day keeps it, and
        // the test expects no quota.
        manager.resetSplashCountIfNewDay();
        manager.recordSplashShown();
        manager.recordSplashShown();
        manager.resetSplashCountIfNewDay();
        assertEquals(2, splashCount());
        assertFalse(manager.hasSplashQuota());
        // A last show three hours back restarts the count at 1.
        PreferenceStore.putLong(SPLASH_SPACE, KEY_LAST_SPLASH_TIME, now - THREE_HOURS_MILLIS);
        manager.recordSplashShown();
        assertEquals(1, splashCount());
        // A last show more than three hours in the future also restarts the count: the first call
        // sets 1 and the second sets 2.
        PreferenceStore.putLong(SPLASH_SPACE, KEY_LAST_SPLASH_TIME, now + THREE_HOURS_MILLIS + 60_000);
        manager.recordSplashShown();
        manager.recordSplashShown();
        assertEquals(2, splashCount());
        // A last show one day back rolls the day over and zeroes the count. Quota then holds at
        // counts 0 and 1 and ends at 2.
        PreferenceStore.putLong(SPLASH_SPACE, KEY_LAST_SPLASH_TIME, now - ONE_DAY_MILLIS);
        manager.resetSplashCountIfNewDay();
        assertEquals(0, splashCount());
        assertTrue(manager.hasSplashQuota());
        manager.recordSplashShown();
        assertTrue(manager.hasSplashQuota());
        manager.recordSplashShown();
        assertFalse(manager.hasSplashQuota());
        // With a previous-day count of 1 there is no quota, even at a count of 0.
        PreferenceStore.putInt(SPLASH_SPACE, KEY_PREV_DAY_SPLASH_COUNT, 1);
        PreferenceStore.putInt(SPLASH_SPACE, KEY_SPLASH_COUNT, 0);
        assertFalse(manager.hasSplashQuota());
    }
}
