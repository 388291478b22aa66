/*
 * Drives the app's screens under Robolectric the way the system would. reset clears the statics of
 * the start path and sets the ad level, launch and start build activities from intents, follow
 * hands over from one activity to the one it started, and back returns a result down the stack.
 * Time passes only through idle, which moves the main looper's clock in 100 ms steps and, before
 * each step, lets the library's HTTP calls finish in real time.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.ad.shower.SecondSplashShower;
import app.ad.shower.SplashShower;
import app.session.PinLockState;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;

import f5.HttpClientFactory;

import java.time.Duration;

import state.AdjustState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as its host does: the launcher activity of the manifest, then each activity it
 * starts, over the one that started it. Used by the Launcher and the start tests.
 */
public final class AppHost {

    /** Statics of the start path as in a fresh process; the ad level as the risk config would set it. */
    public static void reset(int adLevel) throws InterruptedException {
        awaitNetwork(); // the requests of App.onCreate answer first
        shadowOf(Looper.getMainLooper()).idle();
        // Nulling these makes the next access rebuild them, as in a new process.
        BrowserSettings.instance = null;
        PinLockState.instance = null;
        StepProcessor.resetActivityCount();
        StepProcessor.background = false;
        StepProcessor.canAwakeSplash = true;
        FkManager.sRiskConfig = null;
        SplashShower.splashAd = null;
        SplashShower.loading = false;
        SecondSplashShower.splashAd = null;
        AdManager.initializing = false; // a start whose answer an earlier test's looper dropped
        AdManager.isFinalSet = false;
        AdManager.forceSetOpen(adLevel, "test");
    }

    /** The activity of the launch intent, as the PackageManager finds it in the manifest. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the main launcher activity from the manifest, and
        // start builds that class.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<?> type = Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate and resume and makes the window visible, so the
        // activity comes back resumed.
        return Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup();
    }

    /**
     * Runs the app until from has started another activity (at most ms) and brings that one up:
     * from pauses, the new one starts, from stops (and is destroyed when finishing). Null if none
     * (from is destroyed if it finished).
     */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> from, long ms)
            throws Exception {
        // Polls in 100 ms steps of app time. peek leaves the intent queued, so
        // getNextStartedActivity below still takes it.
        for (long t = 0; t < ms && shadowOf(from.get()).peekNextStartedActivity() == null; t += 100) idle(100);
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        if (next == null) {
            // With nothing started, a finishing activity is still torn down unless it is already
            // destroyed.
            if (from.get().isFinishing() && !from.get().isDestroyed()) from.pause().stop().destroy();
            return null;
        }
        // Pausing, then starting the new activity, then stopping follows the platform's handoff,
        // so from's onStop runs with the new activity already up.
        from.pause();
        ActivityController<? extends Activity> to = start(next);
        from.stop();
        if (from.get().isFinishing()) from.destroy();
        return to;
    }

    /** A user who agreed to the policy before: the launcher's splash runs on to the next screen. */
    public static ActivityController<? extends Activity> pastSplash() throws Exception {
        AdjustState.setAgreed(true);
        // Allows up to 15000 ms of app time for the splash; null comes back if it never moves on.
        return follow(launch(), 15000);
    }

    /** top has finished: under comes back with top's result, top goes. */
    public static void back(ActivityController<? extends Activity> top, ActivityController<? extends Activity> under) {
        top.pause();
        // under goes through onRestart and onStart, then gets the result, and only then resumes,
        // as on a device.
        under.restart();
        shadowOf(under.get()).receiveResult(top.get().getIntent(),
                shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
        under.resume();
        top.stop().destroy();
    }

    /** Runs the app for ms of its clock; its network calls answer first (in real time). */
    public static void idle(long ms) throws InterruptedException {
        // ms is rounded up to whole steps: 150 runs two steps, 200 ms of clock.
        for (long t = 0; t < ms; t += 100) {
            awaitNetwork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits (at most 3 s) until the library's HTTP client has no call running. */
    public static void awaitNetwork() throws InterruptedException {
        // At most 300 waits of 10 ms. A null client or no running calls returns at once, and the
        // timeout returns without failing.
        for (int i = 0; i < 300 && HttpClientFactory.client != null
                && HttpClientFactory.client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
    }
}
