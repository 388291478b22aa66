package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Ad code ids from the risk config; an empty id makes the showers fall back to the ids given to
 * StepProcessor. The ...R ids are the ones used while the risk level is on.
 */
@Keep
public class AdInfo implements Serializable {
    public String splashCodeId1 = "";
    public String splashCodeId2 = "";
    public String splashCodeIdR = "";
    public String intCodeId1 = "";
    public String intCodeId2 = "";
    public String intCodeIdR = "";
    public String rewardCodeId = "";
    public String rewardCodeIdR = "";
    public String nativeCodeId = "";
    public String nativeCodeIdR = "";
    public String greMoreId = "";
    public String seAppId = "";

    public String toString() {
        return "AdInfo{splashCodeId1='" + this.splashCodeId1 + "', splashCodeId2='" + this.splashCodeId2 + "', splashCodeIdR='" + this.splashCodeIdR + "', intCodeId1='" + this.intCodeId1 + "', intCodeId2='" + this.intCodeId2 + "', intCodeIdR='" + this.intCodeIdR + "', rewardCodeId='" + this.rewardCodeId + "', rewardCodeIdR='" + this.rewardCodeIdR + "', nativeCodeId='" + this.nativeCodeId + "', nativeCodeIdR='" + this.nativeCodeIdR + "', greMoreId='" + this.greMoreId + "', seAppId='" + this.seAppId + "'}";
    }
}
