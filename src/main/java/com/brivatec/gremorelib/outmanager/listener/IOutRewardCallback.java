package com.brivatec.gremorelib.outmanager.listener;

public interface IOutRewardCallback {
    /** The reward ad flow is over, whether or not an ad was shown. */
    void onRewardEnd();
}
