/*
 * Serializable attribution record kept by @Keep. Its defaults describe an organic install with
 * adOpenFlag 0; toString leaves out bm.
 */
package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AdjustBean implements Serializable {
    public String utmSource = "";
    public String mItem = "";
    public String bm = "";

    public String activation_type = "organic";
    public int adOpenFlag = 0;

    public String toString() {
        return "AdjustBean{activation_type='" + this.activation_type + "', adOpenFlag=" + this.adOpenFlag + ", utmSource='" + this.utmSource + "', mItem='" + this.mItem + "'}";
    }

    public String getmItem() {
        return this.mItem;
    }
}
