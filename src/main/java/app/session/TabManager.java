/*
 * Holds the in-memory list of browser tabs and the active tab id as a process-wide singleton, and
 * mirrors normal tabs into TabPref after every change. Incognito tabs live only in memory:
 * persistTabs filters them out, and the constructor discards any that were stored. Every mutating
 * method ends with persistTabs. Closing or clearing tabs adds a fresh blank normal tab when the
 * list would become empty, so getActiveTab normally finds a tab.
 */
package app.session;

import android.content.Context;
import android.text.TextUtils;

import com.zennorex.sixiangwuhenbrower.data.model.Tab;
import com.zennorex.sixiangwuhenbrower.data.pref.TabPref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class TabManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile TabManager instance;

    public static TabManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TabManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used, reduced to the application context
                    // so no Activity is retained.
                    instance = new TabManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final TabPref tabPref;
    public final List<Tab> tabs = new ArrayList<>();
    /**
     * Id of the selected tab; in memory it may point at an incognito tab, even though the stored
     * active id never does.
     */
    public String activeTabId;

    public TabManager(Context context) {
        tabPref = TabPref.getInstance(context);

        // 加载保存的普通标签页（无痕标签页绝不持久化）
        List<Tab> all = tabPref.getTabs();
        for (Tab t : all) {
            // Skips null entries, entries without an id, and stored incognito entries.
            if (t == null || TextUtils.isEmpty(t.id)) continue;
            if (t.incognito) continue;
            tabs.add(t);
        }

        if (tabs.isEmpty()) {
            // 没有已保存的普通标签页时新建一个空白标签页
            Tab t = new Tab(newTabId(), "", "", false, System.currentTimeMillis());
            tabs.add(t);
            activeTabId = t.id;
        } else {
            String savedActive = tabPref.getActiveId();
            // A stored active id that no longer matches a kept tab falls back to the first tab.
            if (findTab(savedActive) == null) {
                savedActive = tabs.get(0).id;
            }
            activeTabId = savedActive;
        }

        // 持久化清理后的标签页列表，过滤掉残留的无痕条目
        persistTabs();
    }

    public static String newTabId() {
        // Random UUID with a tab_ prefix, so ids stay distinct across restarts.
        return "tab_" + UUID.randomUUID();
    }

    public Tab getActiveTab() {
        return findTab(activeTabId);
    }

    public String getActiveTabId() {
        return activeTabId;
    }

    public Tab findTab(String tabId) {
        // Null or empty ids return null without scanning.
        if (TextUtils.isEmpty(tabId)) return null;
        for (Tab t : tabs) {
            if (t.id.equals(tabId)) return t;
        }
        return null;
    }

    /**
     * 关闭标签页。
     * 若关闭的是活跃标签页，则切换到前一个标签页；没有剩余标签页时新建一个空白标签页。
     */
    public void closeTab(String tabId) {
        // An unknown id returns early without saving.
        int index = indexOfTab(tabId);
        if (index < 0) return;

        tabs.remove(index);

        // Closing a tab that is not active leaves the selection unchanged.
        if (tabId.equals(activeTabId)) {
            if (tabs.isEmpty()) {
                Tab newTab = new Tab(newTabId(), "", "", false, System.currentTimeMillis());
                tabs.add(newTab);
                activeTabId = newTab.id;
            } else {
                // Picks the tab before the closed one, or the new first tab when index 0 was
                // closed: with [A, B, C], closing active B selects A, and closing active A selects
                // B.
                int newIndex = Math.max(0, index - 1);
                activeTabId = tabs.get(newIndex).id;
            }
        }

        persistTabs();
    }

    /**
     * 关闭给定模式（all / incognito / normal）下的所有标签页。
     * 若活跃标签页被关闭，则切换到第一个标签页。
     */
    public void closeTabsOfMode(String mode) {
        Iterator<Tab> it = tabs.iterator();
        while (it.hasNext()) {
            Tab t = it.next();
            // An unrecognised mode matches nothing, so no tab is removed, though the list is still
            // saved.
            if ("all".equals(mode)
                    || ("incognito".equals(mode) && t.incognito)
                    || ("normal".equals(mode) && !t.incognito)) {
                it.remove();
            }
        }
        if (tabs.isEmpty()) {
            // The replacement is always a normal tab, even when only incognito tabs were being
            // closed.
            Tab newTab = new Tab(newTabId(), "", "", false, System.currentTimeMillis());
            tabs.add(newTab);
        }
        if (findTab(activeTabId) == null) {
            // If the active tab was removed, the first remaining tab becomes active.
            activeTabId = tabs.get(0).id;
        }
        persistTabs();
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Returns a new list holding the same Tab objects, so edits to an element change the managed
     * tab; an unknown mode gives an empty list.
     */
    public List<Tab> listTabs(String mode) {
        List<Tab> out = new ArrayList<>();
        for (Tab t : tabs) {
            if ("all".equals(mode)) out.add(t);
            else if ("incognito".equals(mode) && t.incognito) out.add(t);
            else if ("normal".equals(mode) && !t.incognito) out.add(t);
        }
        return out;
    }

    /**
     * Returns the earliest tab in list order with the given mode, or null if there is none.
     */
    public Tab findFirstTabByMode(boolean incognito) {
        for (Tab t : tabs) {
            if (t.incognito == incognito) return t;
        }
        return null;
    }

    public int countIncognitoTabs() {
        int count = 0;
        for (Tab t : tabs) {
            if (t.incognito) count++;
        }
        return count;
    }

    /**
     * Returns -1 when no tab has this id, including when the id is null.
     */
    public final int indexOfTab(String tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).id.equals(tabId)) return i;
        }
        return -1;
    }

    /**
     * A null url or title becomes an empty string; the new tab is appended at the end and becomes
     * active.
     */
    public String createTab(boolean incognito, String url, String title) {
        Tab t = new Tab(newTabId(),
                url == null ? "" : url,
                title == null ? "" : title,
                incognito,
                System.currentTimeMillis());
        tabs.add(t);
        activeTabId = t.id;
        persistTabs();
        return t.id;
    }

    /**
     * 将普通标签页写入 TabPref（无痕标签页不持久化）。
     * 若活跃标签页不存在或为无痕标签页，保存的活跃标签页改为第一个普通标签页。
     */
    public final void persistTabs() {
        List<Tab> persistable = new ArrayList<>();
        for (Tab t : tabs) {
            if (!t.incognito) persistable.add(t);
        }
        tabPref.saveTabs(persistable);

        String active = activeTabId;
        Tab activeTab = findTab(active);
        // Example: with an incognito active tab and normal tabs [A, B], the stored active id
        // becomes A; with no normal tabs it becomes an empty string.
        if (activeTab == null || activeTab.incognito) {
            active = persistable.isEmpty() ? "" : persistable.get(0).id;
        }
        tabPref.setActiveId(active);
    }

    public void selectTab(String tabId) {
        if (findTab(tabId) == null) return;
        activeTabId = tabId;
        // lastAccess is refreshed only on an actual selection; unknown ids return without saving.
        findTab(tabId).lastAccess = System.currentTimeMillis();
        persistTabs();
    }

    public void setIncognito(String tabId, boolean incognito) {
        Tab t = findTab(tabId);
        if (t == null) return;
        if (t.incognito == incognito) return;
        // Switching a tab to incognito removes it from the stored list on this save; switching it
        // back makes it persistent again.
        t.incognito = incognito;
        t.lastAccess = System.currentTimeMillis();
        persistTabs();
    }

    public void updateTab(String tabId, String url, String title) {
        Tab t = findTab(tabId);
        if (t == null) return;
        // A null url keeps the old one but an empty url replaces it, while an empty or null title
        // keeps the old title.
        if (url != null) t.url = url;
        if (!TextUtils.isEmpty(title)) t.title = title;
        t.lastAccess = System.currentTimeMillis();
        persistTabs();
    }
}
