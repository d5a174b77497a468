/*
 * Full-screen activity that shows the address passed in the "newurl" intent extra inside an
 * AdvancedWebView, with a native banner ad, a scrolling warning text, pull-to-refresh and a
 * three-button floating menu for back, home and forward. Link taps go through ExternalLinkClient,
 * which hands URLs containing certain schemes or markers to another app with ACTION_VIEW and lets
 * other URLs load in place. A WebChromeClient drives the loading spinner from page progress, while
 * the refresh indicator and waiting dialog are switched by the link and page-finished callbacks.
 * Lifecycle methods pause and resume the view, clear its cache, pair the scroll listener between
 * onResume and onStop, and destroy the view last.
 */
package com.solronex.livecrickettvwatchfreeonline21;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdLoader;
import app.ads.WebScrollListener;
import app.filtermenu.FilterMenu;

import com.linroid.filtermenu.library.FilterMenuLayout;

import im.delight.android.webview.AdvancedWebView;

public class WebActivity extends Activity {
    /**
     * Address of the page shown: set from the intent extra in onCreate and overwritten with each
     * finished page's URL.
     */
    public String currentUrl;
    /**
     * Count of pages that reached full progress, kept in the range 0 to 5.
     */
    public int pageLoadCount = 0;
    public FilterMenuLayout filterMenu;
    public Intent launchIntent;
    public AdvancedWebView webView;
    public ProgressDialog progressDialog;
    /**
     * Both fields are looked up by R.id.swipeContainer in onCreate, so they refer to the same
     * layout.
     */
    public SwipeRefreshLayout pullRefresh, swipeContainer;
    /**
     * Static, so it is shared by every instance of this activity; a positive value at creation
     * schedules RefreshRunnable, which sets it back to 0.
     */
    public static int refreshDelaySeconds;
    public TextView warningText;
    public WebScrollListener scrollListener;

    public class webchromeclient extends WebChromeClient {
        public final WebActivity activity;

