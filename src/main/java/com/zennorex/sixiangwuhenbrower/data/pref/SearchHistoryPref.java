/*
 * Keeps recent search terms as a JSON string array under "list" in the "sx_search_history"
 * preferences, newest first and at most 12 long. addQuery reads the list, moves or inserts the
 * trimmed term at the top and writes it back; clear removes the key so the next read yields an
 * empty list.
 */
package com.zennorex.sixiangwuhenbrower.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** 搜索历史 persistence — SharedPreferences + Gson, 使用字符串数组存储。 */
public class SearchHistoryPref {

    public static volatile SearchHistoryPref instance;

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public SearchHistoryPref(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences("sx_search_history", Context.MODE_PRIVATE);
    }

    public static SearchHistoryPref getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHistoryPref.class) {
                if (instance == null) instance = new SearchHistoryPref(context);
            }
        }
        return instance;
    }

    public List<String> getQueries() {
        String json = prefs.getString("list", null);
        if (json == null) return new ArrayList<>();
        try {
            List<String> list = gson.fromJson(json, new TypeToken<List<String>>() {}.getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** 添加搜索词到历史记录顶部，自动去重。最多保留最近 12 条。 */
    public void addQuery(String query) {
        if (query == null) return;
        // Terms are stored trimmed, so " news " and "news" count as the same entry.
        String trimmed = query.trim();
        if (trimmed.isEmpty()) return;
        List<String> list = getQueries();
        // 去重并移到顶部
        list.remove(trimmed);
        // list.remove with a String argument removes by equality, dropping the first earlier copy
        // before the term is inserted at index 0.
        list.add(0, trimmed);
        // 保留最近 12 条
        if (list.size() > 12) {
            list = new ArrayList<>(list.subList(0, 12));
        }
        prefs.edit().putString("list", gson.toJson(list)).apply();
    }

    public void clear() {
        prefs.edit().remove("list").apply();
    }
}
