package com.brivatec.gremorelib;

/**
 * Result of AdManager.checkInitSdk. wasReady is true only when the SDK was ready before the call;
 * ready is whether the SDK reports ready now.
 */
public interface InitCallback {
    void initComplete(boolean wasReady, boolean ready);
}
