// Stand-in for the ad network SDK.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    /**
     * Always true here, whereas the real SDK reports false until its initialisation succeeds.
     */
    public static boolean isSdkReady() { return true; }

    public static TTAdManager getAdManager() { return new TTAdManager(); }
}
