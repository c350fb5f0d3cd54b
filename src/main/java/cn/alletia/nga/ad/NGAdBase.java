/*
 * Turns the ad SDK's loader into an API keyed by placement. Each load method builds a slot that
 * carries only the placement's code id and hands the SDK an anonymous listener. That listener
 * forwards every callback to the caller's listener, wrapping each SDK ad in the matching NG type
 * and each splash error in NGAdError. The only state is the loader passed to the constructor, and
 * callbacks arrive on whatever thread the SDK calls from.
 */
package cn.alletia.nga.ad;

import cn.alletia.nga.config.AdPlacement;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;
import java.util.stream.Collectors;

public class NGAdBase {
    /**
     * Each listener interface mirrors an SDK listener one for one, so the caller gets the same
     * order and number of calls that the SDK makes.
     */
    public interface ExpressAdListener {
        void onError(int code, String message);
        void onExpressAdLoad(List<NGExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(NGFullScreenVideoAd ad);
        void onFullScreenVideoCached(NGFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(NGRewardVideoAd ad);
        void onRewardVideoCached(NGRewardVideoAd ad);
    }

    public interface SplashAdListener {
        void onSplashLoadFail(NGAdError error);
        void onSplashRenderFail(NGSplashAd ad, NGAdError error);
        void onSplashRenderSuccess(NGSplashAd ad);
        void onSplashLoadSuccess(NGSplashAd ad);
    }

    private final TTAdNative adNative;

    public NGAdBase(TTAdNative adNative) {
        this.adNative = adNative;
    }

    /**
     * Only the code id is set on the slot, and a null placement throws here before any SDK call.
     */
    private static AdSlot slot(AdPlacement placement) {
        return new AdSlot.Builder().setCodeId(placement.codeId).build();
    }

    public void loadBannerExpressAd(AdPlacement placement, ExpressAdListener listener) {
        adNative.loadBannerExpressAd(slot(placement), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) { listener.onError(code, message); }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Each SDK ad becomes its own NGExpressAd, in the same order, and the caller
                // receives a new list.
                listener.onExpressAdLoad(ads.stream().map(NGExpressAd::new).collect(Collectors.toList()));
            }
        });
    }

    public void loadFullScreenVideoAd(AdPlacement placement, FullScreenVideoAdListener listener) {
        adNative.loadFullScreenVideoAd(slot(placement), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) { listener.onError(code, message); }
            // The load and cached callbacks each build a new wrapper, so the two
            // NGFullScreenVideoAd objects are distinct even when the SDK passes the same ad.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) { listener.onFullScreenVideoAdLoad(new NGFullScreenVideoAd(ad)); }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) { listener.onFullScreenVideoCached(new NGFullScreenVideoAd(ad)); }
        });
    }

    public void loadRewardVideoAd(AdPlacement placement, RewardVideoAdListener listener) {
        adNative.loadRewardVideoAd(slot(placement), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) { listener.onError(code, message); }
            // As in the full-screen path, each callback builds a fresh NGRewardVideoAd.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) { listener.onRewardVideoAdLoad(new NGRewardVideoAd(ad)); }
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) { listener.onRewardVideoCached(new NGRewardVideoAd(ad)); }
        });
    }

    /**
     * timeoutMillis is passed to the SDK unchanged, and no timer is kept here.
     */
    public void loadSplashAd(AdPlacement placement, SplashAdListener listener, int timeoutMillis) {
        adNative.loadSplashAd(slot(placement), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) { listener.onSplashLoadSuccess(new NGSplashAd(ad)); }
            @Override
            public void onSplashLoadFail(CSJAdError error) { listener.onSplashLoadFail(new NGAdError(error)); }
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) { listener.onSplashRenderSuccess(new NGSplashAd(ad)); }
            // A render failure wraps both the ad and the error, each in a fresh object.
            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) { listener.onSplashRenderFail(new NGSplashAd(ad), new NGAdError(error)); }
        }, timeoutMillis);
    }
}
