/*
 * Opens MainActivity the way the app does after its splash screen and holds the helpers the page
 * tests share: finding a fragment, finding views by id, and clicking with a drained looper. Before
 * each open it clears the static instances of the stores, the tab manager and the PIN state, and
 * marks the policy as agreed, so each activity starts without objects from an earlier test. idle
 * also taps away up to five ad placeholders, which lets a reward-gated action run through within
 * one click.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.session.PinLockState;
import app.session.TabManager;

import com.zennorex.sixiangwuhenbrower.data.pref.BookmarkPref;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserStats;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.data.pref.HistoryPref;
import com.zennorex.sixiangwuhenbrower.data.pref.SearchHistoryPref;
import com.zennorex.sixiangwuhenbrower.data.pref.TabPref;

import java.util.ArrayList;
import java.util.List;

import state.AdjustState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's pages as the app opens them after the splash; statics reset per test. */
final class Pages {

    private Pages() {
    }

    static MainActivity open(int tab) {
        return open(new Intent().putExtra("select_tab", tab));
    }

    /** extras: select_tab and select_segment as the app puts them. */
    static MainActivity open(Intent extras) {
        BrowserSettings.instance = null;
        BrowserStats.instance = null;
        BookmarkPref.instance = null;
        HistoryPref.instance = null;
        DownloadPref.instance = null;
        SearchHistoryPref.instance = null;
        TabPref.instance = null;
        TabManager.instance = null;
        PinLockState.instance = null;
        // The policy was agreed on the splash screen.
        AdjustState.setAgreed(true);
        // setClass keeps the extras already on the intent and only adds the MainActivity target in
        // the test application.
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        // setup() runs create, start and resume before the looper is drained.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(activity);
        return activity;
    }

    static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        // Looks only at the activity manager's own fragments, not at child fragments, and returns
        // the first match; a missing page fails the test with an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Runs the main looper and closes the ad placeholders shown (a reward gate's among them). */
    static void idle(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Five taps at most; the loop stops as soon as no view tagged ad_close is under the decor
        // view, and it idles after each tap so a gated action can run.
        for (int i = 0; i < 5; i++) {
            View close = activity.getWindow().getDecorView().findViewWithTag("ad_close");
            if (close == null) {
                return;
            }
            close.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Every view under root with this id, in drawing order. */
    static List<View> all(View root, int id) {
        // Depth-first with the parent before its children, so a matching root comes first and
        // siblings keep their child order.
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    static void click(MainActivity activity, View view) {
        // Idling after the click lets posted work and any ad gate finish before the caller
        // asserts.
        view.performClick();
        idle(activity);
    }
}
