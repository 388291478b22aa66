/*
 * Runs HotListFetcher's two fetchers against the local test server and checks the parsed items,
 * including score formatting and URL encoding. It also checks that an HTTP error status reaches
 * onError as HTTP plus the code. A shared fetch helper records whichever callback fires and pumps
 * the main looper until one does.
 */
package app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zennorex.sixiangwuhenbrower.data.model.HotSearchItem;
import com.zennorex.sixiangwuhenbrower.data.model.NewsItem;

import java.util.List;
import java.util.function.Consumer;

import localserver.LocalServer;
import localserver.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feeds as LocalServer serves them from stubs/localserver/baidu-hot.json and netease-news.json. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotListFetcherServerTest {

    /**
     * The server whose errorStatus the tests set and reset.
     */
    private final LocalServer server = TestServer.get();
    private List<?> items;
    private String error;

    @After
    public void answerAgain() {
        // Undoes the 503 set by the error test, so later tests get normal answers.
        server.errorStatus = 0;
    }

    private void fetch(Consumer<HotListFetcher.LoadCallback> fetcher) throws InterruptedException {
        // Both fields are cleared first, so a result from an earlier fetch cannot end the wait
        // loop.
        items = null;
        error = null;
        fetcher.accept(new HotListFetcher.LoadCallback() {
            @Override
            public void onSuccess(List<?> list) {
                items = list;
            }

            @Override
            public void onError(String message) {
                error = message;
            }
        });
        // Waits at most 200 × 50 ms, about 10 s. Idling the main looper lets callbacks posted
        // there run, and the loop stops as soon as either field is set.
        for (int i = 0; i < 200 && items == null && error == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void baiduHotListsTheServedWords() throws Exception {
        fetch(HotListFetcher::fetchBaiduHot);
        assertEquals(3, items.size());
        HotSearchItem first = (HotSearchItem) items.get(0);
        HotSearchItem third = (HotSearchItem) items.get(2);
        assertEquals("本地热搜一", first.title);
        assertEquals("496.0万", first.hotScore);
        assertEquals("https://www.baidu.com/s?wd=local1", first.url);
        assertEquals("1.2kw", ((HotSearchItem) items.get(1)).hotScore);
        // Ranks count from 1, so the third item has rank 3.
        assertEquals(3, third.rank);
        assertEquals("本地热搜三", third.title);
        // The third word's URL carries its title percent-encoded as UTF-8.
        assertEquals("https://www.baidu.com/s?wd=%E6%9C%AC%E5%9C%B0%E7%83%AD%E6%90%9C%E4%B8%89", third.url);
    }

    @Test
    public void neteaseNewsListsTheServedRows() throws Exception {
        fetch(HotListFetcher::fetchNeteaseNews);
        assertEquals(2, items.size());
        NewsItem first = (NewsItem) items.get(0);
        NewsItem second = (NewsItem) items.get(1);
        assertEquals("本地要闻一", first.title);
        assertEquals("https://3g.163.com/news/article/LOCAL00001.html", first.url);
        assertEquals("https://example.com/1.jpg", first.img);
        assertEquals("2024-01-02", first.time);
        assertEquals("网易新闻", second.source);
        assertEquals("https://example.com/news/2.html", second.url);
    }

    @Test
    public void anErrorStatusReachesOnError() throws Exception {
        server.errorStatus = 503;
        fetch(HotListFetcher::fetchBaiduHot);
        // items stays null because fetch cleared it and only onError fired.
        assertNull(items);
        assertEquals("HTTP 503", error);
        // A second fetch against the same 503 status; fetch clears error first, so this assertion
        // needs a new onError call.
        fetch(HotListFetcher::fetchNeteaseNews);
        assertEquals("HTTP 503", error);
    }
}
