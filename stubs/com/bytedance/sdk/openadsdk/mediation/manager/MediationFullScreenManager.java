// Stand-in for the ad SDK's mediation MediationFullScreenManager (the real SDK is not on Maven
// Central).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager extends MediationBaseManager {
}
