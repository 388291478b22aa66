package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * One installed app named in a config list: pa is the package name, an the app label.
 */
@Keep
public class HitAppInfoBean implements Serializable {
    public String pa = "";
    public String an = "";
}
