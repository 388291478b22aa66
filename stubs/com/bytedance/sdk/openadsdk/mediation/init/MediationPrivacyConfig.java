// Stand-in for the ad SDK's mediation MediationPrivacyConfig (the real SDK is not on Maven
// Central).
package com.bytedance.sdk.openadsdk.mediation.init;

/**
 * Mediation privacy switches; the project's subclass calls these defaults through super.
 */
public class MediationPrivacyConfig {
    /** Personalised ads are not limited unless a subclass says so. */
    public boolean isLimitPersonalAds() {
        return false;
    }

    /** Programmatic recommendation stays on unless a subclass says so. */
    public boolean isProgrammaticRecommend() {
        return true;
    }
}
