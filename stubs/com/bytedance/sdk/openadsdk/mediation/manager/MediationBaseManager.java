// Stand-in for the ad SDK's mediation MediationBaseManager (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * Per-ad mediation view: ready from load until the ad is shown or destroyed.
 */
public interface MediationBaseManager {
    /** The ecpm is the one set by TTAdSdk.setShowEcpm (default "0"); null after setShowEcpm(null). */
    MediationAdEcpmInfo getShowEcpm();

    boolean isReady();

    void destroy();
}
