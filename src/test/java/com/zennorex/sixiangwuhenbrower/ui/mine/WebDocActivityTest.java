/*
 * Opens WebDocActivity on the user-agreement address and drives its WebViewClient by hand with
 * made-up requests and one error. A failed subresource must leave the error box hidden. A failed
 * main-frame request must show the box and hide the progress bar. The retry button must hide the
 * box again and reload the address last reported by onPageStarted, not the one in the intent.
 */
package com.zennorex.sixiangwuhenbrower.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lezhi.gremoreadlib.AppConfig;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A document page's load error shows the error box; retry loads the page again. */
@RunWith(RobolectricTestRunner.class)
public class WebDocActivityTest {

    /** What the WebView hands its client for a failed request. */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        // Only getUrl and isForMainFrame vary; the other methods are fixed, so the client sees a
        // plain GET with no headers.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * The same error is used for both failures, so the client can tell them apart only by the
     * request's main-frame flag.
     */
    private static final WebResourceError HOST_LOOKUP = new WebResourceError() {
        @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
        @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };

    @Test
    public void errorShowsTheBoxAndRetryReloads() {
        // The user agreement is a policy page: no ads there, so retry runs without a reward ad.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebDocActivity.class)
                .putExtra("extra_title", "用户协议").putExtra("extra_url", AppConfig.getUserUrl());
        WebDocActivity doc = Robolectric.buildActivity(WebDocActivity.class, intent).setup().get();
        WebView web = doc.binding.webView;
        // getLastLoadedUrl records what loadUrl was given, so this proves the extra_url was loaded
        // during setup.
        assertEquals(AppConfig.getUserUrl(), shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", doc.binding.header.titleText.getText().toString());

        WebViewClient client = shadowOf(web).getWebViewClient();
        String moved = AppConfig.getUserUrl() + "?lang=zh";
        // Reporting a different address as started makes it the page a retry is expected to load,
        // as checked at the end.
        client.onPageStarted(web, moved, null);
        // A failed image on the page, which is not the main frame, must not show the error box.
        client.onReceivedError(web, request(moved + "#logo.png", false), HOST_LOOKUP);
        assertEquals(View.GONE, doc.binding.errorBox.getVisibility());
        client.onReceivedError(web, request(moved, true), HOST_LOOKUP);
        assertEquals(View.VISIBLE, doc.binding.errorBox.getVisibility());
        assertEquals(View.GONE, doc.binding.progressBar.getVisibility());

        doc.binding.btnRetry.performClick();
        // Idling lets any reload that the retry click posts run before the visibility and the last
        // URL are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, doc.binding.errorBox.getVisibility());
        assertEquals(View.VISIBLE, doc.binding.progressBar.getVisibility());
        // The query string of the started address must survive the retry.
        assertEquals(moved, shadowOf(web).getLastLoadedUrl());
    }
}
