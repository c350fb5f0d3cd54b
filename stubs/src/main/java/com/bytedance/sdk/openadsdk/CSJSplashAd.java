// Stand-in for the ad network SDK.
package com.bytedance.sdk.openadsdk;

public class CSJSplashAd extends StandInAd {
}
