/*
 * Covers the PIN lock across MainActivity's Shield page, its tabs and app launch, with
 * PinLockActivity driven through its on-screen keypad. AppHost is used to get past the splash, to
 * reach the screen an action starts, and to go back from it. type taps the keys for a PIN. Each
 * test checks both the screen's answer and what BrowserSettings holds: the privacy-lock flag and
 * the PIN, which is stored as a PasswordHasher hash.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ui.PasswordHasher;

import com.brivatec.gremorelib.AdManager;
import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.ui.shield.ShieldFragment;
import com.zennorex.sixiangwuhenbrower.ui.tabs.TabsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** PIN set up and disabled from Shield, tab unlock, launch gate. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    /**
     * Returns the settings instance for the test application, the same getInstance route the
     * screens use.
     */
    private static BrowserSettings settings() {
        return BrowserSettings.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Taps the keypad keys of pin, then lets the screen answer. */
    private static PinLockActivity type(ActivityController<? extends Activity> screen, String pin) throws Exception {
        PinLockActivity pinLock = (PinLockActivity) screen.get();
        // Each digit is matched by text against the keypad's TextView children; keys that are not
        // TextViews or that show other text are skipped, and a digit with no matching key taps
        // nothing.
        for (char digit : pin.toCharArray()) {
            for (int i = 0; i < pinLock.binding.keypad.getChildCount(); i++) {
                View key = pinLock.binding.keypad.getChildAt(i);
                if (key instanceof TextView && ((TextView) key).getText().toString().equals("" + digit)) key.performClick();
            }
        }
        AppHost.idle(500);
        return pinLock;
    }

    @Before
    public void freshStart() throws Exception {
        // Every test starts from a reset host with ads closed.
        AppHost.reset(AdManager.AD_CLOSE_LEVEL);
    }

    @Test
    public void shieldSetsThePinTwiceAndDisablesItOnlyWithTheRightPin() throws Exception {
        ActivityController<? extends Activity> main = AppHost.pastSplash();
        MainActivity home = (MainActivity) main.get();
        home.binding.tabLayout.getTabAt(3).view.performClick();
        AppHost.idle(500);
        ShieldFragment shield = (ShieldFragment) home.getSupportFragmentManager().findFragmentByTag("f3");

        // Turning the switch on starts the PIN screen in setup mode rather than changing the
        // setting directly.
        shield.binding.swPrivacyLock.performClick();
        ActivityController<? extends Activity> setup = AppHost.follow(main, 1000);
        assertEquals("setup", setup.get().getIntent().getStringExtra("mode"));
        type(setup, "1234");
        // Setup asks for the PIN twice; 5678 does not match the first 1234, so the screen shows
        // the mismatch error and setup begins again, which is why 1234 is then typed twice more.
        PinLockActivity pinLock = type(setup, "5678");
        assertEquals(pinLock.getString(R.string.pin_err_mismatch), pinLock.binding.pinSub.getText().toString());
        type(setup, "1234");
        type(setup, "1234");
        assertTrue(pinLock.isFinishing());
        assertTrue(settings().isPrivacyLock());
        // Only a hash is stored, and it verifies against 1234.
        assertTrue(PasswordHasher.isHashed(settings().getPin()));
        assertTrue(PasswordHasher.verify("1234", settings().getPin()));
        AppHost.back(setup, main);

        // With the lock on, the same switch opens the screen in disable mode.
        shield.binding.swPrivacyLock.performClick();
        ActivityController<? extends Activity> disable = AppHost.follow(main, 1000);
        assertEquals("disable", disable.get().getIntent().getStringExtra("mode"));
        // A wrong PIN keeps the screen open with an error; the right one finishes it, turns the
        // lock off and removes the stored PIN.
        pinLock = type(disable, "9999");
        assertEquals(pinLock.getString(R.string.pin_err_wrong), pinLock.binding.pinSub.getText().toString());
        assertFalse(pinLock.isFinishing());
        type(disable, "1234");
        assertTrue(pinLock.isFinishing());
        assertFalse(settings().isPrivacyLock());
        assertNull(settings().getPin());
    }

    @Test
    public void aLockedTabOpensAfterItsPinIsEntered() throws Exception {
        ActivityController<? extends Activity> main = AppHost.pastSplash();
        MainActivity home = (MainActivity) main.get();
        // The PIN and the lock are set directly in settings after MainActivity is up, so only the
        // tab tap meets the lock.
        settings().setPin(PasswordHasher.hash("1234"));
        settings().setPrivacyLock(true);

        home.binding.tabLayout.getTabAt(1).view.performClick();
        ActivityController<? extends Activity> unlock = AppHost.follow(main, 1000);
        assertEquals("unlock", unlock.get().getIntent().getStringExtra("mode"));
        // The pager stays on tab 0 while the unlock screen shows, and moves to tab 1 only after
        // the right PIN and the way back.
        assertEquals(0, home.binding.viewPager.getCurrentItem());
        type(unlock, "1234");
        AppHost.back(unlock, main);
        AppHost.idle(500);
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("f1") instanceof TabsFragment);
    }

    @Test
    public void theLockAsksForThePinBeforeMainAtLaunch() throws Exception {
        // Set before pastSplash, so the launch gate comes up in place of MainActivity.
        settings().setPin(PasswordHasher.hash("1234"));
        settings().setPrivacyLock(true);
        ActivityController<? extends Activity> gate = AppHost.pastSplash();
        assertEquals("launch", gate.get().getIntent().getStringExtra("mode"));
        // The launch gate has no close button, so the PIN is the only way on.
        assertEquals(View.GONE, ((PinLockActivity) gate.get()).binding.btnClose.getVisibility());
        type(gate, "1234");
        assertTrue(AppHost.follow(gate, 1000).get() instanceof MainActivity);
    }
}
