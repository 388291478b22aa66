package com.zennorex.sixiangwuhenbrower.data.model;

/** 历史记录 · persisted to SharedPreferences as a JSON array via Gson. */
public class HistoryEntry {
    public String id;
    public String url;
    public String title;
    public long   time;   // epoch millis

    /**
     * The no-argument constructor lets Gson create instances when the stored JSON list is read
     * back.
     */
    public HistoryEntry() {}
    public HistoryEntry(String id, String url, String title, long time) {
        this.id = id; this.url = url; this.title = title; this.time = time;
    }
}
