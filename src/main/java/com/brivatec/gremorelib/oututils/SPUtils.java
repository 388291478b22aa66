/*
 * Wraps one private SharedPreferences file behind a single shared instance, with typed getters
 * that take a default and typed put overloads. Reads go straight to the file. Writes use apply, so
 * the in-memory value changes at once while the disk write happens in the background, and a read
 * right after put already sees the new value.
 */
package com.brivatec.gremorelib.oututils;

import android.content.Context;
import android.content.SharedPreferences;

import helper.ContextHolder;

/**
 * Key-value store of the library over one SharedPreferences file of the application held by
 * ContextHolder. The file is looked up on every call, so a new application gets its own store.
 */
public class SPUtils {
    public static final String SP_NAME = "gremorelib_sp";
    public static final SPUtils instance = new SPUtils();

    public static SPUtils getInstance() {
        return instance;
    }

    public SharedPreferences getSp() {
        return ContextHolder.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a missing key.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        // Reading a key stored with another type, e.g. put(key, 5) followed by getString(key),
        // makes SharedPreferences throw ClassCastException.
        return getSp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    /**
     * Returns 0 for a missing key.
     */
    public long getLong(String key) {
        // The int literal 0 widens to long, so this calls the two-argument overload and does not
        // recurse.
        return getLong(key, 0);
    }

    public long getLong(String key, long defValue) {
        return getSp().getLong(key, defValue);
    }

    public void put(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }
}
