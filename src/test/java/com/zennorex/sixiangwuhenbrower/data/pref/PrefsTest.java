/*
 * Exercises the preference stores one at a time against the Robolectric application: bookmark
 * toggling, history and search history with their caps and dedupe, tab storage with incognito
 * tabs, download lookup and pruning, and the font size and PIN settings. Each test builds its
 * store directly, except the tab test, which goes through the TabPref and TabManager singletons
 * that resetSingletons clears first.
 */
package com.zennorex.sixiangwuhenbrower.data.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.session.TabManager;

import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;
import com.zennorex.sixiangwuhenbrower.data.model.HistoryEntry;
import com.zennorex.sixiangwuhenbrower.data.model.Tab;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetSingletons() {
        // Cleared so the tab test sees only the tabs it saves, not those held by an earlier test's
        // instances.
        TabPref.instance = null;
        TabManager.instance = null;
    }

    @Test
    public void bookmarkToggleAddsAtHeadAndRemoves() {
        BookmarkPref p = new BookmarkPref(app);
        assertTrue(p.toggleBookmark("https://a/", "A"));
        // A null title falls back to the url, and the newer bookmark goes to index 0.
        assertTrue(p.toggleBookmark("https://b/", null));
        assertEquals("https://b/", p.getBookmarks().get(0).url);
        assertEquals("https://b/", p.getBookmarks().get(0).title);
        // Toggling a url that is already stored removes it and returns false.
        assertFalse(p.toggleBookmark("https://a/", "A"));
        assertFalse(p.isBookmarked("https://a/"));
        assertTrue(p.isBookmarked("https://b/"));
        assertEquals(1, p.getBookmarks().size());
    }

    @Test
    public void historyMovesRevisitToTopKeeps200AndClears() {
        HistoryPref p = new HistoryPref(app);
        // Fills h/0..h/199 up to the 200 cap. Revisiting h/0 moves it to the top without growing
        // the list, and h/200 then pushes out the oldest, h/1, so index 199 holds h/2.
        for (int i = 0; i < 200; i++) p.addEntry("https://h/" + i, "t");
        p.addEntry("https://h/0", "again");
        p.addEntry("https://h/200", "t");
        List<HistoryEntry> list = p.getEntries();
        assertEquals(200, list.size());
        assertEquals("https://h/200", list.get(0).url);
        assertEquals("https://h/0", list.get(1).url);
        assertEquals("https://h/2", list.get(199).url);
        p.clear();
        assertTrue(p.getEntries().isEmpty());
    }

    @Test
    public void searchHistoryTrimsDedupesAndKeeps12() {
        SearchHistoryPref p = new SearchHistoryPref(app);
        // Thirteen queries against a cap of 12 drop q0 and leave q12, q11 ... q1, newest first.
        // The padded q5 is trimmed and moved to the head rather than added twice, and the blank
        // query is ignored.
        for (int i = 0; i < 13; i++) p.addQuery("q" + i);
        p.addQuery("  q5 ");
        p.addQuery("   ");
        List<String> q = p.getQueries();
        assertEquals(12, q.size());
        assertEquals(Arrays.asList("q5", "q12", "q11"), q.subList(0, 3));
        assertEquals(1, q.stream().filter("q5"::equals).count());
        assertFalse(q.contains("q0"));
    }

    @Test
    public void incognitoTabsAreNeverPersistedNorSavedActive() {
        TabPref pref = TabPref.getInstance(app);
        // x, the incognito tab, is saved as active, yet the new TabManager gets back only n and
        // makes n active.
        pref.saveTabs(Arrays.asList(new Tab("n", "https://n/", "N", false, 1),
                new Tab("x", "https://x/", "X", true, 2)));
        pref.setActiveId("x");
        TabManager tm = new TabManager(app);
        assertEquals(1, tm.getTabCount());
        assertEquals("n", tm.getActiveTabId());
        // The new incognito tab becomes active in memory, while the stored tabs and stored active
        // id still show only n.
        String inc = tm.createTab(true, "https://i/", "I");
        assertEquals(inc, tm.getActiveTabId());
        assertEquals(1, pref.getTabs().size());
        assertEquals("n", pref.getTabs().get(0).id);
        assertEquals("n", pref.getActiveId());
    }

    @Test
    public void downloadItemsRoundTripFindAndRemoveCompleted() {
        DownloadPref p = new DownloadPref(app);
        DownloadItem done = DownloadItem.running("d1", "a.zip", 2.5, "zip", 10, "web", "https://s/a", "application/zip");
        done.status = "done";
        done.downloadId = 5;
        p.addItem(done);
        // Each new item goes to index 0. d2 has no download id set here, and the lookup of -1
        // below finds it.
        p.addItem(DownloadItem.running("d2", "b.apk", 1, "apk", 20, "web", "https://s/b", null));
        List<DownloadItem> items = p.getItems();
        assertEquals("d2", items.get(0).id);
        assertEquals("a.zip", items.get(1).name);
        assertEquals(2.5, items.get(1).sizeMB, 0);
        assertEquals("d1", p.findByDownloadId(5).id);
        assertEquals("d2", p.findByDownloadId(-1).id);
        assertNull(p.findByDownloadId(99));
        p.removeCompleted();
        assertEquals(1, p.getItems().size());
        assertNull(p.findById("d1"));
    }

    @Test
    public void fontSizeIsClampedAndNullPinRemoved() {
        BrowserSettings s = new BrowserSettings(app);
        assertEquals(1.0f, s.getFontScale(), 0);
        // 9 reads back as 3, so sizes are capped at 3. A size of -2 gives scale 0.903.
        s.setFontSize(9);
        assertEquals(3, s.getFontSize());
        s.setFontSize(-2);
        assertEquals(0.903f, s.getFontScale(), 0);
        // An empty PIN counts as none, and a null PIN clears the value so getPin returns null.
        s.setPin("");
        assertFalse(s.hasPin());
        s.setPin(null);
        assertNull(s.getPin());
    }
}
