/*
 * Runs the app's real start path through AppHost. A launch yields SplashActivity, which after a
 * precheck shows a policy dialog; agreeing leads on to MainActivity, refusing finishes the splash.
 * AppHost.reset sets the ad level before each launch, and AppHost.follow returns the activity the
 * splash hands over to, or null if none comes within the given time. Statics on FkManager and
 * StepProcessor steer the paused-loading dialog and whether the splash returns after the
 * background.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.R;
import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.bean.FkBean;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.zennorex.sixiangwuhenbrower.ui.collection.CollectionFragment;
import com.zennorex.sixiangwuhenbrower.ui.home.HomeFragment;
import com.zennorex.sixiangwuhenbrower.ui.mine.MineFragment;
import com.zennorex.sixiangwuhenbrower.ui.shield.ShieldFragment;
import com.zennorex.sixiangwuhenbrower.ui.tabs.TabsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Launcher -> splash -> policy -> main and its tabs; splash ads; the splash again after the background. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The launcher's splash answers the policy dialog that follows its precheck. */
    private static ActivityController<? extends Activity> splashAnswering(int adLevel, int button) throws Exception {
        // The level is set before launching so the splash reads it from the start.
        AppHost.reset(adLevel);
        ActivityController<? extends Activity> splash = AppHost.launch();
        assertTrue(splash.get() instanceof SplashActivity);
        // Polls for the dialog in steps of AppHost.idle(100), at most 50 steps; the extra idle
        // lets it lay out before answer() checks its size.
        for (int t = 0; t < 5000 && ShadowDialog.getLatestDialog() == null; t += 100) AppHost.idle(100);
        AppHost.idle(100);
        answer(button);
        return splash;
    }

    /** Taps a button of the policy dialog, which must be on the screen and wide enough to tap. */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A positive width shows the button was measured and laid out, not only created.
        assertTrue(dialog.isShowing());
        View view = dialog.findViewById(button);
        assertTrue(view.getWidth() > 0);
        view.performClick();
    }

    /** Later tests find the ad level that a run without the risk server ends with. */
    @After
    public void closeAds() throws Exception {
        AppHost.reset(AdManager.AD_CLOSE_LEVEL);
    }

    @Test
    public void agreeingThePolicyLeadsToMainWhoseTabsOpenTheirPages() throws Exception {
        ActivityController<? extends Activity> splash = splashAnswering(AdManager.AD_CLOSE_LEVEL, R.id.btn_agree);
        MainActivity main = (MainActivity) AppHost.follow(splash, 15000).get();
        // Once main is reached the splash is destroyed, and a second follow finds nothing, so the
        // splash hands over exactly once.
        assertTrue(splash.get().isDestroyed());
        assertNull(AppHost.follow(splash, 1000));

        Class<?>[] pages = {HomeFragment.class, TabsFragment.class, CollectionFragment.class,
                ShieldFragment.class, MineFragment.class};
        // Walked from last to first so every click moves the pager, including tab 0, whose page is
        // the one already shown at start.
        for (int i = pages.length - 1; i >= 0; i--) {
            main.binding.tabLayout.getTabAt(i).view.performClick();
            AppHost.idle(500);
            assertEquals(i, main.binding.viewPager.getCurrentItem());
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by
            // default equals its position.
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertEquals(pages[i], page.getClass());
            assertTrue(page.isResumed());
        }
    }

    @Test
    public void refusingThePolicyFinishesTheSplash() throws Exception {
        // at the precheck's dialog
        ActivityController<? extends Activity> splash = splashAnswering(AdManager.AD_CLOSE_LEVEL, R.id.btn_cancel);
        // A refusal leaves no successor within the wait and destroys the splash.
        assertNull(AppHost.follow(splash, 15000));
        assertTrue(splash.get().isDestroyed());

        // at the dialog that pauses the loading after a risk: the config let loading start, attribution answered
        FkManager.sRiskConfig = new FkInfoConfig();
        FkManager.sRiskConfig.backShowMode = 1;
        FkManager.sRiskConfig.preRiskFlag = 1;
        FkManager.sRiskConfig.organic = new FkBean();
        FkManager.sCurrentAdjustBean = new AdjustBean();
        splash = AppHost.launch();
        AppHost.idle(500);
        // A paused progress animator shows the loading is held at the dialog.
        assertTrue(((SplashActivity) splash.get()).progressAnimator.isPaused());
        answer(R.id.btn_cancel);
        assertNull(AppHost.follow(splash, 15000));
        assertTrue(splash.get().isDestroyed());
        // No start was recorded at all, not even for MainActivity.
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }

    @Test
    public void splashAdsShowWhileLoadingAndTheSplashComesBackFromTheBackground() throws Exception {
        ActivityController<? extends Activity> splash = splashAnswering(AdManager.AD_FULL_LEVEL, R.id.btn_agree);
        View container = ((SplashActivity) splash.get()).binding.adContainer;
        // the normal splash, then the second splash: each ends by its close control
        for (int i = 0; i < 2; i++) {
            // Each of the two ad showings must be closed by its view tagged "ad_close" before the
            // splash moves on.
            AppHost.idle(1000);
            assertEquals(View.VISIBLE, container.getVisibility());
            container.findViewWithTag("ad_close").performClick();
        }
        ActivityController<? extends Activity> main = AppHost.follow(splash, 15000);
        assertTrue(main.get() instanceof MainActivity);

        // Going to the background and back makes the main activity start the splash again.
        main.pause().stop();
        main.start().resume();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        StepProcessor.setCanAwakeSplash(false); // as before a picker
        // With awakening disabled, a stop and start records no new activity.
        main.pause().stop();
        main.start();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}
