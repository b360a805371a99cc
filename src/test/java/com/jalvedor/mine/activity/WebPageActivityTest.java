/*
 * Opens the article page through its static opener and drives the page's WebView client by hand.
 * The test calls the load callbacks itself, so each state of the cover follows from one call. The
 * cover over the page is read through state, which returns its text while visible and null once
 * the page shows. One test follows reading, an in-page link, a WeChat share and the back button.
 * The other follows a failed load, its retry and a certificate error.
 */
package com.jalvedor.mine.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.util.WXShareManager;
import com.jalvedor.util.http_utils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    private WebPageActivity page;
    private WebView web;
    private WebViewClient client;
    private String url;

    @Before
    public void setUp() {
        StandIn.reset();
        // the watch tab's opener, with the address of seeded article 2
        url = StandIn.server().apiUrl() + "files/spot2.html";
        // A plain activity acts as the opener; only its started intent is used.
        Activity watch = Robolectric.buildActivity(Activity.class).setup().get();
        WebPageActivity.openActivity(watch, "看点详情", url);
        page = Robolectric.buildActivity(WebPageActivity.class, shadowOf(watch).getNextStartedActivity()).setup().get();
        web = page.findViewById(R.id.wv_WebPageActivity);
        // This is the client the page installed, taken from the shadow so its callbacks can be
        // called directly.
        client = shadowOf(web).getWebViewClient();
    }

    /** The text of the loading/failed cover, or null while the page shows. */
    private String state() {
        TextView text = page.findViewById(R.id.tv_load_state);
        // The cover is the parent of the text view, and its visibility decides the result.
        return ((View) text.getParent()).getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Both the tag and the message have to match exactly.
            if (item.tag.equals(tag) && item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void readingThePageAndSharingItToWeChat() throws IOException {
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // with script on, a secure page loads no plain-HTTP parts
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // Checks that the server serves the article at that address, read outside the WebView.
        assertTrue(OkHttpUtils.get(url).contains("<h3>首套房贷利率下调，月供能省多少</h3>"));
        client.onPageStarted(web, url, null);
        assertEquals("网页加载中", state());
        client.onPageFinished(web, url);
        assertNull(state());
        // a link in the page opens in the page
        String link = StandIn.server().apiUrl() + "files/spot3.html";
        // True means the page takes the link itself and loads it in the same view.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());

        WXShareManager.get().performShareResult(false); // drops a share that an earlier test left waiting
        // the request goes to the WeChat SDK, which turns it down: WeChat is not installed here
        click(R.id.iv_web_page_share);
        // The share request reaches the SDK, which logs its refusal.
        assertTrue(logged("MicroMsg.SDK.WXApiImplV10", "sendReq failed for wechat app signature check failed"));
        // The page logs the failed send.
        assertTrue(logged("x_log", "分享结果：false"));
        // the page still waits for WeChat's answer, which WXEntryActivity hands on
        assertTrue(WXShareManager.get().performShareResult(true));
        // The page's listener turns a successful answer into a toast.
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());

        click(R.id.iv_web_page_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedPageShowsTheFailedStateAndItsRetryLoadsAgain() {
        client.onPageStarted(web, url, null);
        // Builds a main-frame GET for the page's own address, because the error callback takes a
        // request.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        client.onReceivedError(web, request, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
        assertEquals("网页加载失败，点击重新加载", state());

        ((View) page.findViewById(R.id.tv_load_state).getParent()).performClick();
        // Tapping the cover reloads the WebView once; the test then plays that load's callbacks.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        client.onPageStarted(web, url, null);
        assertEquals("网页加载中", state());
        client.onPageFinished(web, url);
        assertNull(state());

        // a page whose certificate fails is not shown
        boolean[] cancelled = {false};
        // proceed throws, so the test fails if the client ever proceeds; cancel records the call.
        client.onReceivedSslError(web, new SslErrorHandler() {
            public void cancel() { cancelled[0] = true; }
            public void proceed() { throw new AssertionError("proceeded"); }
        }, null);
        assertTrue(cancelled[0]);
        // The error cancels only the load; the screen stays open.
        assertFalse(page.isFinishing());
    }
}
