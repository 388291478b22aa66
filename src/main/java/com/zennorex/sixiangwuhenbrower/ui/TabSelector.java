/*
 * Commits tab changes one posted step after they are requested, so only the latest request in a
 * burst takes effect. applyPending either switches directly or, for tab 1 or 2 while the host is
 * locked, falls back to another tab, records the request and asks the host to unlock. The host
 * must later call resolveUnlock, which files a new request for the recorded tab or the current
 * one. dispatchInProgress drops requests made from inside onIndexChanged, and reset stops
 * everything permanently.
 */
package com.zennorex.sixiangwuhenbrower.ui;

/**
 * Coordinates tab selection: each request is posted to the host, and a
 * request for a locked tab (1 or 2) may be kept as a deferred requested index.
 */
public final class TabSelector {

    public interface SelectorHost {
        boolean isLocked();

        void requestUnlock(int index);

        void onIndexChanged(int index);

        void post(Runnable task);

        void removeCallbacks(Runnable task);
    }

    public final SelectorHost host;
    public final int tabCount;
    /**
     * One shared instance, so removeCallbacks can find and drop an earlier post before a new one
     * is made.
     */
    public final Runnable commitRunnable = this::applyPending;

    public int currentIndex;
    /**
     * Either -1 or tab 1 or 2 while an unlock answer is still outstanding.
     */
    public int requestedIndex;
    public boolean dispatchInProgress;
    public boolean destroyed;
    public int pendingIndex = -1;

    public TabSelector(SelectorHost host, int tabCount, int initialIndex, int requestedIndex) {
        this.host = host;
        this.tabCount = tabCount;
        // Example: with 4 tabs, an initial index of 7 becomes 0, and an initial index of 2 also
        // becomes 0 while the host is locked.
        this.currentIndex = isValidIndex(initialIndex) ? initialIndex : 0;
        // While the host is locked, an initial tab 1 or 2 starts as 0.
        if (isLockedTab(initialIndex) && host.isLocked()) {
            this.currentIndex = 0;
        }
        this.requestedIndex = isValidIndex(requestedIndex) && isLockedTab(requestedIndex)
                ? requestedIndex
                : -1;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getRequestedIndex() {
        return requestedIndex;
    }

    public void requestIndex(int index) {
        if (destroyed || dispatchInProgress || !isValidIndex(index)) {
            return;
        }
        pendingIndex = index;
        // Two requests before the post runs give one commit carrying the second index.
        host.removeCallbacks(commitRunnable);
        host.post(commitRunnable);
    }

    public void resolveUnlock(boolean unlocked) {
        if (destroyed || requestedIndex < 0) {
            return;
        }
        int pending = requestedIndex;
        requestedIndex = -1;
        // requestedIndex is cleared first, so the commit does not take the outstanding-unlock
        // branch. Example: with requested 2, success while the host is unlocked asks for 2; a
        // refusal, or a host still locked, asks for currentIndex again.
        requestIndex(!unlocked || host.isLocked() ? currentIndex : pending);
    }

    public void reset() {
        // Nothing ever clears this flag, so a reset selector ignores all later calls.
        destroyed = true;
        pendingIndex = -1;
        host.removeCallbacks(commitRunnable);
    }

    public final void applyPending() {
        if (destroyed || !isValidIndex(pendingIndex)) {
            return;
        }
        int index = pendingIndex;
        pendingIndex = -1;

        // While an unlock is outstanding, the new index is dropped and only the current tab is
        // reported again.
        if (requestedIndex >= 0) {
            dispatchSelection();
            return;
        }
        if (isLockedTab(index) && host.isLocked()) {
            // Example: if tab 1 is current and tab 2 is requested while the host is locked, the
            // current tab falls back to 0.
            if (isLockedTab(currentIndex)) {
                currentIndex = 0;
            }
            requestedIndex = index;
            dispatchSelection();
            // onIndexChanged receives currentIndex (0 or the unchanged tab), not index. The index
            // itself reaches only requestUnlock and requestedIndex.
            host.requestUnlock(index);
            return;
        }

        currentIndex = index;
        dispatchSelection();
    }

    public final void dispatchSelection() {
        dispatchInProgress = true;
        try {
            host.onIndexChanged(currentIndex);
        } finally {
            dispatchInProgress = false;
        }
    }

    public final boolean isValidIndex(int index) {
        return index >= 0 && index < tabCount;
    }

    public static boolean isLockedTab(int index) {
        return index == 1 || index == 2;
    }
}
