/*
 * Creates a loader wrapper around a new SDK ad-native object for the given context on each call.
 */
package cn.alletia.nga.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class NGAdManager {
    public NGAdBase createAdNative(Context context) {
        return new NGAdBase(TTAdSdk.getAdManager().createAdNative(context));
    }
}
