/*
 * Immutable holder for one quick-access site's link, glyph, colour, slogan and channel names; the
 * channels array is stored by reference as passed, so later changes to it show through.
 */
package com.zennorex.sixiangwuhenbrower.data.model;

/** 快捷网址 · one quick-access site. */
public class QuickSite {
    public final String id, name, domain, url, glyph, slogan;
    public final boolean noEmbed;
    public final int color;
    public final String[] channels;

    public QuickSite(String id, String name, String domain, String url, boolean noEmbed,
                     String glyph, int color, String[] channels, String slogan) {
        this.id = id; this.name = name; this.domain = domain; this.url = url; this.noEmbed = noEmbed;
        this.glyph = glyph; this.color = color; this.channels = channels; this.slogan = slogan;
    }
}
