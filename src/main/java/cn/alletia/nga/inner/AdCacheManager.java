/*
 * Saves ad placements to preference storage, preloads them, and counts splash displays to decide
 * whether splash preloading is allowed. saveAdCache stores each AdCache under its encoded codeId,
 * and loadCachedAds reads the entries back once and keeps the list. startPreload and
 * scheduleSplashCache post preloadAds or preloadSplash to the network thread. The listener given
 * to each load reports readiness back through setTypeReady. hasSplashQuota passes only after
 * resetSplashCountIfNewDay has moved a count above 1 into the previous-day slot, and
 * recordSplashShown is what builds that count up.
 */
package cn.alletia.nga.inner;

import android.content.Context;

import cn.alletia.nga.NGAdSdk;
import cn.alletia.nga.ad.NGAdBase;
import cn.alletia.nga.cache.AdCache;
import cn.alletia.nga.config.AdPlacement;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdCacheManager {
    public static final String LOG_TAG = "CacheTask#";
    public static final String CACHE_SPACE = "cn.alletia.nga.ad.cache";
    public static final String TYPE_SPACE = "cn.alletia.nga.ad.cache.type";

    public static final String SPLASH_SPACE = "cn.alletia.nga.ad.cache.splash";
    public static final String KEY_LAST_SPLASH_TIME = "lastSplashTime";
    public static final String KEY_SPLASH_COUNT = "splashCount";
    public static final String KEY_PREV_DAY_SPLASH_COUNT = "prevDaySplashCount";

    public static final long THREE_HOURS_MILLIS = 3 * 60 * 60 * 1000;
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Created lazily by getInstance, whose synchronized body stops two threads from each building
     * an instance.
     */
    public static AdCacheManager instance;
    /**
     * Holds the list for loadCachedAds; it stays null until the store first returns entries.
     */
    public List<AdCache> cachedAds = null;

    public static synchronized AdCacheManager getInstance() {
        if (instance == null) {
            instance = new AdCacheManager();
        }
        return instance;
    }

    private void preloadSplash(Context context) {
        // type 3: splash
        AdCache adCache = CollectionUtils.find(loadCachedAds(), it -> it.type == 3);
        SdkLog.d(LOG_TAG, "adCache = " + adCache);
        // When no type-3 entry is cached, no splash load starts.
        if (adCache == null) {
            return;
        }
        NGAdBase adBase = NGAdSdk.getAdManager().createAdNative(context);
        // SplashCacheListener marks this codeId ready only after the splash renders.
        adBase.loadSplashAd(PlacementConverter.toPlacement(adCache), new SplashCacheListener(this, adCache), 3500);
    }

    private void preloadAds(Context context) {
        // One ad-native object serves every load in the loop; types other than 1, 10 and 7,
        // including splash type 3, fall through the switch and are not loaded here.
        NGAdBase adBase = NGAdSdk.getAdManager().createAdNative(context);
        for (AdCache adCache : loadCachedAds()) {
            SdkLog.d(LOG_TAG, "adCache = " + adCache.toString());
            AdPlacement placement = PlacementConverter.toPlacement(adCache);
            // 1: banner, 10: full screen video, 7: reward video
            switch (adCache.type) {
                case 1:
                    adBase.loadBannerExpressAd(placement, new ExpressCacheListener(this, adCache));
                    break;
                case 10:
                    adBase.loadFullScreenVideoAd(placement, new FullScreenCacheListener(this, adCache));
                    break;
                case 7:
                    adBase.loadRewardVideoAd(placement, new RewardCacheListener(this, adCache));
                    break;
            }
        }
    }

    public void scheduleSplashCache(Context context) {
        // Both gates must pass: a splash quota based on yesterday's count, and the config's
        // preLoad flag.
        if (!hasSplashQuota() || !SdkConfigManager.getInstance().getConfig().preLoad) {
            SdkLog.d(LOG_TAG, "cacheSplash false.");
            return;
        }
        SdkLog.d(LOG_TAG, "cacheSplash");
        // Runs on the network thread after 2000 ms, using the context captured by the lambda.
        TaskScheduler.postDelayed(ThreadType.NETWORK, () -> preloadSplash(context), 2000);
    }

    public void setTypeReady(String id, boolean ready) {
        final String typeId = StringCodec.encode(id);
        // If encoding yields null, no flag is written, so isTypeReady keeps returning its default
        // of false.
        if (typeId != null) {
            PreferenceStore.putBoolean(TYPE_SPACE, typeId, ready);
        }
    }

    public final boolean hasSplashQuota() {
        int lastDayCount = PreferenceStore.getInt(SPLASH_SPACE, KEY_PREV_DAY_SPLASH_COUNT, 0);
        int count = PreferenceStore.getInt(SPLASH_SPACE, KEY_SPLASH_COUNT, 0);
        // Example: yesterday 5 shows, today 3 gives 4 >= 3, so true; today 5 gives false. A
        // previous-day count of 0 or 1 always gives false.
        return lastDayCount > 1 && lastDayCount - 1 >= count;
    }

    public boolean isTypeReady(String id) {
        final String typeId = StringCodec.encode(id);
        if (typeId == null) {
            return false;
        }
        return PreferenceStore.getBoolean(TYPE_SPACE, typeId, false);
    }

    public void saveAdCache(AdCache cache) {
        String adString = JsonHelper.toJson(cache).toString();
        String idHex = StringCodec.encode(cache.codeId);
        String adHex = StringCodec.encode(adString);
        // Entries are keyed by encoded codeId, so saving another cache with the same codeId
        // overwrites the earlier one; if either encoding is null, nothing is stored.
        if (idHex != null && adHex != null) {
            PreferenceStore.putString(CACHE_SPACE, idHex, adHex);
        }
    }

    public final List<AdCache> loadCachedAds() {
        if (cachedAds != null) {
            // Once filled, this list is returned unchanged, so caches saved later do not appear in
            // it.
            return cachedAds;
        }
        Map<String, ?> all = PreferenceStore.getAll(CACHE_SPACE);
        if (all.isEmpty()) {
            // An empty store returns a fresh list without setting the field, so the next call
            // reads the store again.
            return new ArrayList<>();
        }
        cachedAds = new ArrayList<>(all.size());
        for (String key : all.keySet()) {
            String cache = StringCodec.decode((String) all.get(key));
            SdkLog.d(LOG_TAG, " cache = " + cache);
            // Entries that fail to decode or parse are skipped, and the rest still load.
            if (cache != null) {
                AdCache adCache = JsonHelper.fromJson(cache, AdCache.class);
                if (adCache != null) {
                    cachedAds.add(adCache);
                }
            }
        }
        return cachedAds;
    }


    /**
     * 记录展示过启动页
     */
    public void recordSplashShown() {
        long now = System.currentTimeMillis();
        long lastShowTime = PreferenceStore.getLong(SPLASH_SPACE, KEY_LAST_SPLASH_TIME, 0L);

        long diff = now - lastShowTime;
        // Math.abs also treats a stored time in the future as a gap. Example: last shown 4 h ago
        // restarts the count at 1; last shown 1 h ago with count 2 makes it 3.
        if (Math.abs(diff) >= THREE_HOURS_MILLIS) {
            // 超过 3 小时，更新时间
            PreferenceStore.putLong(SPLASH_SPACE, KEY_LAST_SPLASH_TIME, now);
            // 重置展示次数
            PreferenceStore.putInt(SPLASH_SPACE, KEY_SPLASH_COUNT, 1);
        } else {
            int count = PreferenceStore.getInt(SPLASH_SPACE, KEY_SPLASH_COUNT, 0);
            // The time moves to now on every show, so the 3-hour window runs from the latest show,
            // not the first.
            PreferenceStore.putLong(SPLASH_SPACE, KEY_LAST_SPLASH_TIME, now);
            // 次数加 1
            PreferenceStore.putInt(SPLASH_SPACE, KEY_SPLASH_COUNT, count + 1);
        }
    }

    public void startPreload(Context context) {
        if (!SdkConfigManager.getInstance().getConfig().preLoad) {
            SdkLog.d(LOG_TAG, "startPreload preload false. ");
            return;
        }
        SdkLog.d(LOG_TAG, "startPreload preload true. ");
        SdkLog.d(LOG_TAG, "startPreload isSdkReady = " + TTAdSdk.isSdkReady());
        int delay = 500;
        // The SDK being ready already cuts the wait from 500 ms to 50 ms.
        if (TTAdSdk.isSdkReady()) {
            delay = 50;
        }
        TaskScheduler.postDelayed(ThreadType.NETWORK, () -> preloadAds(context), delay);
    }


    /**
     * 重置每日的参数 如果有新的一天启动
     */
    public void resetSplashCountIfNewDay() {
        long lastShowTime = PreferenceStore.getLong(SPLASH_SPACE, KEY_LAST_SPLASH_TIME, 0L);
        long now = System.currentTimeMillis();
        // Dividing epoch millis gives whole UTC days, whatever the device time zone.
        long lastDay = lastShowTime / ONE_DAY_MILLIS;
        long todayDay = System.currentTimeMillis() / ONE_DAY_MILLIS;
        // An unset time counts as day 0, so the first run takes this branch. Setting the time to
        // now makes the next recordSplashShown within 3 hours count up from 0.
        if (todayDay > lastDay) {
            int count = PreferenceStore.getInt(SPLASH_SPACE, KEY_SPLASH_COUNT, 0);
            // 重置展示次数
            PreferenceStore.putInt(SPLASH_SPACE, KEY_PREV_DAY_SPLASH_COUNT, count);
            PreferenceStore.putLong(SPLASH_SPACE, KEY_LAST_SPLASH_TIME, now);
            PreferenceStore.putInt(SPLASH_SPACE, KEY_SPLASH_COUNT, 0);
        }

    }
}
