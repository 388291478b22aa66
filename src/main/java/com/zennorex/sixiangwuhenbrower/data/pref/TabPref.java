/*
 * Saves the open-tab session in the "sx_session" preferences: the tab list as JSON under "tabs"
 * and the active tab id under "active", each written independently.
 */
package com.zennorex.sixiangwuhenbrower.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennorex.sixiangwuhenbrower.data.model.Tab;

import java.util.ArrayList;
import java.util.List;

/** Session persistence for the open tabs — SharedPreferences + Gson. */
public class TabPref {

    public static volatile TabPref instance;

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();

    public TabPref(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences("sx_session", Context.MODE_PRIVATE);
    }

    public static TabPref getInstance(Context context) {
        if (instance == null) {
            synchronized (TabPref.class) {
                if (instance == null) instance = new TabPref(context);
            }
        }
        return instance;
    }

    public List<Tab> getTabs() {
        String json = prefs.getString("tabs", null);
        // No saved session or unparseable JSON yields an empty mutable list.
        if (json == null) return new ArrayList<>();
        try {
            List<Tab> list = gson.fromJson(json, new TypeToken<List<Tab>>() {}.getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Null means no active id has ever been saved.
     */
    public String getActiveId() { return prefs.getString("active", null); }

    public void saveTabs(List<Tab> tabs) {
        prefs.edit().putString("tabs", gson.toJson(tabs)).apply();
    }

    public void setActiveId(String id) {
        // A null id is stored as an empty string, so a cleared active tab reads back as "" rather
        // than null.
        prefs.edit().putString("active", id == null ? "" : id).apply();
    }
}
