// Stand-in for the ad SDK's mediation MediationNativeManager (the real SDK is not on Maven
// Central).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager extends MediationBaseManager {
    /** Always true in the stand-in: its native ads are rendered by the SDK. */
    boolean isExpress();
}
