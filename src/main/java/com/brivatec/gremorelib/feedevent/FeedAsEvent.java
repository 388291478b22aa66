package com.brivatec.gremorelib.feedevent;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One event to report. ad_types names the ad types whose data is summed ("SPLASH_AD",
 * "NEW_INTERSTITIAL_AD", "REWARDED_VIDEO", "INFO_FLOW"). trigger_conditions is a list of rule
 * groups: the event triggers when every rule of any one group matches.
 */
@Keep
public class FeedAsEvent implements Serializable {
    public String event_chinese_name = "";
    public String event_english_name = "";
    public List<String> ad_types = new ArrayList<>();
    public List<List<RuleUnit>> trigger_conditions = new ArrayList<>();
    /** Hours after the first start in which the event may trigger; 0 means no limit. */
    public long data_window_hours;
}
