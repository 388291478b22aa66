package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Risk config from the server (also cached as JSON under "risk_config"). The int switches are
 * 0/1 unless noted.
 */
@Keep
public class FkInfoConfig implements Serializable {
    /** 1: review period, ads follow adMode. */
    public int reviewMode;
    /** With risk: 0 closes ads, otherwise ads open at the risk level. */
    public int adMode;
    /** 1: self logs and track logs are reported. */
    public int adLog;
    /** 0: the policy dialog always shows first; 2: it need not show. */
    public int backShowMode;
    /** 0: risk hit before attribution, show first and close ads. */
    public int preRiskFlag;
    public int isSingleSplash;
    public boolean autoAgree;
    public String versionName = "";
    public FkBean organic;
    public FkBean promotion;
    public AdInfo adInfo;

    public String toString() {
        return "FkInfoConfig{reviewMode=" + this.reviewMode + ", adMode=" + this.adMode + ", adLog=" + this.adLog + ", backShowMode=" + this.backShowMode + ", preRiskFlag=" + this.preRiskFlag + ", isSingleSplash=" + this.isSingleSplash + ", autoAgree=" + this.autoAgree + ", versionName='" + this.versionName + "', organic=" + this.organic + ", promotion=" + this.promotion + ", adInfo=" + this.adInfo + '}';
    }
}
