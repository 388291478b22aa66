// Stand-in for the ad SDK's TTAdConfig (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

/**
 * Start-up settings; the stand-in keeps them but needs none of them.
 */
public class TTAdConfig {
    private final String appId;
    private final boolean useMediation;
    private final TTCustomController customController;

    TTAdConfig(Builder builder) {
        appId = builder.appId;
        useMediation = builder.useMediation;
        customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private boolean useMediation;
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder customController(TTCustomController customController) {
            this.customController = customController;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
