/*
 * Drives the Collection tab of MainActivity through its three segments with Robolectric. Tests
 * seed the real bookmark, history and download stores, then tap rows as a user would. Each test
 * opens the activity through Pages, which first resets the store singletons, so bookmarks and
 * history are written after the page opens while downloads are saved before it. Results are
 * checked both in the stores and in the rows found under the fragment's collectContent view.
 * Started activities are read from the Robolectric shadow queue.
 */
package com.zennorex.sixiangwuhenbrower.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennorex.sixiangwuhenbrower.R;
import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.pref.BookmarkPref;
import com.zennorex.sixiangwuhenbrower.data.pref.DownloadPref;
import com.zennorex.sixiangwuhenbrower.data.pref.HistoryPref;
import com.zennorex.sixiangwuhenbrower.ui.collection.CollectionFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Collection page of MainActivity: bookmarks, history and downloads segments. */
@RunWith(RobolectricTestRunner.class)
public class CollectionPageTest {

    /**
     * Set by open, and every helper reads them, so open must run first in each test.
     */
    private MainActivity activity;
    private CollectionFragment page;

    private void open(int segment) {
        // Tab index 2 is the Collection page; segments 0, 1 and 2 are bookmarks, history and
        // downloads, as the tests below use them.
        activity = Pages.open(new Intent().putExtra("select_tab", 2).putExtra("select_segment", segment));
        page = Pages.page(activity, CollectionFragment.class);
    }

    /**
     * Searches only the fragment's collectContent subtree in drawing order, so index 0 is the top
     * row.
     */
    private List<View> rows(int id) {
        return Pages.all(page.binding.collectContent, id);
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call consumes one
     * started screen.
     */
    private String startedUrl() {
        return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void bookmarksListOpenAndRemove() {
        open(0);
        BookmarkPref bookmarks = BookmarkPref.getInstance(activity);
        // B is added after A and the title check below expects B first, so the list shows the
        // newest bookmark on top.
        bookmarks.toggleBookmark("https://a.example/", "A");
        bookmarks.toggleBookmark("https://b.example/", "B");
        // The entries were added after the page opened, and the rows are read only after this
        // segment tap.
        Pages.click(activity, page.binding.segFav);
        List<View> titles = rows(R.id.favTitle);
        assertEquals("B", ((TextView) titles.get(0)).getText().toString());
        assertEquals(2, titles.size());

        // Row 1 is A; the click goes to the parent of its favMono view, the row container, not to
        // the badge itself.
        Pages.click(activity, (View) rows(R.id.favMono).get(1).getParent());
        assertEquals("https://a.example/", startedUrl());
        // Trash on row 0 removes B, leaving A as the only stored bookmark and the only row.
        Pages.click(activity, rows(R.id.favTrash).get(0));
        assertEquals(1, bookmarks.getBookmarks().size());
        assertEquals("https://a.example/", bookmarks.getBookmarks().get(0).url);
        assertEquals(1, rows(R.id.favTitle).size());
    }

    /** Rows open and remove; clear all asks first. */
    @Test
    public void historyOpenRemoveAndClearAllAfterConfirm() {
        open(1);
        HistoryPref history = HistoryPref.getInstance(activity);
        history.addEntry("https://a.example/", "A");
        history.addEntry("https://b.example/", "B");
        // C is added last and comes back at index 0, so history is also listed newest first;
        // rowClose on index 1 then removes B.
        history.addEntry("https://c.example/", "C");
        Pages.click(activity, page.binding.segHistory);
        assertEquals(3, rows(R.id.rowOpen).size());

        Pages.click(activity, rows(R.id.rowOpen).get(0));
        assertEquals("https://c.example/", startedUrl());
        Pages.click(activity, rows(R.id.rowClose).get(1));
        assertEquals(2, history.getEntries().size());
        assertEquals(2, rows(R.id.rowOpen).size());

        // The first tap only shows a confirm dialog, and the entries stay at two until its
        // positive button is pressed.
        Pages.click(activity, rows(R.id.histClear).get(0));
        assertEquals(2, history.getEntries().size());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        Pages.click(activity, confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(history.getEntries().isEmpty());
        assertTrue(rows(R.id.rowOpen).isEmpty());
    }

    /** The select_segment extra opens downloads; a category tile filters; media open, done rows go. */
    @Test
    public void downloadsFilterOpenAndRemove() {
        // Downloads are saved before open(2), so the segment chosen by the select_segment extra
        // lists both items on its first draw without any tap.
        DownloadPref downloads = new DownloadPref(RuntimeEnvironment.getApplication());
        downloads.addItem(done("z", "a.zip", "zip"));
        downloads.addItem(done("v", "b.mp4", "video"));
        open(2);
        assertEquals(2, rows(R.id.dlName).size());

        // tile(1, 2) is tile 1 × 4 + 2 = 6, counting "all" as 0, and here it narrows the list to
        // the zip item.
        Pages.click(activity, tile(1, 2));
        List<View> names = rows(R.id.dlName);
        assertEquals(1, names.size());
        assertEquals("a.zip", ((TextView) names.get(0)).getText().toString());
        // dlAction on the finished zip row deletes the item, so one download is left in the store.
        Pages.click(activity, rows(R.id.dlAction).get(0));
        assertEquals(1, downloads.getItems().size());

        // Tile (0, 0) is "all", which brings back the video row; its dlOpen starts
        // MediaViewerActivity.
        Pages.click(activity, tile(0, 0));
        Pages.click(activity, rows(R.id.dlOpen).get(0));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), viewer.getComponent().getClassName());
    }

    /** Category tiles: "all" then CollectionFragment.CATEGORIES, four a row. */
    private View tile(int row, int column) {
        // ovGrid holds one child per tile row and each row holds its tiles, so row picks the child
        // and column picks the tile within it.
        ViewGroup grid = (ViewGroup) rows(R.id.ovGrid).get(0);
        return ((ViewGroup) grid.getChildAt(row)).getChildAt(column);
    }

    private static DownloadItem done(String id, String name, String category) {
        // Built as a running item and then marked "done", since the tests act only on finished
        // downloads.
        DownloadItem item = DownloadItem.running(id, name, 2, category, 0, "", "", "");
        item.status = "done";
        return item;
    }
}
