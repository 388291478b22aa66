package com.brivatec.gremorelib;

import androidx.annotation.Keep;

@Keep
public abstract class IShowListener {
    /**
     * Only a failed load ends the step here; onForceEnd forwards to onEndNextStep too.
     */
    public void onAdLoadEnd(boolean z) {
        if (!z) {
            onEndNextStep(false);
        }
    }

    public void onAdReward() {
    }

    public void onAdShow(String str) {
    }

    public void onEndNextStep(boolean z) {
    }

    public void onForceEnd(boolean z) {
        onEndNextStep(z);
    }
}
