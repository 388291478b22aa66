package com.zennorex.sixiangwuhenbrower.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统计采集 · per-key counters stored in SharedPreferences so they persist across launches.
 */
public class CollectCounter {

    public static volatile CollectCounter instance;
    /** Process-lifetime guard so the device keys are counted only once per process. */
    public static volatile boolean reported;

    public final SharedPreferences prefs;

    public CollectCounter(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences("sx_collect", Context.MODE_PRIVATE);
    }

    /**
     * This uses double-checked locking with a volatile field, and only the first caller's
     * application context is kept.
     */
    public static CollectCounter getInstance(Context context) {
        if (instance == null) {
            synchronized (CollectCounter.class) {
                if (instance == null) instance = new CollectCounter(context);
            }
        }
        return instance;
    }

    public int getCount(String key) { return prefs.getInt(key, 0); }

    /** Bump one or more counters by 1. */
    public void increment(String... keys) {
        SharedPreferences.Editor e = prefs.edit();
        // Each value is read from prefs rather than the pending editor, so a key passed twice in
        // one call is bumped only once.
        for (String k : keys) e.putInt(k, prefs.getInt(k, 0) + 1);
        e.apply();
    }

    /** Counts the fixed device/app keys once per process. */
    public void reportDeviceInfo() {
        // reported is static, so the guard covers every instance in the process and resets only
        // when the process restarts.
        if (reported) return;
        reported = true;
        increment("androidId", "os", "osVersion", "model", "appName", "appVersion", "pkg");
    }
}
