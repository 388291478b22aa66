/*
 * Keeps download records as one JSON list under "list" in the "sx_downloads" preferences and
 * reconciles them with the system DownloadManager. refreshFromSystem reads live status and byte
 * counts for unfinished records that carry a DownloadManager id and returns updated copies without
 * saving; syncProgress merges such copies into a freshly read list and writes only on change. The
 * other methods read, edit and rewrite the whole list per call.
 */
package com.zennorex.sixiangwuhenbrower.data.pref;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennorex.sixiangwuhenbrower.data.model.DownloadItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** 下载 persistence & sync — SharedPreferences + Gson + DownloadManager. */
public class DownloadPref {

    public static volatile DownloadPref instance;

    public final SharedPreferences prefs;
    public final Gson gson = new Gson();
    public final DownloadManager downloadManager;

    public DownloadPref(Context context) {
        Context app = context.getApplicationContext();
        prefs = app.getSharedPreferences("sx_downloads", Context.MODE_PRIVATE);
        downloadManager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static DownloadPref getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadPref.class) {
                if (instance == null) instance = new DownloadPref(context);
            }
        }
        return instance;
    }

    public List<DownloadItem> getItems() {
        String json = prefs.getString("list", null);
        if (json == null) return new ArrayList<>();
        try {
            // Missing or unparseable JSON yields an empty mutable list; because DownloadItem has a
            // no-argument constructor, Gson runs it, so fields absent from stored JSON keep
            // initial values such as downloadId -1.
            List<DownloadItem> list = gson.fromJson(json, new TypeToken<List<DownloadItem>>() {}.getType());
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void addItem(DownloadItem item) {
        List<DownloadItem> list = getItems();
        list.add(0, item);
        saveList(list);
    }

    public void removeById(String id) {
        List<DownloadItem> list = getItems();
        for (Iterator<DownloadItem> it = list.iterator(); it.hasNext(); ) {
            String itemId = it.next().id;
            // Only the first record with this id is removed, and the list is rewritten even when
            // nothing matched.
            if (itemId != null && itemId.equals(id)) { it.remove(); break; }
        }
        saveList(list);
    }

    public void removeCompleted() {
        List<DownloadItem> list = getItems();
        for (Iterator<DownloadItem> it = list.iterator(); it.hasNext(); ) {
            // Only records whose status is "done" are dropped; failed, paused and running ones
            // stay.
            if (it.next().isDone()) it.remove();
        }
        saveList(list);
    }

    /**
     * Reads live state from DownloadManager for every tracked unfinished download.
     * Records the system no longer reports are marked failed; on a query error the
     * result is empty.
     */
    public List<DownloadItem> refreshFromSystem() {
        List<DownloadItem> out = new ArrayList<>();
        if (downloadManager == null) return out;
        Map<Long, DownloadItem> tracked = new HashMap<>();
        for (DownloadItem item : getItems()) {
            // Only records with a positive DownloadManager id that are not yet done are queried;
            // records sharing an id collapse to the last one read.
            if (item.downloadId > 0 && !item.isDone()) {
                tracked.put(item.downloadId, item);
            }
        }
        if (tracked.isEmpty()) return out;

        long[] ids = new long[tracked.size()];
        int n = 0;
        for (Long id : tracked.keySet()) ids[n++] = id;

        // try-with-resources closes the cursor on every exit path, including the early return when
        // the query gives null.
        try (Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(ids))) {
            if (c == null) return out;
            int idCol = c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID);
            int statusCol = c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
            int soFarCol = c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int totalCol = c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int localCol = c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI);

            while (c.moveToNext()) {
                long did = c.getLong(idCol);
                // Removing from the map both finds the record and marks it answered, so whatever
                // is left after the loop is a record the system did not return.
                DownloadItem item = tracked.remove(did);
                if (item == null) continue;

                int status = c.getInt(statusCol);
                // Status is set first because updateProgress is told done only when this switch
                // produced "done"; unknown status codes count as running.
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        item.status = "done";
                        break;
                    case DownloadManager.STATUS_FAILED:
                        item.status = "failed";
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        item.status = "paused";
                        break;
                    case DownloadManager.STATUS_PENDING:
                        item.status = "pending";
                        break;
                    case DownloadManager.STATUS_RUNNING:
                    default:
                        item.status = "running";
                        break;
                }

                // For a successful download the byte counts are raised to at least the reported
                // total and progress becomes 100; otherwise progress stays at most 99.
                item.updateProgress(
                        c.getLong(soFarCol),
                        c.getLong(totalCol),
                        item.isDone());

                if (item.isDone()) {
                    // localPath and contentUri are overwritten only with non-null values, so
                    // earlier values survive a null from the system.
                    String localUri = c.getString(localCol);
                    if (localUri != null) item.localPath = localUri;
                    Uri content = downloadManager.getUriForDownloadedFile(item.downloadId);
                    if (content != null) item.contentUri = content.toString();
                }
                out.add(item);
            }

            // Ids the system no longer returns are reported as failed rather than left running.
            for (DownloadItem orphan : tracked.values()) {
                orphan.status = "failed";
                out.add(orphan);
            }
        } catch (Exception e) {
            // Any exception, such as a missing column from getColumnIndexOrThrow, discards partial
            // results and the method returns an empty list.
            out.clear();
        }
        return out;
    }

    public void updateItem(DownloadItem item) {
        List<DownloadItem> list = getItems();
        for (int i = 0; i < list.size(); i++) {
            // Replaces the first record with the same non-null id; an item with no match is not
            // added, but the list is still rewritten.
            if (list.get(i).id != null && list.get(i).id.equals(item.id)) {
                list.set(i, item);
                break;
            }
        }
        saveList(list);
    }

    public DownloadItem findByDownloadId(long downloadId) {
        for (DownloadItem item : getItems()) {
            // Returns the first match; running() leaves downloadId at -1, so looking up -1 can
            // match any record created that way.
            if (item.downloadId == downloadId) return item;
        }
        return null;
    }

    public DownloadItem findById(String id) {
        for (DownloadItem item : getItems()) {
            if (item.id != null && item.id.equals(id)) return item;
        }
        return null;
    }

    public final void saveList(List<DownloadItem> list) {
        prefs.edit().putString("list", gson.toJson(list)).apply();
    }

    /**
     * Registers incremental DownloadManager progress into our persisted list without
     * replacing the rest of the history.
     *
     * @return true if anything was written to disk
     */
    public boolean syncProgress(List<DownloadItem> updated) {
        if (updated.isEmpty()) return false;

        Map<String, DownloadItem> incoming = new HashMap<>();
        for (DownloadItem item : updated) {
            incoming.put(item.id, item);
        }

        boolean changed = false;
        List<DownloadItem> list = getItems();

        for (DownloadItem item : list) {
            DownloadItem next = incoming.get(item.id);
            // Records are skipped when nothing arrived for them, when the DownloadManager id
            // differs, or when the stored copy is already done, so a finished record is never
            // overwritten.
            if (next == null || item.downloadId != next.downloadId || item.isDone()) continue;

            // Only the fields refreshFromSystem can change are compared and copied; name,
            // category, source and time stay as stored.
            if (!Objects.equals(item.status, next.status)
                    || item.progress != next.progress
                    || item.downloadedBytes != next.downloadedBytes
                    || item.totalBytes != next.totalBytes
                    || Double.compare(item.sizeMB, next.sizeMB) != 0
                    || !Objects.equals(item.localPath, next.localPath)
                    || !Objects.equals(item.contentUri, next.contentUri)) {
                item.status = next.status;
                item.progress = next.progress;
                item.downloadedBytes = next.downloadedBytes;
                item.totalBytes = next.totalBytes;
                item.sizeMB = next.sizeMB;
                item.localPath = next.localPath;
                item.contentUri = next.contentUri;
                changed = true;
            }
        }

        // Nothing is written unless at least one record differed, and the return value reports
        // whether a write happened.
        if (changed) saveList(list);
        return changed;
    }
}
