/*
 * Immutable holder for one news headline; the constructor turns a null img or lead into an empty
 * string so readers need no null check there.
 */
package com.zennorex.sixiangwuhenbrower.data.model;

/** 新闻源 · one headline from a news feed. */
public class NewsItem {
    public final String id, title, source, time, url, img, lead;
    public NewsItem(String id, String title, String source, String time, String url,
                    String img, String lead) {
        this.id = id; this.title = title; this.source = source; this.time = time; this.url = url;
        this.img = img != null ? img : "";
        this.lead = lead != null ? lead : "";
    }
}