        public webchromeclient(WebActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Looked up on every progress event instead of being cached.
            ProgressBar loadingImage = this.activity.findViewById(R.id.loadingImage);
            if (newProgress == 100) {
                // Pull-to-refresh is disabled in both branches, so progress events leave the
                // gesture off.
                this.activity.swipeContainer.setEnabled(false);
                loadingImage.setVisibility(View.INVISIBLE);
                this.activity.pageLoadCount++;
                // Wraps the counter: the sixth completed page takes it from 6 back to 0.
                if (this.activity.pageLoadCount >= 6) {
                    this.activity.pageLoadCount = 0;
                }
            } else {
                loadingImage.setVisibility(View.VISIBLE);
                this.activity.swipeContainer.setEnabled(false);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title bar removal and
        // full-screen flag come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_web);




        // Fills the native banner container and its label using the ad placement id from string
        // resources.
        AdLoader.showNativeBannerAd(this, findViewById(R.id.native_banner_ad_container),findViewById(R.id.ntive_banner_ads_text),getString(R.string.fb_nativebanner_id));

        warningText = findViewById(R.id.txtWarning);
        // A marquee scrolls only while the view is selected, hence setSelected(true) after setting
        // the ellipsize mode.
        warningText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        warningText.setSelected(true);


        webView = findViewById(R.id.webview);
        this.pullRefresh = findViewById(R.id.swipeContainer);
        this.filterMenu = findViewById(R.id.filter_menu);
        // Dialog shown when the user pulls to refresh and dismissed on the next in-app link or
        // finished page.
        this.progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Waiting...");

        this.pullRefresh.setColorSchemeResources(R.color.colorAccent);
        // Items are added in the order back, home, forward, which gives positions 0, 1 and 2 in
        // filterMenuListener.
        new FilterMenu.Builder(this)
                .addItem(R.drawable.ic_arrow_back_grey_24dp)
                .addItem(R.drawable.ic_home_blue_24dp)
                .addItem(R.drawable.ic_arrow_forward_grey_24dp)
                .attach(this.filterMenu)
                .withListener(this.filterMenuListener)
                .build();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // LOAD_NO_CACHE makes the view fetch pages from the network and not from its cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Only a connected active network takes the loading path; no network or a disconnected one
        // shows the spinner and a no-internet toast.
        if (activeNetwork != null && activeNetwork.isConnected()) {
            // getStringExtra returns null when the launching intent has no "newurl" extra.
            currentUrl = getIntent().getStringExtra("newurl");
            webView.loadUrl(this.currentUrl);
            webView.loadUrl(webView.getUrl());
            webView.setWebChromeClient(new webchromeclient(this));
            swipeContainer = findViewById(R.id.swipeContainer);
        }
        else {
            ((ProgressBar) findViewById(R.id.loadingImage)).setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
            webView.loadUrl(this.currentUrl);
        }
        // Replaced by the anonymous ExternalLinkClient set further down, which is the client that
        // takes effect.
        webView.setWebViewClient(new ExternalLinkClient(this));

        if (refreshDelaySeconds > 0) {
            // The delay is in seconds, so a value of 5 posts the runnable after 5000 ms.
            new Handler().postDelayed(new RefreshRunnable(this), refreshDelaySeconds * 1000);
        }
        // Assigned again so the field is also set on the offline path, where it was not assigned
        // above.
        swipeContainer = findViewById(R.id.swipeContainer);
        // Because pullRefresh is the same view, the listener set on it below replaces this one.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                WebActivity.this.webView.loadUrl(WebActivity.this.webView.getUrl());
                WebActivity.this.webView.setWebChromeClient(new webchromeclient(WebActivity.this));
            }
        });
        webView.setWebViewClient(new ExternalLinkClient(this) {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Links that ExternalLinkClient hands to another app stop there; every other link
            // loads inside this same view and is reported as handled. The refresh indicator stays
            // on until onPageFinished clears it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (handleExternalUrl(url)) {
                    return true;
                }
                // An in-app link closes the waiting dialog before the page starts loading.
                WebActivity.this.progressDialog.dismiss();
                WebActivity.this.pullRefresh.setRefreshing(true);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stores the finished page's URL so currentUrl tracks navigation, then clears both
                // loading indicators.
                WebActivity.this.currentUrl = url;
                WebActivity.this.progressDialog.dismiss();
                WebActivity.this.pullRefresh.setRefreshing(false);
                super.onPageFinished(view, WebActivity.this.currentUrl);
            }
        });

        // Each pull shows the waiting dialog and reloads the page 3000 ms later; onPageFinished
        // dismisses the dialog again.
        this.pullRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Context context = WebActivity.this;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.getType() != ConnectivityManager.TYPE_WIFI) {
                    activeNetwork.getType();
                }

                WebActivity.this.progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WebActivity.this.webView.reload();
                    }
                }, 3000);
            }
        });

    }

    public FilterMenu.FilterMenuListener filterMenuListener = new FilterMenu.FilterMenuListener() {
        @Override
        public void onMenuOpened() {
        }

        @Override
        public void onMenuClosed() {
        }

        @Override
        public void onItemClick(View view, int position) {
            // Back steps back in the view's history when possible; otherwise it opens MainActivity
            // without finishing this activity.
            if (position == 0) {
                if (WebActivity.this.webView.canGoBack()) {
                    WebActivity.this.webView.goBack();
                    Toast toast = Toast.makeText(WebActivity.this, "Back", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                WebActivity.this.launchIntent = new Intent(WebActivity.this.getApplicationContext(), MainActivity.class);
                WebActivity.this.startActivity(WebActivity.this.launchIntent);
                Toast.makeText(WebActivity.this, "Back", Toast.LENGTH_SHORT).show();
            } else if (position == 1) {
                // Home always opens MainActivity, leaving this activity on the back stack.
                WebActivity.this.launchIntent = new Intent(WebActivity.this.getApplicationContext(), MainActivity.class);
                WebActivity.this.startActivity(WebActivity.this.launchIntent);
                Toast.makeText(WebActivity.this, "Home", Toast.LENGTH_SHORT).show();
            } else {
                // Forward moves ahead only if there is forward history, but the toast appears
                // either way.
                if (WebActivity.this.webView.canGoForward()) {
                    WebActivity.this.webView.goForward();


                }
                Toast.makeText(WebActivity.this, "Forward ", Toast.LENGTH_SHORT).show();

            }
        }
    };


    @Override
    public void onDestroy() {
        // The view is removed from its parent before being destroyed; the catch blocks swallow any
        // exception, such as one from a missing parent, so teardown continues.
        WebView webView = this.webView;
        try {
            ((ViewGroup) webView.getParent()).removeView(webView);
        } catch (Exception e) {
        }
        try {
            webView.removeAllViews();
        } catch (Exception e2) {
        }
        // clearCache(true) also deletes the cached files on disk, not only the in-memory cache.
        webView.clearCache(true);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on to the AdvancedWebView after the activity's own handling.
        this.webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // The back key walks the page history first and finishes the activity only when there is
        // none.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onPause() {

        // The view's onPause runs before super.onPause, and onResume mirrors this by resuming it
        // after super.onResume.
        this.webView.onPause();

        super.onPause();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        this.webView.clearCache(true);
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {

        super.onResume();
        this.webView.onResume();
        // The listener of an earlier resume is removed first, so only one is added; onStop removes
        // it too.
        this.pullRefresh.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        this.pullRefresh.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener = new WebScrollListener(this));

    }

    @Override
    public void onStop() {

        // Removes the listener added in onResume, so it stays attached only between onResume and
        // onStop.
        this.pullRefresh.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        super.onStop();
        this.webView.clearCache(true);
    }

    /**
     * Its constructor argument is not stored; running it only clears the shared delay, so later
     * onCreate calls schedule nothing.
     */
    public class RefreshRunnable implements Runnable {
        public RefreshRunnable(WebActivity activity) {
        }

        @Override
        public void run() {
            WebActivity.refreshDelaySeconds = 0;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, on KITKAT and later.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(5895);
        }
    }

    /**
     * WebViewClient that sends certain URLs to other apps and lets the WebView load the rest.
     */
    public class ExternalLinkClient extends WebViewClient {
        public final WebActivity activity;

        public ExternalLinkClient(WebActivity activity) {
            this.activity = activity;
        }

        public final boolean handleExternalUrl(String uri) {
            if (uri.contains("market://") || uri.contains("tv.") || uri.contains(".m3u8") || uri.contains(".mp3") || uri.contains(".mp4") || uri.contains("mailto:") || uri.contains("play.google") || uri.contains("tel:") || uri.contains("vid:") || uri.contains("youtube") || uri.contains("sms:") || uri.contains("whatsapp:") || uri.contains("fb-messenger:") || uri.contains("?s=") || uri.contains("?target=external")) {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.replace("?target=external", ""))));
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
            // The request variant, used on API 24 and later, applies the same check to the
            // request's URL.
            return handleExternalUrl(webResourceRequest.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself.
            return handleExternalUrl(url);
        }
    }
}
