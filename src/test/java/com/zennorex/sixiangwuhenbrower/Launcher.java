package com.zennorex.sixiangwuhenbrower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennorex.sixiangwuhenbrower.ui.AppHost;

import localserver.TestServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host would and prints what a user sees on each screen it reaches
 * (README "Start"). Not part of the suite (the name does not end in Test):
 * mvn -B -o test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -Dlaunch.action=agree
 * launch.action=agree|refuse answers the privacy policy dialog; without it the run stops there.
 * Ads are closed by their close control, as a user would. The app is created when launch() asks
 * for it (lazy application), after the local server is up.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class Launcher {

    @Test
    public void launch() throws Exception {
        TestServer.get(); // the stand-in servers, up before the app is created
        String action = System.getProperty("launch.action", "");
        ActivityController<? extends Activity> current = AppHost.launch();
        Class<?> launcher = current.get().getClass();
        String shown = show(launcher.getSimpleName(), current.get().getWindow().getDecorView(), null);
        List<Dialog> seen = new ArrayList<>();
        // at most a minute of the app's clock; a screen other than the launcher's that stays 3 s ends the run
        for (int t = 0, quiet = 0; t < 60_000 && quiet < 3000; t += 100, quiet += 100) {
            AppHost.idle(100);
            Activity activity = current.get();
            for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
                if (!dialog.isShowing() || seen.contains(dialog)) continue;
                seen.add(dialog);
                quiet = 0;
                AppHost.idle(100); // its window is laid out
                View root = dialog.getWindow().getDecorView();
                show("dialog over " + activity.getClass().getSimpleName(), root, null);
                View agree = root.findViewById(com.brivatec.gremorelib.R.id.btn_agree);
                View refuse = root.findViewById(com.brivatec.gremorelib.R.id.btn_cancel);
                if (agree == null || refuse == null) continue;
                if (!action.equals("agree") && !action.equals("refuse")) {
                    System.out.println("(the policy waits for an answer: -Dlaunch.action=agree|refuse)");
                    return;
                }
                System.out.println("> " + action);
                (action.equals("agree") ? agree : refuse).performClick();
            }
            View close = activity.getWindow().getDecorView().findViewWithTag("ad_close");
            if (close != null && close.isShown() && close.getGlobalVisibleRect(new Rect())) {
                shown = show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), shown);
                System.out.println("> close the ad");
                close.performClick();
                quiet = 0;
            }
            if (shadowOf(activity).peekNextStartedActivity() != null || activity.isFinishing()) {
                current = AppHost.follow(current, 0);
                if (current == null) {
                    System.out.println("== " + activity.getClass().getSimpleName() + " finished: the app is closed");
                    return;
                }
                quiet = 0;
                shown = show(current.get().getClass().getSimpleName(), current.get().getWindow().getDecorView(), null);
            } else if (activity.getClass() == launcher) {
                quiet = 0;
            }
        }
        show(current.get().getClass().getSimpleName(), current.get().getWindow().getDecorView(), shown);
    }

    /** Prints the screen's title and texts unless they are those last shown; returns them. */
    static String show(String title, View root, String last) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        if (texts.toString().equals(last)) return last;
        System.out.println("== " + title);
        for (String text : texts) System.out.println("   " + text);
        return texts.toString();
    }

    /** Texts of the TextViews a user sees: shown and at least partly on the screen. */
    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0 && view.getGlobalVisibleRect(new Rect())) {
                texts.add(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
