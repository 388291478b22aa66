// Stand-in for the SolarEngine analytics SDK's SolarEngineManager (not on Maven Central): only
// getInstance, track and getDistinctId. Tracked events are kept in memory for tests.
package com.reyun.solar.engine;

import com.reyun.solar.engine.infos.SECustomEventModel;

import java.util.ArrayList;
import java.util.List;

public class SolarEngineManager {
    private static final SolarEngineManager instance = new SolarEngineManager();

    private final List<SECustomEventModel> trackedEvents = new ArrayList<>();
    private String distinctId = "";

    private SolarEngineManager() {
    }

    public static SolarEngineManager getInstance() {
        return instance;
    }

    /** Nothing is sent: the event is added to getTrackedEvents(). */
    public synchronized void track(SECustomEventModel event) {
        trackedEvents.add(event);
    }

    /**
     * "" by default, as from an engine that has no id yet (the project never starts the engine);
     * setDistinctId changes it.
     */
    public String getDistinctId() {
        return distinctId;
    }

    /** For tests: the events tracked so far, oldest first (the live list; clear() resets it). */
    public List<SECustomEventModel> getTrackedEvents() {
        return trackedEvents;
    }

    /** For tests: the id getDistinctId answers. */
    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }
}
