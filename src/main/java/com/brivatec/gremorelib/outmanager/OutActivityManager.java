/*
 * Tracks activities in a static list of weak references, and keeps a separate strong reference to
 * the activity most recently added or set. addAct appends the activity and marks it as top.
 * removeAct drops the first reference that matches. setFrontActivity overrides the top value
 * directly.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OutActivityManager {
    public static List<WeakReference<Activity>> activityRefs = new ArrayList<>();

    public static Activity topActivity;

    public static void addAct(Activity activity) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        topActivity = activity;
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        activityRefs.add(activityRef);
    }

    public static void removeAct(Activity activity) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Matches by identity and removes only the first reference found; topActivity is left
        // unchanged.
        WeakReference<Activity> weakRef = null;
        for (WeakReference<Activity> ref : activityRefs) {
            if (ref.get() != null && ref.get() == activity) {
                weakRef = ref;
                break;
            }
        }
        if (weakRef != null && weakRef.get() != null) {
            activityRefs.remove(weakRef);
        }
    }

    public static Activity getTopActivity() {
        return topActivity;
    }

    public static void setFrontActivity(Activity topActivity) {
        OutActivityManager.topActivity = topActivity;
    }
}
