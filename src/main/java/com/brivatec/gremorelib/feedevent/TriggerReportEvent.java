package com.brivatec.gremorelib.feedevent;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What is reported (as JSON in info1 of a track log) when an event triggers: the event names,
 * the matched rule group as JSON and the saved ad data of every type as JSON strings.
 */
@Keep
public class TriggerReportEvent implements Serializable {
    public String event_chinese_name = "";
    public String event_english_name = "";
    public String triggerCondition = "";
    public List<String> datas = new ArrayList<>();
}
