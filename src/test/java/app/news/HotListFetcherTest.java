/*
 * Calls HotListFetcher's static parsing helpers directly on hand-built JSON and dates, with no
 * network. collectHotItems runs over card content, extractImageUrl over image fields and
 * formatRelativeTime over time strings.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennorex.sixiangwuhenbrower.data.model.HotSearchItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Netease row loop only runs behind httpGet; its helpers are tested here. */
@RunWith(RobolectricTestRunner.class)
public class HotListFetcherTest {
    @Test
    public void baiduCardsAreFlattenedRankedAndCappedAt10() throws Exception {
        StringBuilder more = new StringBuilder();
        for (int i = 0; i < 12; i++) more.append(",{\"word\":\"w").append(i).append("\"}");
        JSONArray cards = new JSONObject("{\"data\":{\"cards\":[{\"content\":["
                + "{\"word\":\" a b \",\"hotScore\":12345678},{\"desc\":\"no word\"},"
                + "{\"query\":\"q\",\"url\":\"https://u/\",\"hotScore\":56789}]},"
                + "{\"content\":[{\"word\":\"c\",\"hotScore\":9999}" + more + "]}]}}")
                .getJSONObject("data").getJSONArray("cards");
        List<HotSearchItem> items = new ArrayList<>();
        // Fills the given list: of 15 entries that have a word or query, only the first 10 are
        // kept.
        HotListFetcher.collectHotItems(cards, items);
        assertEquals(10, items.size());
        HotSearchItem first = items.get(0);
        // Surrounding spaces are trimmed, and the inner space becomes + in the search URL.
        assertEquals("a b", first.title);
        assertEquals("https://www.baidu.com/s?wd=a+b", first.url);
        // 12345678 is expected as 1.2kw, 56789 below as 5.7万, and 9999 unchanged.
        assertEquals("1.2kw", first.hotScore);
        assertEquals(2, items.get(1).rank);
        // The desc-only entry was dropped without taking a rank, and q, having no word, supplies
        // the title and keeps its own url.
        assertEquals("q", items.get(1).title);
        assertEquals("https://u/", items.get(1).url);
        assertEquals("5.7万", items.get(1).hotScore);
        assertEquals("9999", items.get(2).hotScore);
        assertTrue(items.get(2).isHot);
        assertFalse(items.get(3).isHot);
        // w0 has no hotScore, so it gets empty text and is not marked hot.
        assertEquals("", items.get(3).hotScore);
        assertEquals(10, items.get(9).rank);
        // a b, q and c take ranks 1 to 3, then w0 to w6 fill ranks 4 to 10.
        assertEquals("w6", items.get(9).title);
    }

    @Test
    public void neteaseRowImageFallbacksAndRelativeTime() throws Exception {
        assertEquals("https://i/1.jpg", HotListFetcher.extractImageUrl(
                new JSONObject("{\"img\":\"\",\"imgsrc\":\"//i/1.jpg\",\"recImgsrc\":\"https://r\"}")));
        assertEquals("https://e/2.jpg", HotListFetcher.extractImageUrl(
                new JSONObject("{\"imgextra\":[{\"imgurl\":\"http://e/2.jpg\"}]}")));
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        // 90 minutes ago counts as 1 whole hour.
        assertEquals("1小时前", HotListFetcher.formatRelativeTime(fmt.format(new Date(now - 90 * 60000L))));
        // A time an hour in the future falls back to the fixed text expected here.
        assertEquals("刚刚", HotListFetcher.formatRelativeTime(fmt.format(new Date(now + 3600000L))));
        String old = fmt.format(new Date(now - 40L * 86400000L));
        // 40 days back shows only the date part, the first 10 characters.
        assertEquals(old.substring(0, 10), HotListFetcher.formatRelativeTime(old));
        // Text that does not parse is returned as given.
        assertEquals("yesterday", HotListFetcher.formatRelativeTime("yesterday"));
    }
}
