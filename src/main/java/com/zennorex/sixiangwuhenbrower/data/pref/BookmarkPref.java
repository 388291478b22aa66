/*
 * Keeps bookmarks as one JSON string under "list" in the "sx_bookmarks" preferences, newest first.
 * Every operation reads the whole list through getBookmarks, edits it in memory and writes it back
 * through saveList, so no copy is cached between calls. One process-wide instance comes from
 * getInstance.
 */
package com.zennorex.sixiangwuhenbrower.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennorex.sixiangwuhenbrower.data.model.Bookmark;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** 书签 persistence — SharedPreferences + Gson. */
public class BookmarkPref {

    public static volatile BookmarkPref instance;

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public BookmarkPref(Context context) {
        // Only the application context is kept, so the instance does not hold on to the caller's
        // Activity.
        prefs = context.getApplicationContext()
                .getSharedPreferences("sx_bookmarks", Context.MODE_PRIVATE);
    }

    public static BookmarkPref getInstance(Context context) {
        if (instance == null) {
            synchronized (BookmarkPref.class) {
                if (instance == null) instance = new BookmarkPref(context);
            }
        }
        return instance;
    }

    public List<Bookmark> getBookmarks() {
        String json = prefs.getString("list", null);
        // A missing key or JSON that fails to parse both yield an empty, mutable list, so callers
        // can add to the result directly.
        if (json == null) return new ArrayList<>();
        try {
            List<Bookmark> list = gson.fromJson(json, new TypeToken<List<Bookmark>>() {}.getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public boolean isBookmarked(String url) {
        if (url == null) return false;
        for (Bookmark b : getBookmarks()) {
            if (url.equals(b.url)) return true;
        }
        return false;
    }

    public void removeBookmark(String url) {
        List<Bookmark> list = getBookmarks();
        // Only the first entry with a matching URL is removed, and the list is written back even
        // when nothing matched.
        for (int i = 0; i < list.size(); i++) {
            if (url != null && url.equals(list.get(i).url)) {
                list.remove(i);
                break;
            }
        }
        saveList(list);
    }

    /** Returns true if bookmarked after toggle, false if removed. */
    public boolean toggleBookmark(String url, String title) {
        List<Bookmark> list = getBookmarks();
        for (int i = 0; i < list.size(); i++) {
            if (url != null && url.equals(list.get(i).url)) {
                list.remove(i);
                saveList(list);
                return false;
            }
        }
        // No match means a new bookmark: a "bm_" plus random UUID id, the URL as title when the
        // title is null or empty, and the current time; it goes to index 0.
        Bookmark bm = new Bookmark(
                "bm_" + UUID.randomUUID(),
                url,
                title != null && !title.isEmpty() ? title : url,
                System.currentTimeMillis());
        list.add(0, bm);
        saveList(list);
        return true;
    }

    public final void saveList(List<Bookmark> list) {
        prefs.edit().putString("list", gson.toJson(list)).apply();
    }
}
