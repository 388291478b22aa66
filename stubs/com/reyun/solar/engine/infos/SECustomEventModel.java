// Stand-in for the SolarEngine analytics SDK's SECustomEventModel (not on Maven Central). The
// project passes only the event name (the other two arguments are null), so their types are this
// stand-in's choice.
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

/**
 * A custom event: its name and two optional property objects.
 */
public class SECustomEventModel {
    private final String eventName;
    private final JSONObject preProperties;
    private final JSONObject customProperties;

    public SECustomEventModel(String eventName, JSONObject preProperties, JSONObject customProperties) {
        this.eventName = eventName;
        this.preProperties = preProperties;
        this.customProperties = customProperties;
    }

    public String getEventName() {
        return eventName;
    }

    public JSONObject getPreProperties() {
        return preProperties;
    }

    public JSONObject getCustomProperties() {
        return customProperties;
    }
}
