/*
 * Describes one download as stored in the persisted list, keeping raw byte counts, a derived size
 * in MB and a 0–100 progress side by side. updateProgress derives sizeMB and progress from the
 * byte counts, and downloadedSizeMB reads them back, using a share of sizeMB when no bytes are
 * known.
 */
package com.zennorex.sixiangwuhenbrower.data.model;

/** 下载任务 · persisted to SharedPreferences as a JSON array via Gson. */
public class DownloadItem {
    public String id, name, category, status, from, src, mimeType, localPath, contentUri;
    public double sizeMB;
    public long time;     // epoch millis
    public int progress;  // 0..100; -1 → indeterminate
    public long downloadId = -1;
    public long downloadedBytes;
    public long totalBytes = -1;

    /** Downloaded size in MB; falls back to a progress-based estimate when no byte counts are known. */
    public double downloadedSizeMB() {
        if (isDone()) return sizeMB;
        // A fresh item from running() has downloadedBytes 0 and totalBytes -1, so it skips this
        // branch and takes the progress-based estimate below.
        if (downloadedBytes > 0 || totalBytes >= 0) {
            return downloadedBytes / (1024d * 1024d);
        }
        return sizeMB * Math.max(0, progress) / 100.0;
    }

    public boolean isDone() { return "done".equals(status); }

    public void updateProgress(long bytesSoFar, long totalSize, boolean done) {
        downloadedBytes = Math.max(0, bytesSoFar);
        totalBytes = totalSize > 0 ? totalSize : -1;
        if (done) {
            downloadedBytes = Math.max(downloadedBytes, Math.max(0, totalSize));
            totalBytes = Math.max(downloadedBytes, Math.max(0, totalSize));
        }
        sizeMB = totalBytes >= 0 ? totalBytes / (1024d * 1024d) : 0;
        // Progress stops at 99 until done is passed; for example 524288 of 1048576 bytes gives
        // sizeMB 1.0 and progress 50, while an unknown total gives -1.
        progress = done ? 100 : totalBytes > 0
                ? (int) Math.min(99, downloadedBytes * 100.0 / totalBytes)
                : -1;
    }

    /** New running download — no DownloadManager id. */
    public static DownloadItem running(String id, String name, double sizeMB, String category,
                                       long time, String from, String src, String mimeType) {
        DownloadItem item = new DownloadItem();
        item.id = id;
        item.name = name;
        item.sizeMB = sizeMB;
        item.category = category;
        item.status = "running";
        item.progress = 0;
        item.time = time;
        item.from = from;
        item.src = src;
        item.mimeType = mimeType;
        return item;
    }
}
