/*
 * Base class for ad show callbacks, kept by @Keep. Every method is a no-op by default except two:
 * a failed load and a forced end both pass to onEndNextStep, so a subclass that overrides only
 * that method still hears when the flow ends.
 */
package com.brivatec.gremorelib;

import androidx.annotation.Keep;

@Keep
public abstract class IShowListener {
    /**
     * A successful load calls nothing here.
     */
    public void onAdLoadEnd(boolean loaded) {
        if (!loaded) {
            onEndNextStep(false);
        }
    }

    public void onAdReward() {
    }

    public void onAdShow(String ecpm) {
    }

    public void onEndNextStep(boolean shown) {
    }

    /**
     * A forced end reports through onEndNextStep with the same shown flag.
     */
    public void onForceEnd(boolean shown) {
        onEndNextStep(shown);
    }
}
