// Stand-in for the ad SDK's TTCustomController (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import java.util.Map;

/**
 * Privacy switches the app hands to the SDK; the project overrides every one of them.
 */
public abstract class TTCustomController {
    public abstract boolean isCanUseWifiState();

    public abstract boolean alist();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUsePhoneState();

    public abstract Map<String, Object> userPrivacyConfig();

    public abstract MediationPrivacyConfig getMediationPrivacyConfig();
}
