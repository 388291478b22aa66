package com.brivatec.gremorelib.feedevent;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shown-ad totals of one ad type (or of all types), kept as JSON in SPUtils. ecpm values are in
 * yuan per thousand shows.
 */
@Keep
public class AdDataInfo implements Serializable {
    public String adType = "";
    /** Sum of the ecpm of every show. */
    public float sumEcpm;
    /** Number of shows. */
    public int ipu;
    /** ecpm of the last show. */
    public float ecpm;
    public List<Float> ecpmList = new ArrayList<>();
    public long lastTime;

    public String toJsonStr() {
        return new Gson().toJson(this);
    }
}
