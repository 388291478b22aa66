/*
 * Exercises the Shield page, page 3 of MainActivity, by clicking its bound views through
 * Pages.click and reading BrowserSettings, BrowserStats and the other prefs singletons afterwards.
 * Most switches flip their setting at once, but the privacy lock only starts PinLockActivity in
 * setup mode. The clear sheet acts on the rows ticked when its button is pressed. Clear cache and
 * restore defaults change nothing until their dialog's positive button is pressed, which confirm()
 * does on the newest dialog, so it must follow the click that opened that dialog.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserSettings;
import com.zennorex.sixiangwuhenbrower.data.pref.BrowserStats;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.data.pref.HistoryPref;
import com.zennorex.sixiangwuhenbrower.data.pref.SearchHistoryPref;
import com.zennorex.sixiangwuhenbrower.ui.shield.ClearSheetFragment;
import com.zennorex.sixiangwuhenbrower.ui.shield.ShieldFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Shield page of MainActivity: switches, clear sheet, clear cache, restore defaults. */
@RunWith(RobolectricTestRunner.class)
public class ShieldPageTest {

    private MainActivity activity;
    private ShieldFragment page;
    private BrowserSettings settings;
    private BrowserStats stats;

    @Before
    public void openShield() {
        // Each test gets a freshly opened activity and fragment, so settings changed by one test
        // are not reused through these fields.
        activity = Pages.open(3);
        page = Pages.page(activity, ShieldFragment.class);
        settings = BrowserSettings.getInstance(activity);
        stats = BrowserStats.getInstance(activity);
    }

    @Test
    public void eachSwitchChangesItsSetting() {
        // One tap each: the assertions below show incognito and PC mode turn on while ad block and
        // anti-track turn off, so the latter two start on.
        Pages.click(activity, page.binding.swIncognito);
        Pages.click(activity, page.binding.swAdBlock);
        Pages.click(activity, page.binding.swAntiTrack);
        Pages.click(activity, page.binding.swPc);
        assertTrue(settings.isIncognito());
        assertFalse(settings.isAdBlock());
        assertFalse(settings.isAntiTrack());
        assertTrue(settings.isPcMode());
        // The switch views track their settings, not only the stored preferences.
        assertTrue(page.binding.swIncognito.checked);
        assertFalse(page.binding.swAdBlock.checked);
        // The score text is recomputed from the four changed switches; the test pins the resulting
        // value.
        assertEquals("68", page.binding.scoreText.getText().toString());

        // The privacy lock does not turn on by a tap; it launches PIN setup and the switch stays
        // unchecked.
        Pages.click(activity, page.binding.swPrivacyLock);
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinLockActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals("setup", pin.getStringExtra("mode"));
        assertFalse(page.binding.swPrivacyLock.checked);

        Pages.click(activity, page.binding.swNight);
        assertTrue(settings.isNight());
    }

    @Test
    public void clearSheetClearsWhatIsTicked() {
        // Seeds one item into each store the clear sheet can empty, to show which ones a run
        // leaves alone.
        HistoryPref.getInstance(activity).addEntry("https://h.example/", "H");
        SearchHistoryPref.getInstance(activity).addQuery("q");
        stats.prefs.edit().putFloat("cacheMB", 12f).apply();
        CookieManager.getInstance().setCookie("https://h.example/", "a=1");
        DownloadItem done = DownloadItem.running("d1", "f.zip", 1, "zip", 0, "", "", "");
        // Marked done so the download counts as finished rather than running.
        done.status = "done";
        DownloadPref.getInstance(activity).addItem(done);

        Pages.click(activity, page.binding.rowClear);
        // The sheet is shown under the tag "clear", which is how it is found here.
        ClearSheetFragment sheet = (ClearSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("clear");
        LinearLayout rows = sheet.binding.clearList;
        // Toggles the first and fifth rows; the checks below show browsing history kept while
        // search history, cache, cookies and finished downloads are cleared.
        Pages.click(activity, rows.getChildAt(0));
        Pages.click(activity, rows.getChildAt(4));
        Pages.click(activity, sheet.binding.btnClear);

        assertEquals(1, HistoryPref.getInstance(activity).getEntries().size());
        assertTrue(SearchHistoryPref.getInstance(activity).getQueries().isEmpty());
        assertEquals(0f, stats.getCacheMB(), 0f);
        assertNull(CookieManager.getInstance().getCookie("https://h.example/"));
        assertTrue(DownloadPref.getInstance(activity).getItems().isEmpty());
        // The counter rises by one per clear run, not per cleared item.
        assertEquals(1, stats.getCleared());
        // The sheet dismisses itself after clearing.
        assertFalse(sheet.isAdded());
    }

    /** Clear cache and restore defaults each ask first. */
    @Test
    public void clearCacheAndRestoreDefaultsAfterConfirm() {
        // Written straight into the stats preferences so there is a cache size to clear.
        stats.prefs.edit().putFloat("cacheMB", 12f).apply();
        Pages.click(activity, page.binding.rowClearCache);
        // Still 12 after the row tap: nothing happens before confirmation.
        assertEquals(12f, stats.getCacheMB(), 0f);
        confirm();
        assertEquals(0f, stats.getCacheMB(), 0f);

        settings.setEngine("bing");
        settings.setAdBlock(false);
        settings.setPcMode(true);
        Pages.click(activity, page.binding.rowRestore);
        assertEquals("bing", settings.getEngine());
        confirm();
        // Restore returns the engine, ad block and PC mode to their defaults in one step.
        assertEquals("baidu", settings.getEngine());
        assertTrue(settings.isAdBlock());
        assertFalse(settings.isPcMode());
    }

    /**
     * Presses the positive button of the most recently shown dialog.
     */
    private void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Pages.click(activity, dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
