/*
 * Abstract load-outcome callback; subclasses must implement both methods.
 */
package com.brivatec.gremorelib;

public abstract class LoadCallback {
    public abstract void onLoadFail();

    public abstract void onLoadSuccess();
}
