/*
 * Robolectric tests of WebActivity, started the way the grid starts it, with a page address in the
 * "newurl" extra. The WebViewClient and WebChromeClient the activity installs are fetched from
 * ShadowWebView and called directly, as a real WebView would call them. The shadow also counts
 * loads, reloads, goBack and goForward calls. Further tests cover the floating menu,
 * pull-to-refresh gated on scroll position, the back key, forwarding of activity results,
 * teardown, and the native banner slot checked with GridViewActivityTest's helper. Ads start
 * unfilled in every test.
 */
package com.solronex.livecrickettvwatchfreeonline21;

import static com.solronex.livecrickettvwatchfreeonline21.GridViewActivityTest.assertNativeBannerFilled;
import static com.solronex.livecrickettvwatchfreeonline21.MainActivityTest.idle;
import static com.solronex.livecrickettvwatchfreeonline21.MainActivityTest.setOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AudienceNetworkAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import im.delight.android.webview.AdvancedWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String PAGE = "https://www.skysports.com/cricket";

    @Before
    public void noFill() {
        AudienceNetworkAds.testFill = false;
    }

    private static ActivityController<WebActivity> controller() {
        // The plain Activity only serves as the Context for the explicit intent. The controller is
        // returned before setup so a test can change connectivity first.
        Intent intent = new Intent(Robolectric.buildActivity(Activity.class).get(), WebActivity.class);
        return Robolectric.buildActivity(WebActivity.class, intent.putExtra("newurl", PAGE));
    }

    private static WebActivity start() {
        WebActivity activity = controller().setup().get();
        idle();
        return activity;
    }

    private static WebViewClient client(WebActivity activity) {
        // Returns the client the activity registered on its WebView, so its callbacks can be
        // called as the WebView would call them.
        return shadowOf(activity.webView).getWebViewClient();
    }

    @Test
    public void opensThePageAndTracksItsProgress() {
        WebActivity activity = start();
        assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
        TextView warning = activity.findViewById(R.id.txtWarning);
        // A marquee only scrolls while its TextView is selected, so both settings are needed for
        // the warning to move.
        assertTrue(warning.isSelected());
        assertEquals(TextUtils.TruncateAt.MARQUEE, warning.getEllipsize());

        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        View loading = activity.findViewById(R.id.loadingImage);
        chrome.onProgressChanged(activity.webView, 40);
        assertEquals(View.VISIBLE, loading.getVisibility());
        for (int page = 1; page <= 6; page++) {
            chrome.onProgressChanged(activity.webView, 100);
            assertEquals(page % 6, activity.pageLoadCount);
        }
        assertEquals(View.INVISIBLE, loading.getVisibility());

        client(activity).shouldOverrideUrlLoading(activity.webView, "https://www.skysports.com/cricket/live");
        assertEquals("https://www.skysports.com/cricket/live", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.pullRefresh.isRefreshing());
        client(activity).onPageFinished(activity.webView, "https://www.skysports.com/cricket/live");
        assertEquals("https://www.skysports.com/cricket/live", activity.currentUrl);
        assertFalse(activity.pullRefresh.isRefreshing());
    }

    @Test
    public void offlineShowsSpinnerAndToast() {
        ActivityController<WebActivity> controller = controller();
        // Going offline before setup means the check made while the activity starts already sees
        // no network. The result is a visible spinner and the no_internet toast.
        setOnline(controller.get(), false);
        WebActivity activity = controller.setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingImage).getVisibility());
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatingMenuOpensAndEachItemActs() {
        WebActivity activity = start();
        ViewGroup menu = activity.findViewById(R.id.filter_menu);
        View back = menu.getChildAt(0);
        View home = menu.getChildAt(1);
        View forward = menu.getChildAt(2);
        menu.performClick();
        assertEquals(1f, back.getAlpha(), 0f);

        back.performClick();
        assertEquals(0f, back.getAlpha(), 0f);
        assertEquals("Back", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        home.performClick();
        assertEquals("Home", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        forward.performClick();
        assertEquals("Forward ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ShadowWebView web = shadowOf(activity.webView);
        web.pushEntryToHistory(PAGE);
        web.pushEntryToHistory("https://www.skysports.com/cricket/live");
        back.performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertNull(shadowOf(activity).getNextStartedActivity());
        forward.performClick();
        assertEquals(1, web.getGoForwardInvocations());
    }

    @Test
    public void pullAtTheTopWaitsThenReloads() {
        WebActivity activity = start();
        // Robolectric draws no animation frames, so the listener that a finished pull calls is
        // called here directly.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(activity.pullRefresh, "mListener");
        pull.onRefresh();
        // Refresh shows a ProgressDialog and reloads only after 3000 ms: nothing has reloaded at
        // 2900 ms, and one reload happens after 100 ms more. onPageFinished then dismisses the
        // dialog.
        ProgressDialog waiting = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, shadowOf(activity.webView).getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        client(activity).onPageFinished(activity.webView, PAGE);
        assertFalse(waiting.isShowing());
    }

    /** Scrolls the page to y and reports the scroll as the view tree does when it draws. */
    private static void scroll(WebActivity activity, int y) {
        activity.webView.scrollTo(0, y);
        // dispatchOnScrollChanged is not public API, so it is called by reflection.
        ReflectionHelpers.callInstanceMethod(activity.pullRefresh.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    @Test
    public void pullIsEnabledOnlyAtTheTopWhileStarted() {
        ActivityController<WebActivity> controller = controller().setup();
        WebActivity activity = controller.get();
        scroll(activity, 50);
        assertFalse(activity.pullRefresh.isEnabled());
        scroll(activity, 0);
        assertTrue(activity.pullRefresh.isEnabled());

        controller.pause().stop();
        scroll(activity, 50);
        assertTrue(activity.pullRefresh.isEnabled());
    }

    @Test
    public void backKeyWalksHistoryThenFinishes() {
        WebActivity activity = start();
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webViewClientHandsOffExternalLinksLoadsPermittedHostsAndRecordsErrors() {
        WebActivity activity = start();
        AdvancedWebView web = activity.webView;
        WebViewClient client = client(activity);
        assertTrue(client.shouldOverrideUrlLoading(web, "https://any.example/"));
        assertEquals("https://any.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:desk@example.com"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:desk@example.com", mail.getDataString());
        assertEquals("https://any.example/", shadowOf(web).getLastLoadedUrl());

        web.mPermittedHostnames.add("example.com");
        client.shouldOverrideUrlLoading(web, "https://m.example.com/live");
        assertEquals("https://m.example.com/live", shadowOf(web).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(web, "https://badexample.com/"));
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:desk@example.com"));
        assertEquals("https://m.example.com/live", shadowOf(web).getLastLoadedUrl());

        assertFalse(web.hasError());
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "lookup failed", PAGE);
        assertTrue(web.hasError());

        shadowOf(web).getDownloadListener().onDownloadStart(PAGE + "/a.mp4", "agent", "", "video/mp4", 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resultsReachTheWebViewAndDestroyReleasesIt() {
        ActivityController<WebActivity> controller = controller().setup();
        WebActivity activity = controller.get();
        AdvancedWebView web = activity.webView;
        int[] requestCodes = {0};
        // The stub replaces the field to capture the request code, which shows onActivityResult
        // passes 7 through unchanged.
        activity.webView = new AdvancedWebView(activity) {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                requestCodes[0] = requestCode;
            }
        };
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(7, requestCodes[0]);

        // The real view is put back before teardown, so destroy detaches it from its parent and
        // calls destroy on it.
        activity.webView = web;
        controller.pause().stop().destroy();
        assertNull(web.getParent());
        assertTrue(shadowOf(web).wasDestroyCalled());
    }

    @Test
    public void nativeBannerSlotShowsPlaceholderOrTheFilledAd() {
        // Without fill, the placeholder shows. After testFill is set, a second activity must pass
        // every check of assertNativeBannerFilled.
        assertEquals(View.VISIBLE, start().findViewById(R.id.ntive_banner_ads_text).getVisibility());
        AudienceNetworkAds.testFill = true;
        assertNativeBannerFilled(start().getWindow().getDecorView());
    }
}
