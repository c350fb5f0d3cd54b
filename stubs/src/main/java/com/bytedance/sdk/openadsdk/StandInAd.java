// Stand-in for the ad network SDK.
package com.bytedance.sdk.openadsdk;

public class StandInAd {
    public MediationBaseManager getMediationManager() { return new MediationBaseManager(); }
}
