// Stand-in for the ad SDK's AdSlot (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * One ad request. The stand-in reads the code id (reported as the ecpm slot id), the ad count
 * and the accepted image size (the placeholder's height).
 */
public class AdSlot {
    private final String codeId;
    private final int adCount;
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;
    /**
     * These three values and the mediation slot are stored but never read in this stub, so they
     * change nothing here, unlike the real SDK, which uses them to request and render ads.
     */
    private final float expressViewAcceptedWidth;
    private final float expressViewAcceptedHeight;
    private final int orientation;
    private final MediationAdSlot mediationAdSlot;

    AdSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = builder.adCount;
        imgAcceptedWidth = builder.imgAcceptedWidth;
        imgAcceptedHeight = builder.imgAcceptedHeight;
        expressViewAcceptedWidth = builder.expressViewAcceptedWidth;
        expressViewAcceptedHeight = builder.expressViewAcceptedHeight;
        orientation = builder.orientation;
        mediationAdSlot = builder.mediationAdSlot;
    }

    String getCodeId() {
        return codeId;
    }

    int getAdCount() {
        return adCount;
    }

    int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;
        private float expressViewAcceptedWidth;
        private float expressViewAcceptedHeight;
        private int orientation;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        /** Sizes in px. */
        public Builder setImageAcceptedSize(int width, int height) {
            imgAcceptedWidth = width;
            imgAcceptedHeight = height;
            return this;
        }

        /** Sizes in dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressViewAcceptedWidth = width;
            expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
