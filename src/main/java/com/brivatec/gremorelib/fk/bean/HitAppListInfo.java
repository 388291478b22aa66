package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Installed apps that hit the black list (bas, from bm) and the white list (was, from wbm); sent
 * as JSON in ReportDeviceBean.info2.
 */
@Keep
public class HitAppListInfo implements Serializable {
    public List<HitAppInfoBean> bas = new ArrayList<>();
    public List<HitAppInfoBean> was = new ArrayList<>();

    public String toJsonStr() {
        return new Gson().toJson(this);
    }
}
