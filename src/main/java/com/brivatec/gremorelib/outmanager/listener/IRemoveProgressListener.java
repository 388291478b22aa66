package com.brivatec.gremorelib.outmanager.listener;

public interface IRemoveProgressListener {
    /** Stops the loading screen from polling the splash flow. */
    void removeProgressListener();
}
