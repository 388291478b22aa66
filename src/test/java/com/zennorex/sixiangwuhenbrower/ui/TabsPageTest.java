/*
 * Opens page 1 of MainActivity and drives its TabsFragment over the fragment's own TabManager,
 * seeded in openTabs with one normal and two incognito tabs. The segment controls filter the grid
 * by mode, card taps start an activity carrying the tab's id under "tab_id", and close-all waits
 * for confirmation. TabPref is read back to show which tabs are persisted.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.session.TabManager;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.model.Tab;
import com.zennorex.sixiangwuhenbrower.data.pref.TabPref;
import com.zennorex.sixiangwuhenbrower.ui.tabs.TabsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Tabs page of MainActivity over TabManager. */
@RunWith(RobolectricTestRunner.class)
public class TabsPageTest {

    private MainActivity activity;
    private TabsFragment page;
    private TabManager tabs;

    @Before
    public void openTabs() {
        activity = Pages.open(1);
        page = Pages.page(activity, TabsFragment.class);
        // The fragment's own manager, so tabs created here show up in its grid.
        tabs = page.tabManager;
        // One normal and two incognito tabs, on top of the normal tab the page already has.
        tabs.createTab(false, "https://a.example/", "A");
        tabs.createTab(true, "https://b.example/", "B");
        tabs.createTab(true, "https://c.example/", "C");
    }

    @Test
    public void filterOpenCloseAndCloseAllAfterConfirm() {
        RecyclerView grid = page.binding.tabsGrid;
        Pages.click(activity, page.binding.segmentIncognito);
        // The incognito segment shows only the two incognito tabs.
        assertEquals(2, grid.getChildCount());
        Pages.click(activity, grid.getChildAt(0).findViewById(R.id.card));
        // The first card corresponds to the first tab listTabs("incognito") returns.
        assertEquals(tabs.listTabs("incognito").get(0).id,
                shadowOf(activity).getNextStartedActivity().getStringExtra("tab_id"));

        Pages.click(activity, grid.getChildAt(1).findViewById(R.id.cardClose));
        assertEquals(1, grid.getChildCount());
        // Three left of four, which shows one tab existed before the three seeded ones.
        assertEquals(3, tabs.getTabCount());

        Pages.click(activity, page.binding.segmentNormal);
        // Two normal tabs: the pre-existing one and the seeded one.
        assertEquals(2, grid.getChildCount());
        Pages.click(activity, page.binding.closeAllButton);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Still three: nothing closes before confirmation.
        assertEquals(3, tabs.getTabCount());
        Pages.click(activity, confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Close-all in the normal segment removes only normal tabs; the remaining incognito one
        // survives.
        assertEquals(1, tabs.getTabCount());
        assertTrue(tabs.listTabs("all").get(0).incognito);
        assertEquals(0, grid.getAdapter().getItemCount());
        // The empty view replaces the grid once the segment has no tabs.
        assertEquals(View.VISIBLE, page.binding.tabsEmpty.getVisibility());
    }

    /** New tabs open in the browser; an incognito one is kept in memory only. */
    @Test
    public void newTabsOpenAndIncognitoIsNotSaved() {
        Pages.click(activity, page.binding.newTabButton);
        String normal = shadowOf(activity).getNextStartedActivity().getStringExtra("tab_id");
        Pages.click(activity, page.binding.incognitoTabButton);
        Intent next = shadowOf(activity).getNextStartedActivity();
        Tab incognito = tabs.findTab(next.getStringExtra("tab_id"));
        assertTrue(incognito.incognito);
        // Six in total: the four from setup plus the two just opened.
        assertEquals(6, tabs.getTabCount());

        TabPref saved = TabPref.getInstance(activity);
        assertEquals(3, saved.getTabs().size());
        // Three saved tabs: the two older normal ones, then the newly opened one last at index 2.
        assertEquals(normal, saved.getTabs().get(2).id);
        for (Tab t : saved.getTabs()) {
            assertFalse(t.incognito);
        }
    }
}
