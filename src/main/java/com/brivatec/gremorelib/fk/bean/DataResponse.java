package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Reply envelope of the risk server: {"retCode":1,"retMsg":"...","data":{...}}. Only retCode
 * SUCCESS counts as a good reply.
 */
@Keep
public class DataResponse<T> implements Serializable {
    public static final int SUCCESS = 1;

    public int retCode;
    public String retMsg = "";
    public T data;

    public String toString() {
        return "DataResponse{retCode=" + this.retCode + ", retMsg='" + this.retMsg + "', data=" + this.data + '}';
    }
}
