/*
 * Holds one search engine's display fields and turns a query into that engine's results URL.
 */
package com.zennorex.sixiangwuhenbrower.data.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 搜索引擎 */
public class Engine {
    public final String id, name, glyph, host, desc;
    public final int color;

    public Engine(String id, String name, String glyph, int color, String host, String desc) {
        this.id = id; this.name = name; this.glyph = glyph;
        this.color = color; this.host = host; this.desc = desc;
    }

    private static String encode(String q) {
        // URLEncoder turns spaces into plus signs, so "a b" becomes "a+b"; the raw query comes
        // back only if UTF-8 is reported unsupported.
        try { return URLEncoder.encode(q, "UTF-8"); } catch (UnsupportedEncodingException e) { return q; }
    }

    /** The search-results URL this engine builds for a query. */
    public String searchUrl(String query) {
        String q = encode(query);
        // Ids not listed here fall through to the same URL as baidu, so every id yields a results
        // URL.
        switch (id) {
            case "sogou":  return "https://www.sogou.com/web?query=" + q;
            case "so360":  return "https://www.so.com/s?q=" + q;
            case "bing":   return "https://cn.bing.com/search?q=" + q;
            case "shenma": return "https://m.sm.cn/s?q=" + q;
            case "baidu":  // fall through
            default:       return "https://www.baidu.com/s?wd=" + q;
        }
    }
}
