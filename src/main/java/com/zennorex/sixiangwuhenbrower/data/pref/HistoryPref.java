/*
 * Keeps browsing history as one JSON list under "list" in the "sx_history" preferences, newest
 * first. addEntry moves a revisited URL to the top with a fresh id and timestamp and trims the
 * list to 200 entries; every method reads and rewrites the whole list.
 */
package com.zennorex.sixiangwuhenbrower.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennorex.sixiangwuhenbrower.data.model.HistoryEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** 历史记录 persistence — SharedPreferences + Gson, with URL-based deduplication.
 *  Same pattern as BookmarkPref. Visiting the same URL again moves it to the top. */
public class HistoryPref {

    public static volatile HistoryPref instance;

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public HistoryPref(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences("sx_history", Context.MODE_PRIVATE);
    }

    public static HistoryPref getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryPref.class) {
                if (instance == null) instance = new HistoryPref(context);
            }
        }
        return instance;
    }

    public List<HistoryEntry> getEntries() {
        String json = prefs.getString("list", null);
        // Missing or unparseable JSON gives an empty mutable list.
        if (json == null) return new ArrayList<>();
        try {
            List<HistoryEntry> list = gson.fromJson(json, new TypeToken<List<HistoryEntry>>() {}.getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** Adds or moves a visit to the top; deduplicates by URL. Capped at 200 entries. */
    public void addEntry(String url, String title) {
        // Null or blank URLs are ignored, so nothing is recorded for them.
        if (url == null || url.trim().isEmpty()) return;
        List<HistoryEntry> list = getEntries();
        for (int i = 0; i < list.size(); i++) {
            HistoryEntry e = list.get(i);
            // Only the first matching URL is removed, which keeps one entry per URL as long as
            // entries are only added through this method.
            if (url.equals(e.url)) { list.remove(i); break; }
        }
        HistoryEntry entry = new HistoryEntry(
                "his_" + UUID.randomUUID(),
                url,
                title != null && !title.isEmpty() ? title : url,
                System.currentTimeMillis());
        list.add(0, entry);
        // With 200 entries stored, a new URL makes 201 and the oldest one is dropped; the sublist
        // is copied into a new ArrayList before saving.
        saveList(list.size() > 200 ? new ArrayList<>(list.subList(0, 200)) : list);
    }

    public void removeByUrl(String url) {
        List<HistoryEntry> list = getEntries();
        for (int i = 0; i < list.size(); i++) {
            if (url != null && url.equals(list.get(i).url)) { list.remove(i); break; }
        }
        saveList(list);
    }

    /**
     * Removing the key makes getEntries return an empty list on the next read.
     */
    public void clear() { prefs.edit().remove("list").apply(); }

    public final void saveList(List<HistoryEntry> list) {
        prefs.edit().putString("list", gson.toJson(list)).apply();
    }
}
