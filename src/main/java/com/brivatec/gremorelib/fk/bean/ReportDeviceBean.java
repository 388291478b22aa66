/*
 * Serializable device-report record with an event id, an optional scene name and a FkBean in
 * info3, created fresh for each instance. The no-argument constructor keeps the default event id
 * "client_device_info_event"; the other constructors replace it. toString calls info3.toString(),
 * so info3 must not be null.
 */
package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ReportDeviceBean implements Serializable {
    /**
     * createTime and status start at 0, and aID starts null.
     */
    public long createTime;
    public String eventID;
    public int status = 0;
    public String bd_did = "";
    public String aID;
    public String pID = "";
    public String income = "";
    public String devType = "";
    public String osVer = "";
    public String info2 = "";
    public String info1 = "";
    public FkBean info3 = new FkBean();
    public String trSiteName = null;

    public String toString() {
        return "ReportDeviceBean{status=" + this.status + ", createTime=" + this.createTime + ", eventID='" + this.eventID + "', bd_did='" + this.bd_did + "', aID='" + this.aID + "', pID='" + this.pID + "', income='" + this.income + "', devType='" + this.devType + "', osVer='" + this.osVer + "', info2='" + this.info2 + "', info1='" + this.info1 + "', info3=" + this.info3.toString() + ", trSiteName='" + this.trSiteName + "'}";
    }

    /**
     * The default event id is overwritten by eventName right away, so a null eventName leaves
     * eventID null.
     */
    public ReportDeviceBean(String eventName) {
        this.eventID = "client_device_info_event";
        this.eventID = eventName;
    }

    /**
     * Like the one-argument constructor, but it also sets trSiteName, which otherwise stays null.
     */
    public ReportDeviceBean(String eventName, String sceneName) {
        this.eventID = "client_device_info_event";
        this.eventID = eventName;
        this.trSiteName = sceneName;
    }

    /**
     * The only constructor that keeps the default event id.
     */
    public ReportDeviceBean() {
        this.eventID = "client_device_info_event";
    }
}
