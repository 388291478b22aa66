/*
 * One open tab as saved in the session list; incognito and lastAccess are plain fields that the
 * caller sets.
 */
package com.zennorex.sixiangwuhenbrower.data.model;

import android.text.TextUtils;

/** 浏览标签页 · one open tab, persisted to SharedPreferences. */
public class Tab {
    public String id;
    public String url;
    public String title;
    /** 无痕标签 */
    public boolean incognito;
    public long   lastAccess;  // epoch millis

    public Tab() {}
    public Tab(String id, String url, String title, boolean incognito, long lastAccess) {
        this.id = id; this.url = url; this.title = title;
        this.incognito = incognito; this.lastAccess = lastAccess;
    }

    /**
     * A null or empty url marks the tab as the home page rather than a loaded site.
     */
    public boolean isHome() { return TextUtils.isEmpty(url); }
}
