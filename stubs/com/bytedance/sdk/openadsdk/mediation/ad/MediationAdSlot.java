// Stand-in for the ad SDK's mediation MediationAdSlot (the real SDK is not on Maven Central).
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * Mediation extras of an ad request; the stand-in keeps them but needs none of them.
 */
public class MediationAdSlot {
    private final boolean muted;
    private final float volume;
    private final boolean bidNotify;

    MediationAdSlot(Builder builder) {
        muted = builder.muted;
        volume = builder.volume;
        bidNotify = builder.bidNotify;
    }

    public static class Builder {
        private boolean muted;
        private float volume;
        private boolean bidNotify;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
