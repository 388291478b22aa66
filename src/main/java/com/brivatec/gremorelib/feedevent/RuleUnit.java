package com.brivatec.gremorelib.feedevent;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One trigger rule of a feed event, checked by FkManager.matchRuleUnit against the summed ad data
 * of the event's ad types (ecpm in yuan):
 * <ul>
 * <li>"ad_show" (0): number of shows &gt;= threshold;</li>
 * <li>"ecpm" (1): calculation "any": the highest single ecpm &gt;= threshold, otherwise ("avg"):
 * the average ecpm &gt;= threshold;</li>
 * <li>"total_ecpm" (2): sum of ecpm / 1000, i.e. the income, &gt;= threshold;</li>
 * <li>"ad_show_ecpm" (3): at least ad_show_threshold shows with ecpm &gt;= ecpm_threshold.</li>
 * </ul>
 * A threshold left unset stays -1, so the rule never matches.
 */
@Keep
public class RuleUnit implements Serializable {
    public static final String[] TYPES = {"ad_show", "ecpm", "total_ecpm", "ad_show_ecpm"};

    public String type = "";
    public float threshold = -1;
    /** For "ecpm": "any" or "avg". */
    public String calculation = "avg";
    public int ad_show_threshold = -1;
    public float ecpm_threshold = -1;

    /**
     * Index of type in TYPES, ignoring case; -1 for an unknown or missing type.
     */
    public int getTypeIndex() {
        if (TextUtils.isEmpty(type)) {
            return -1;
        }
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equalsIgnoreCase(type)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isValid() {
        return getTypeIndex() >= 0;
    }
}
