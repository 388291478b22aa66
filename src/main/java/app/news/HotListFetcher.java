/*
 * Fetches two remote JSON feeds, a Baidu realtime hot-search board and a NetEase headline flow,
 * and turns them into capped lists of HotSearchItem and NewsItem. Each fetch method starts its own
 * background thread, which calls httpGet for the raw body, parses it with org.json and builds the
 * list. Results and failures both go through postSuccess or postError, which hand the LoadCallback
 * to the main-thread Handler, so callbacks run on the UI thread. Any exception raised during the
 * HTTP call or the parsing is caught in the load method and reaches the callback as onError with
 * the exception message.
 */
package app.news;

import android.os.Handler;
import android.os.Looper;

import com.zennorex.sixiangwuhenbrower.data.model.HotSearchItem;
import com.zennorex.sixiangwuhenbrower.data.model.NewsItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热搜/资讯列表抓取：百度热搜、网易要闻。
 * 接口：
 * <ul>
 *   <li>百度：{@code https://top.baidu.com/api/board?platform=wise&tab=realtime}</li>
 *   <li>网易要闻：{@code https://m.163.com/fe/api/hot/news/flow}</li>
 * </ul>
 */
public abstract class HotListFetcher {

    /**
     * Bound to the main looper, so every Runnable posted here runs on the UI thread whichever
     * worker thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives results on the main thread; onSuccess gets HotSearchItem elements from the Baidu
     * path and NewsItem elements from the NetEase path, so callers cast according to which fetch
     * they started.
     */
    public interface LoadCallback {
        void onSuccess(List<?> items);

        void onError(String message);
    }

    /**
     * 拉取百度实时热搜（HotSearchItem 列表）。
     */
    public static void fetchBaiduHot(final LoadCallback callback) {
        // Each call starts a fresh, unpooled thread; nothing cancels it or merges concurrent
        // calls.
        new Thread(() -> loadBaiduHot(callback)).start();
    }

    /**
     * 拉取网易要闻（NewsItem 列表）。
     */
    public static void fetchNeteaseNews(final LoadCallback callback) {
        // Same threading as fetchBaiduHot: the work runs on a new thread and the result comes back
        // through the main Handler.
        new Thread(() -> loadNeteaseNews(callback)).start();
    }

    // ─── 百度 ─────────────────────────────────────────

    @SuppressWarnings("unchecked")
    public static void loadBaiduHot(LoadCallback callback) {
        // getJSONObject and getJSONArray throw when data or cards is absent, so a changed response
        // shape reaches the callback as onError rather than as an empty list.
        try {
            String url = "https://top.baidu.com/api/board?platform=wise&tab=realtime";
            String json = httpGet(url, "https://www.baidu.com/");
            JSONObject root = new JSONObject(json);
            JSONArray cards = root.getJSONObject("data").getJSONArray("cards");
            List<HotSearchItem> items = new ArrayList<>();
            // Fills items in place; the recursion stops adding once ten entries exist.
            collectHotItems(cards, items);
            postSuccess(callback, items);
        } catch (Exception e) {
            // The message may be null; notifyError substitutes a default.
            postError(callback, e.getMessage());
        }
    }

    /**
     * Walks cards depth-first: an element with a content array is treated as a group and recursed
     * into, and any other element is read as one entry. The items.size() < 10 test in the loop
     * condition applies at every depth, so nested groups share a single cap of ten.
     */
    public static void collectHotItems(JSONArray cards, List<HotSearchItem> items)
            throws UnsupportedEncodingException {
        for (int i = 0; i < cards.length() && items.size() < 10; i++) {
            JSONObject card = cards.optJSONObject(i);
            if (card == null) {
                continue;
            }
            JSONArray content = card.optJSONArray("content");
            if (content != null) {
                collectHotItems(content, items);
                continue;
            }
            // Falls back to query when word is missing or blank; entries with neither are skipped
            // and take no rank.
            String word = card.optString("word", "").trim();
            if (word.isEmpty()) {
                word = card.optString("query", "").trim();
            }
            if (word.isEmpty()) {
                continue;
            }
            String cardUrl = card.optString("url", "");
            if (cardUrl.isEmpty()) {
                // URLEncoder uses form encoding, so a space in the word becomes + and non-ASCII
                // text becomes UTF-8 percent escapes.
                cardUrl = "https://www.baidu.com/s?wd=" + URLEncoder.encode(word, "UTF-8");
            }
            long hotScore = card.optLong("hotScore", 0);
            // A missing or non-positive hotScore gives an empty label instead of 0.
            String hotLabel = hotScore > 0 ? formatHeat(hotScore) : "";
            // Rank is the list position plus one, so ranks stay consecutive even after skipped
            // cards; ranks 1 to 3 are flagged hot.
            int rank = items.size() + 1;
            boolean hot = rank <= 3;
            items.add(new HotSearchItem(rank, word, hotLabel, hot, cardUrl));
        }
    }

    // ─── 网易要闻 ───────────────────────────────────────

    @SuppressWarnings("unchecked")
    public static void loadNeteaseNews(LoadCallback callback) {
        try {
            String url = "https://m.163.com/fe/api/hot/news/flow";
            String json = httpGet(url, "https://m.163.com/");
            JSONObject root = new JSONObject(json);
            JSONObject data = root.getJSONObject("data");
            // Accepts the rows under either list or items; data itself is required, and its
            // absence throws.
            JSONArray list = data.optJSONArray("list");
            if (list == null) {
                list = data.optJSONArray("items");
            }
            if (list == null) {
                // Caught below and delivered as onError with this message.
                throw new IllegalStateException("网易要闻返回格式异常");
            }
            List<NewsItem> items = new ArrayList<>();
            // Stops at fifteen kept rows; rows skipped for a missing title or link do not count
            // toward the cap.
            for (int i = 0; i < list.length() && items.size() < 15; i++) {
                JSONObject row = list.optJSONObject(i);
                if (row == null) {
                    continue;
                }
                String title = row.optString("title", "");
                if (title.isEmpty()) {
                    continue;
                }
                String docId = row.optString("docid", "");
                String link = row.optString("url", "");
                // When url is empty but docid is present, an article link is built from the docid;
                // rows with neither are dropped below.
                if (link.isEmpty() && !docId.isEmpty()) {
                    link = "https://3g.163.com/news/article/" + docId + ".html";
                }
                if (link.isEmpty()) {
                    continue;
                }
                // The fallback applies only when the key is absent, so an empty source string
                // stays empty.
                String source = row.optString("source", "网易新闻");
                // Prefers ptime and falls back to publishTime; formatRelativeTime expects the
                // yyyy-MM-dd HH:mm:ss form.
                String ptime = row.optString("ptime", row.optString("publishTime", ""));
                String time = formatRelativeTime(ptime);
                String coverImage = extractImageUrl(row);
                String summary = row.optString("digest", "");
                items.add(new NewsItem(docId, title, source, time, link, coverImage, summary));
            }
            postSuccess(callback, items);
        } catch (Exception e) {
            postError(callback, e.getMessage());
        }
    }

    /**
     * Tries img, imgsrc, recImgsrc, then the first imgextra entry's imgurl, and keeps the first
     * non-empty one; returns an empty string when none is set.
     */
    public static String extractImageUrl(JSONObject row) {
        String src = row.optString("img", "");
        if (src.isEmpty()) {
            src = row.optString("imgsrc", "");
        }
        if (src.isEmpty()) {
            src = row.optString("recImgsrc", "");
        }
        JSONArray extras = row.optJSONArray("imgextra");
        if (src.isEmpty() && extras != null && extras.length() > 0) {
            JSONObject first = extras.optJSONObject(0);
            if (first != null) {
                src = first.optString("imgurl", "");
            }
        }
        if (src.startsWith("//")) {
            return "https:" + src;
        }
        if (src.startsWith("http://")) {
            return "https://" + src.substring("http://".length());
        }
        return src;
    }

    /**
     * Scales large scores to one decimal, using Locale.US so the separator is always a dot:
     * 12,345,678 gives 1.2kw, 56,789 gives 5.7万, and 9,999 stays 9999.
     */
    public static String formatHeat(long hotScore) {
        if (hotScore >= 10000000L) {
            return String.format(Locale.US, "%.1fkw", hotScore / 10000000.0);
        }
        if (hotScore >= 10000L) {
            return String.format(Locale.US, "%.1f万", hotScore / 10000.0);
        }
        return String.valueOf(hotScore);
    }

    /**
     * Turns a timestamp into a relative label using integer division at each step, so 90 minutes
     * gives 1小时前 and 47 hours gives 1天前; at 30 days or more it returns the first ten characters,
     * the date part. The parser uses the device's default time zone, and a timestamp in the future
     * yields 刚刚 because the difference is negative.
     */
    public static String formatRelativeTime(String ptime) {
        if (ptime == null || ptime.isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = fmt.parse(ptime);
            if (date == null) {
                return ptime;
            }
            long diff = System.currentTimeMillis() - date.getTime();
            long minutes = diff / 60000;
            if (minutes < 1) {
                return "刚刚";
            }
            if (minutes < 60) {
                return minutes + "分钟前";
            }
            long hours = minutes / 60;
            if (hours < 24) {
                return hours + "小时前";
            }
            long days = hours / 24;
            if (days < 30) {
                return days + "天前";
            }
            return ptime.substring(0, Math.min(10, ptime.length()));
        } catch (Exception ignored) {
            // Unparseable input is shown exactly as received.
            return ptime;
        }
    }

    // ─── HTTP ───────────────────────────────────────────

    public static String httpGet(String urlStr, String referer) throws IOException {
        // Returns the whole body with line breaks dropped, because readLine strips them; JSON
        // parses the same without them. Connecting and reading each time out after ten seconds,
        // which surfaces as an IOException.
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Every request carries a mobile browser User-Agent and the caller's Referer.
            conn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Linux; Android 13; SM-G991B) AppleWebKit/537.36 "
                            + "(KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");
            conn.setRequestProperty("Referer", referer);
            conn.setRequestProperty("Accept", "application/json, text/plain, */*");
            conn.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9");

            int code = conn.getResponseCode();
            // Any status outside 200 to 299 throws a RuntimeException carrying the code, which the
            // load methods turn into onError.
            if (code < 200 || code >= 300) {
                throw new RuntimeException("HTTP " + code);
            }
            StringBuilder sb = new StringBuilder();
            try (InputStream is = conn.getInputStream();
                 BufferedReader reader = new BufferedReader(
                         new InputStreamReader(is, "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            }
            return sb.toString();
        } finally {
            if (conn != null) {
                // Runs on success and on failure alike, releasing the connection.
                conn.disconnect();
            }
        }
    }

    /**
     * A null callback drops the result silently; otherwise delivery is queued on the main thread
     * instead of running here.
     */
    public static void postSuccess(final LoadCallback callback, final List<?> items) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> notifySuccess(callback, items));
    }

    public static void postError(final LoadCallback callback, final String message) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> notifyError(callback, message));
    }

    public static void notifySuccess(LoadCallback callback, List<?> items) {
        callback.onSuccess(items);
    }

    public static void notifyError(LoadCallback callback, String message) {
        // Falls back to 网络异常 when the exception carried no message.
        callback.onError(message != null ? message : "网络异常");
    }
}
