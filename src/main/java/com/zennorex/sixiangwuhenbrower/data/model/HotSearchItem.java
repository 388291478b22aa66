/*
 * Immutable holder for one trending entry; hotScore is kept as text exactly as given, and rank and
 * isHot are fixed at construction.
 */
package com.zennorex.sixiangwuhenbrower.data.model;

/** 每日热搜 · a trending search term. */
public class HotSearchItem {
    public final int rank;
    public final String title, hotScore, url;
    public final boolean isHot;
    public HotSearchItem(int rank, String title, String hotScore, boolean isHot, String url) {
        this.rank = rank; this.title = title; this.hotScore = hotScore; this.isHot = isHot; this.url = url;
    }
}
