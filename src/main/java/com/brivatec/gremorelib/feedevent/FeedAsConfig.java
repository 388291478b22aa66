package com.brivatec.gremorelib.feedevent;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Feedback (conversion report) strategy from getSdkPushParam: the events to report once their
 * trigger conditions are met.
 */
@Keep
public class FeedAsConfig implements Serializable {
    public List<FeedAsEvent> event_list = new ArrayList<>();

    /**
     * Valid when it names at least one event.
     */
    public boolean isValid() {
        return event_list != null && !event_list.isEmpty();
    }
}
